/*
 * A Swing JPanel subclass that adds no fields or behaviour of its own.
 */
package unnamed;

import javax.swing.JPanel;

public class GamePanel extends JPanel {
}

/*
 * An empty final dialog type that extends Swing's JDialog and adds no members.
 */
package unnamed;

import javax.swing.JDialog;

public final class GameDialog extends JDialog
{
}

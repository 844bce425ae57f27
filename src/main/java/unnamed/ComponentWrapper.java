/*
 * Holds a single private Swing component field and has no behaviour.
 */
package unnamed;

import javax.swing.JComponent;

public final class ComponentWrapper {

	private JComponent canvas;
}

/*
 * Groups a text label, a Swing button and an action handler, with no methods.
 */
package unnamed;

import javax.swing.JButton;

public final class ButtonBinding {

    private String label;
    private JButton button;
    private ActionHandler action;

}

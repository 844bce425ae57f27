/*
 * Swing dialog that stores the list's selected string and closes itself on confirmation.
 */
package unnamed;

import javax.swing.JDialog;
import javax.swing.JList;

public final class ItemPickerDialog extends JDialog
{
    public JList list;
    public String selectedValue;

    public final void confirmSelection()
    {
        // JList returns null when nothing is selected, so selectedValue may be null after this.
        this.selectedValue = (String)this.list.getSelectedValue();
        this.dispose();
    }
}

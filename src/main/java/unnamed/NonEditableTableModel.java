/*
 * Swing table model that refuses edits to every cell.
 */
package unnamed;

import javax.swing.table.DefaultTableModel;

public final class NonEditableTableModel extends DefaultTableModel
{
	public final boolean isCellEditable(int i, int j)
	{
		return false;
	}
}

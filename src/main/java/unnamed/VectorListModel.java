/*
 * Swing list model whose element lookups and size come straight from a Vector field.
 */
package unnamed;

import java.util.Vector;

import javax.swing.AbstractListModel;

public final class VectorListModel extends AbstractListModel
{
    private Vector items;

    public final Object getElementAt(int index)
    {
        return this.items.elementAt(index);
    }

    public final int getSize()
    {
        return this.items.size();
    }
}

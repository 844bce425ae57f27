/*
 * Renders tree rows with an icon and a tooltip suffix chosen by which LookupTables map holds the
 * node: byName first, then byId, then byKey. Each label is then cut at its first '('. Icons stay
 * null unless assigned, so in that case the icon from the superclass remains.
 */
package unnamed;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;

public final class WorldState2 extends DefaultTreeCellRenderer

{

    private Icon defaultIcon;

    private Icon openIcon;

    private Icon lockedIcon;

    public final Component getTreeCellRendererComponent(JTree par1JTree, Object par2Obj, boolean par3, boolean par4, boolean par5, int par6, boolean par7)

    {

        Component component = super.getTreeCellRendererComponent(par1JTree, par2Obj, par3, par4, par5, par6, par7);

        TreeModel model;

        if ((model = par1JTree.getModel()) instanceof LookupTables)

        {

            LookupTables tih = (LookupTables) model;

            // With a LookupTables model, every node must be a TreeEntry, or this cast throws.
            TreeEntry entry = (TreeEntry) par2Obj;

            // This suffix is used when none of the three maps holds the node.
            String s = StringTable.entries[29];

            // byName and byId may be null, but byKey is read unchecked and must be non-null.
            if (tih.byName != null && tih.byName.get(entry) != null)

            {

                if (lockedIcon != null)

                {

                    setIcon(lockedIcon);

                }

                s = LabelTable.entries[262];

            }

            else if (tih.byId != null && tih.byId.get(entry) != null)

            {

                if (openIcon != null)

                {

                    setIcon(openIcon);

                }

                s = LabelTable.entries[263];

            }

            else if (tih.byKey.get(entry) != null)

            {

                if (defaultIcon != null)

                {

                    setIcon(defaultIcon);

                }

                s = LabelTable.entries[264];

            }

            // getText() still returns the untrimmed label set by super, so the tooltip shows the
            // full text plus the suffix.
            if (component instanceof JComponent)

            {

                ((JComponent) component).setToolTipText(getText() + s);

            }

        }

        // Show only the part of the label before the first '('
        String s1 = par2Obj.toString();

        int space = s1.indexOf('(');

        // "Stone (1)" becomes "Stone " with its trailing space; a '(' at index 0 or none at all
        // keeps the whole string.
        setText(space > 0 ? s1.substring(0, space) : s1);

        return component;

    }

    /**
     * The string table this renderer reads its tooltip suffixes from under the name LabelTable,
     * which here shadows the block label class of that name; each slot holds its own name.
     */
    private static final class LabelTable {
        /**
         * The 265 slots cover the highest index read above, 264.
         */
        static String[] entries = new String[265];

        static {
            for (int i = 0; i < entries.length; i++) {
                entries[i] = "LabelTable.entries[" + i + "]";
            }
        }
    }

}

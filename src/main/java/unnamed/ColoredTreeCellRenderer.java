/*
 * Extends DefaultTreeCellRenderer for JTree cells; each node value must be a TreeLeafNode or the
 * cast throws ClassCastException. emptySize returns a new zero-by-zero Dimension on every call.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class ColoredTreeCellRenderer extends DefaultTreeCellRenderer {

   public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
      TreeLeafNode node = (TreeLeafNode) value;
      super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
      if (row == 0) {
         throw null;
      }
      throw null;
   }

   public static Dimension emptySize() {
      return new Dimension(0, 0);
   }

   private static Color accentColor = new Color(189, 113, 0);

}

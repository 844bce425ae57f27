package unnamed;

/**
 * Finds the anchor of the screen area a point lies in (EditorScreen re-anchors a dropped module to
 * it): the scaled screen is split into thirds across and down, the corners, edges and centre
 * each giving their Node3. A point off the screen gives NONE.
 */
public final class NodeLocator {

   private NodeLocator() {
   }

   public static Node3 findNodeAt(int x, int y, ZoomScaler resolution) {
      if (x < 0 || y < 0 || x >= resolution.scaleX || y >= resolution.scaleY) {
         return Node3.NONE;
      }
      int column = (int) (x * 3 / resolution.scaleX);
      int row = (int) (y * 3 / resolution.scaleY);
      if (row == 0) {
         return column == 0 ? Node3.TOP_LEFT : column == 1 ? Node3.TOP : Node3.TOP_RIGHT;
      } else if (row == 1) {
         return column == 0 ? Node3.LEFT : column == 1 ? Node3.CENTER : Node3.RIGHT;
      } else {
         return column == 0 ? Node3.BOTTOM_LEFT : column == 1 ? Node3.BOTTOM : Node3.BOTTOM_RIGHT;
      }
   }
}

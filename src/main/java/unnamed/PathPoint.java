/*
 * Holds a path node's integer coordinates and cost score, all starting at 0, plus a heap index
 * starting at -1.
 */
package unnamed;

public final class PathPoint {
   public int yPos = 0;
   public int xPos = 0;
   public int costScore = 0;
   private CellGrid targetNode;
   public int heapIndex = -1;
   private ItemStackPacket parent;
   private ClientScreen previous;
   private NoOpHandler2 pathOrigin;

   public PathPoint(CellGrid targetNode) {
   }
}

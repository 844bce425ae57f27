/*
 * Builds a structure's pieces from a root piece placed 2 blocks inside the chunk's corner, then
 * expands queued pieces from root.history in random order until none remain. It then recalculates
 * the bounds and shifts every piece by the same vertical offset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

public class StructureStart extends PieceCollection {

   private CompassHud compass;
   private BlockTemplate template;
   private LivingEntity entity;

   public StructureStart(final World world, final Random rand, final int chunkX, final int chunkZ) {
      super(chunkX, chunkZ);
      final MapGenerator root = new MapGenerator(rand, (chunkX << 4) + 2, (chunkZ << 4) + 2);
      this.pieces.add(root);
      root.addChildren(root, this.pieces, rand);
      for (final ArrayList<StructurePiece> history = root.history; !history.isEmpty(); ) {
         final int index = rand.nextInt(history.size());
         final StructurePiece piece = history.remove(index);
         piece.addChildren(root, this.pieces, rand);
      }
      this.recalculateBounds();
      // move the whole structure to a random height between y=48 and y=70
      final int range = 23 - this.pieceBox.getYSize();
      final int targetY;
      if (range > 1) {
         targetY = 48 + rand.nextInt(range);
      } else {
         targetY = 48;
      }
      final int dy = targetY - this.pieceBox.minY;
      this.pieceBox.move(0, dy, 0);
      // Every piece box gets the same dy, so the pieces keep their relative layout.
      for (final Object piece : this.pieces) {
         ((StructurePiece)piece).boundingBox.move(0, dy, 0);
      }
   }

   public StructureStart() {}
}

package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Grows a mineshaft: every exit leads on into a corridor, now and then a crossing or a flight of
 * stairs, while the shaft stays shallow enough in pieces and near enough to the room it started
 * from.
 */
public final class CavePieces {
   private static StructurePiece createRandomPiece(List pieces, Random random, int x, int y, int z, int orientation, int type) {
      int roll = random.nextInt(8);
      BlockBox box;
      if (roll == 0) {
         box = MineCrossing.findPlacement(pieces, random, x, y, z, orientation);
         return box == null ? null : new MineCrossing(type, random, box, orientation);
      } else if (roll == 1) {
         box = MineStairs.findPlacement(pieces, random, x, y, z, orientation);
         return box == null ? null : new MineStairs(type, random, box, orientation);
      } else {
         box = MineCorridor.findPlacement(pieces, random, x, y, z, orientation);
         return box == null ? null : new MineCorridor(type, random, box, orientation);
      }
   }

   /**
    * Adds the new piece to pieces and lets it attach its own exits; returns null when nothing fits.
    */
   public static StructurePiece createNextPiece(StructurePiece start, List pieces, Random random, int x, int y, int z, int orientation, int type) {
      if (type >= 6 || Math.abs(x - start.boundingBox.minX) > 64 || Math.abs(z - start.boundingBox.minZ) > 64) {
         return null;
      }

      StructurePiece piece = createRandomPiece(pieces, random, x, y, z, orientation, type + 1);
      if (piece != null) {
         pieces.add(piece);
         piece.addChildren(start, pieces, random);
      }

      return piece;
   }

   /**
    * Continues the shaft three wide through the face of box that orientation points at, rise
    * blocks above its floor.
    */
   public static StructurePiece extend(StructurePiece start, List pieces, Random random, BlockBox box, int orientation, int rise, int type) {
      int y = box.minY + rise;
      switch (orientation) {
      case 0:
         return createNextPiece(start, pieces, random, box.minX, y, box.maxZ + 1, 0, type);
      case 1:
         return createNextPiece(start, pieces, random, box.minX - 1, y, box.minZ, 1, type);
      case 2:
         return createNextPiece(start, pieces, random, box.minX, y, box.minZ - 1, 2, type);
      default:
         return createNextPiece(start, pieces, random, box.maxX + 1, y, box.minZ, 3, type);
      }
   }
}

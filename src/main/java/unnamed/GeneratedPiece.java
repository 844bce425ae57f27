package unnamed;

import java.util.List;
import java.util.Random;

/**
 * A stronghold piece. Each keeps the doorway it was entered through, and attaches the next piece
 * ahead of it, to its left or to its right through StructureSpawner.
 */
public abstract class GeneratedPiece extends StructurePiece {
   public DoorType floorBlock = DoorType.OPENING;

   public GeneratedPiece() {
   }

   public GeneratedPiece(int componentType) {
      super(componentType);
   }

   /**
    * No string table holds a key for the entry door, so it is not saved; a reloaded piece keeps
    * the opening it starts with. Subclasses add their own fields.
    */
   @Override
   public void writeToNbt(NbtCompound tag) {
   }

   @Override
   public void readFromNbt(NbtCompound tag) {
   }

   /**
    * Draws a doorway three wide and three high with its corner at x, y, z: open, or a stone brick
    * frame around a wooden door or iron bars.
    */
   public final void placeFloorBlock(World world, BlockBox box, DoorType door, int x, int y, int z) {
      if (door == DoorType.OPENING) {
         this.clearBox(world, box, x, y, z, x + 2, y + 2, z);
         return;
      }

      this.fillHollowBox(world, box, x, y, z, x + 2, y + 2, z, Blocks.stoneBrick, Blocks.stoneBrick, false);
      if (door == DoorType.GRATES) {
         this.fillHollowBox(world, box, x + 1, y, z, x + 1, y + 1, z, Blocks.ironBars, Blocks.ironBars, false);
      } else {
         this.clearBox(world, box, x + 1, y, z, x + 1, y + 1, z);
         this.placeFloorBlock(world, box, x + 1, y, z, 0);
      }
   }

   public final DoorType pickFloorBlock(Random random) {
      DoorType[] doors = DoorType.values();
      return doors[random.nextInt(doors.length)];
   }

   /**
    * Attaches the next piece ahead, offset sideways by offset and upwards by height.
    */
   public final StructurePiece getNextComponent(StructureWorldAccess start, List pieces, Random random, int offset, int height) {
      return this.attach(start, pieces, random, this.orientation, offset, height);
   }

   /**
    * Attaches a piece on the low side (west or north), offset along it by offset and upwards by
    * height.
    */
   public final StructurePiece addChildLeft(StructureWorldAccess start, List pieces, Random random, int height, int offset) {
      return this.orientation < 0 ? null : this.attach(start, pieces, random, this.orientation % 2 == 0 ? 1 : 2, offset, height);
   }

   /**
    * Attaches a piece on the high side (east or south), offset along it by offset and upwards by
    * height.
    */
   public final StructurePiece addChildRight(StructureWorldAccess start, List pieces, Random random, int height, int offset) {
      return this.orientation < 0 ? null : this.attach(start, pieces, random, this.orientation % 2 == 0 ? 3 : 0, offset, height);
   }

   /**
    * Asks for a piece just outside the face of this box that the facing points through (0 south,
    * 1 west, 2 north, 3 east), leading away the same way.
    */
   private StructurePiece attach(StructureWorldAccess start, List pieces, Random random, int facing, int offset, int height) {
      BlockBox box = this.boundingBox;
      int y = box.minY + height;
      switch (facing) {
      case 0:
         return StructureSpawner.generateChild(start, pieces, random, box.minX + offset, y, box.maxZ + 1, facing, this.componentType);
      case 1:
         return StructureSpawner.generateChild(start, pieces, random, box.minX - 1, y, box.minZ + offset, facing, this.componentType);
      case 2:
         return StructureSpawner.generateChild(start, pieces, random, box.minX + offset, y, box.minZ - 1, facing, this.componentType);
      case 3:
         return StructureSpawner.generateChild(start, pieces, random, box.maxX + 1, y, box.minZ + offset, facing, this.componentType);
      default:
         return null;
      }
   }

   /**
    * Pieces keep above y 10, so a box reaching lower, or none at all, is refused.
    */
   public static boolean isValidBox(BlockBox box) {
      return box != null && box.minY > 10;
   }
}

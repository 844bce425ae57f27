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
    * Draws the doorway three wide and three high with its corner at x, y, z.
    */
   public final void placeFloorBlock(World world, BlockBox box, DoorType door, int x, int y, int z) {
      switch(door) {
      case OPENING:
      default:
         this.fillHollowBox(world, box, x, y, z, x + 3 - 1, y + 3 - 1, z, Blocks.air, Blocks.air, false);
         break;
      case WOOD_DOOR:
         this.placeFrame(world, box, Blocks.stoneBrick, x, y, z);
         this.placeBlockAt(world, Blocks.woodenDoor, 0, x + 1, y, z, box);
         this.placeBlockAt(world, Blocks.woodenDoor, 8, x + 1, y + 1, z, box);
         break;
      case GRATES:
         this.placeBlockAt(world, Blocks.air, 0, x + 1, y, z, box);
         this.placeBlockAt(world, Blocks.air, 0, x + 1, y + 1, z, box);
         this.placeFrame(world, box, Blocks.ironBars, x, y, z);
         break;
      case IRON_DOOR:
         this.placeFrame(world, box, Blocks.stoneBrick, x, y, z);
         this.placeBlockAt(world, Blocks.ironDoor, 0, x + 1, y, z, box);
         this.placeBlockAt(world, Blocks.ironDoor, 8, x + 1, y + 1, z, box);
         this.placeBlockAt(world, Blocks.stoneButton, this.rotateDirection(Blocks.stoneButton, 4), x + 2, y + 1, z + 1, box);
         this.placeBlockAt(world, Blocks.stoneButton, this.rotateDirection(Blocks.stoneButton, 3), x + 2, y + 1, z - 1, box);
      }

   }

   /**
    * The sides and top of a doorway.
    */
   private void placeFrame(World world, BlockBox box, Block block, int x, int y, int z) {
      this.placeBlockAt(world, block, 0, x, y, z, box);
      this.placeBlockAt(world, block, 0, x, y + 1, z, box);
      this.placeBlockAt(world, block, 0, x, y + 2, z, box);
      this.placeBlockAt(world, block, 0, x + 1, y + 2, z, box);
      this.placeBlockAt(world, block, 0, x + 2, y + 2, z, box);
      this.placeBlockAt(world, block, 0, x + 2, y + 1, z, box);
      this.placeBlockAt(world, block, 0, x + 2, y, z, box);
   }

   /**
    * Two draws in five give an opening, and one each a wooden door, bars or an iron door.
    */
   public final DoorType pickFloorBlock(Random random) {
      switch(random.nextInt(5)) {
      case 0:
      case 1:
      default:
         return DoorType.OPENING;
      case 2:
         return DoorType.WOOD_DOOR;
      case 3:
         return DoorType.GRATES;
      case 4:
         return DoorType.IRON_DOOR;
      }
   }

   /**
    * Attaches the next piece ahead, offset sideways by offset and upwards by height.
    */
   public final StructurePiece getNextComponent(StructureWorldAccess start, List pieces, Random random, int offset, int height) {
      switch(this.orientation) {
      case 0:
         return StructureSpawner.generateChild(start, pieces, random, this.boundingBox.minX + offset, this.boundingBox.minY + height, this.boundingBox.maxZ + 1, this.orientation, this.componentType);
      case 1:
         return StructureSpawner.generateChild(start, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY + height, this.boundingBox.minZ + offset, this.orientation, this.componentType);
      case 2:
         return StructureSpawner.generateChild(start, pieces, random, this.boundingBox.minX + offset, this.boundingBox.minY + height, this.boundingBox.minZ - 1, this.orientation, this.componentType);
      case 3:
         return StructureSpawner.generateChild(start, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY + height, this.boundingBox.minZ + offset, this.orientation, this.componentType);
      default:
         return null;
      }
   }

   /**
    * Attaches a piece on the left side, offset along it by offset and upwards by height.
    */
   public final StructurePiece addChildLeft(StructureWorldAccess start, List pieces, Random random, int height, int offset) {
      switch(this.orientation) {
      case 0:
         return StructureSpawner.generateChild(start, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY + height, this.boundingBox.minZ + offset, 1, this.componentType);
      case 1:
         return StructureSpawner.generateChild(start, pieces, random, this.boundingBox.minX + offset, this.boundingBox.minY + height, this.boundingBox.minZ - 1, 2, this.componentType);
      case 2:
         return StructureSpawner.generateChild(start, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY + height, this.boundingBox.minZ + offset, 1, this.componentType);
      case 3:
         return StructureSpawner.generateChild(start, pieces, random, this.boundingBox.minX + offset, this.boundingBox.minY + height, this.boundingBox.minZ - 1, 2, this.componentType);
      default:
         return null;
      }
   }

   /**
    * Attaches a piece on the right side, offset along it by offset and upwards by height.
    */
   public final StructurePiece addChildRight(StructureWorldAccess start, List pieces, Random random, int height, int offset) {
      switch(this.orientation) {
      case 0:
         return StructureSpawner.generateChild(start, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY + height, this.boundingBox.minZ + offset, 3, this.componentType);
      case 1:
         return StructureSpawner.generateChild(start, pieces, random, this.boundingBox.minX + offset, this.boundingBox.minY + height, this.boundingBox.maxZ + 1, 0, this.componentType);
      case 2:
         return StructureSpawner.generateChild(start, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY + height, this.boundingBox.minZ + offset, 3, this.componentType);
      case 3:
         return StructureSpawner.generateChild(start, pieces, random, this.boundingBox.minX + offset, this.boundingBox.minY + height, this.boundingBox.maxZ + 1, 0, this.componentType);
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

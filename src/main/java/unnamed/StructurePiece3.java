/*
 * A structure piece 5 by 11 by 5 blocks that fills its whole box, places two floor blocks and
 * builds a spiral of stone bricks and slabs around a centre column. createPiece derives a
 * candidate box from a point and orientation, and offers the piece only when the box is valid and
 * overlaps no existing piece. The second constructor instead uses a box at y 64 to 74 with a
 * random orientation and marks the piece as the simple variant. simpleVariant is saved and
 * restored under one NBT key. In addChildren it makes StructureSpawner pend StructureHutPiece
 * before the next component is requested.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StructurePiece3 extends GeneratedPiece
{
   @Override
   public final boolean generate(World world, Random random, BlockBox box)
   {
      // Returns false and places nothing when isTouchingSolid reports this box.
      if (this.isTouchingSolid(world, box)) {
         return false;
      } else {

         // Local coordinates 0 to 4, 0 to 10 and 0 to 4 span the whole piece, so this fill must
         // come before the detail blocks or it would overwrite them.
         this.fillWithPlacer(world, box, 0, 0, 0, 4, 10, 4, true, random, StructureSpawner.getInstance());
         // floorBlock is set at construction, either by pickFloorBlock or as OPENING for the
         // simple variant.
         this.placeFloorBlock(world, box, this.floorBlock, 1, 7, 0);
         // The far side at z 4, y 1 always gets OPENING, whatever floorBlock holds.
         this.placeFloorBlock(world, box, DoorType.OPENING,1, 1, 4);
         // Steps spiral down around the centre column at x 2, z 2, from y 6 to y 1, and most
         // slabs sit one block above a stone brick at the same x and z.
         this.placeBlockAt(world, Blocks.stoneBrick, 0, 2, 6, 1, box);
         this.placeBlockAt(world, Blocks.stoneBrick, 0, 1, 5, 1, box);
         this.placeBlockAt(world, Blocks.stoneSlab, 0, 1, 6, 1, box);
         this.placeBlockAt(world, Blocks.stoneBrick, 0, 1, 5, 2, box);
         this.placeBlockAt(world, Blocks.stoneBrick, 0, 1, 4, 3, box);
         this.placeBlockAt(world, Blocks.stoneSlab, 0, 1, 5, 3, box);
         this.placeBlockAt(world, Blocks.stoneBrick, 0, 2, 4, 3, box);
         this.placeBlockAt(world, Blocks.stoneBrick, 0, 3, 3, 3, box);
         this.placeBlockAt(world, Blocks.stoneSlab, 0, 3, 4, 3, box);
         this.placeBlockAt(world, Blocks.stoneBrick, 0, 3, 3, 2, box);
         this.placeBlockAt(world, Blocks.stoneBrick, 0, 3, 2, 1, box);
         this.placeBlockAt(world, Blocks.stoneSlab, 0, 3, 3, 1, box);
         this.placeBlockAt(world, Blocks.stoneBrick, 0, 2, 2, 1, box);
         this.placeBlockAt(world, Blocks.stoneBrick, 0, 1, 1, 1, box);
         this.placeBlockAt(world, Blocks.stoneSlab, 0, 1, 2, 1, box);
         this.placeBlockAt(world, Blocks.stoneBrick, 0, 1, 1, 2, box);
         this.placeBlockAt(world, Blocks.stoneSlab, 0, 1, 1, 3, box);
         return true;
      }
   }

   @Override
   public final void readFromNbt(NbtCompound nbt)
   {
      super.readFromNbt(nbt);
      // The key must match the one writeToNbt uses, or the variant would be lost across a save and
      // reload.
      this.simpleVariant = nbt.getBoolean(AttributeStrings.strings[308]);
   }

   public StructurePiece3(int type, Random random, BlockBox box, int orientation)
   {
      super(type);
      this.simpleVariant = false;
      this.orientation = orientation;
      this.floorBlock = this.pickFloorBlock(random);
      super.boundingBox = box;
   }

   public StructurePiece3(int type, Random random, int x, int z)
   {
      super(type);
      this.simpleVariant = true;
      this.orientation = random.nextInt(4);
      this.floorBlock = DoorType.OPENING;
      switch (this.orientation) {
      case 0:
      case 2:
         super.boundingBox = new BlockBox(x, 64, z, x + 5 - 1, 74, z + 5 - 1);
         return;
      default:
         super.boundingBox = new BlockBox(x, 64, z, x + 5 - 1, 74, z + 5 - 1);
      }
   }

   public static StructurePiece3 createPiece(List pieces, Random random, int x, int y, int z, int orientation, int type)
   {
      // -1, -7 and 0 offset the corner from the given point, and 5, 11 and 5 are the piece size;
      // both are passed with orientation to fromFace.
      BlockBox box = BlockBox.fromFace(x, y, z, -1, -7, 0, 5, 11, 5, orientation);
      // A null result means no piece: either isValidBox rejects the box or some piece in the list
      // already intersects it.
      return isValidBox(box) && StructurePiece.findIntersecting(pieces, box) == null ? new StructurePiece3(type, random, box, orientation) : null;
   }

   @Override
   public final void writeToNbt(NbtCompound nbt)
   {
      super.writeToNbt(nbt);
      nbt.setBoolean(AttributeStrings.strings[308], this.simpleVariant);
   }

   @Override
   public final void addChildren(StructurePiece start, List pieces, Random random)
   {
      // The pending class is set only for the simple variant, and it is set before
      // getNextComponent is called.
      if (this.simpleVariant) {
         StructureSpawner.setPendingClass(StructureHutPiece.class);
      }

      this.getNextComponent((StructureWorldAccess)start, pieces, random, 1, 1);
   }

   private ListedMessageScreen piecePalette;
   private boolean simpleVariant;
   private ScaledWidgetContainer widgetBox;

   /**
    * Leaves every field at its default, so simpleVariant keeps its default until readFromNbt sets
    * it.
    */
   public StructurePiece3() {}
}

package unnamed;

import java.util.List;
import java.util.Random;

public class BuildingPiece extends GeneratedPiece {

   private boolean hasCellar;
   private LloydRelaxation floorPlan;
   private ExplosionEntityFilter decorations;
   private boolean hasUpperFloor;


   // Returns null when the box is rejected or overlaps an existing piece.
   public static BuildingPiece create(List components, Random random, int x, int y, int z, int orientation, int componentType) {
      BlockBox box;
      // The box is 5 wide, 5 high and 7 long, offset by (-1, -1, 0) from (x, y, z) and rotated by
      // orientation, so it matches the 0..4, 0..4, 0..6 range used in buildParts.
      if(isValidBox(box = BlockBox.fromFace(x, y, z, -1, -1, 0, 5, 5, 7, orientation)) && StructurePiece.findIntersecting(components, box) == null) {
         return new BuildingPiece(componentType, random, box, orientation);
      }
      return null;
   }

   public BuildingPiece() {}

   public BuildingPiece(int componentType, Random random, BlockBox boundingBox, int orientation) {
      super(componentType);
      this.orientation = orientation;
      this.floorBlock = pickFloorBlock(random);
      this.boundingBox = boundingBox;
      // Each flag is drawn independently, so each is true with probability 1/2.
      this.hasCellar = random.nextInt(2) == 0;
      this.hasUpperFloor = random.nextInt(2) == 0;
   }

   @Override
   public final void writeToNbt(NbtCompound tag) {
      super.writeToNbt(tag);
      // These keys must stay identical in readAdditional, or the flags will not survive a save and
      // load.
      tag.setBoolean(StringPool.values[307], this.hasCellar);
      tag.setBoolean(StringPool.values[308], this.hasUpperFloor);
   }

   @Override
   public final void readFromNbt(NbtCompound tag) {
      super.readFromNbt(tag);
      this.hasCellar = tag.getBoolean(StringPool.values[307]);
      this.hasUpperFloor = tag.getBoolean(StringPool.values[308]);
   }

   @Override
   public final void addChildren(StructurePiece parent, List components, Random random) {
      StructureWorldAccess world = (StructureWorldAccess)parent;
      this.getNextComponent(world, components, random, 1, 1);
      if(this.hasCellar) {
         this.addChildLeft(world, components, random, 1, 2);
      }

      if(this.hasUpperFloor) {
         this.addChildRight(world, components, random, 1, 2);
      }

   }

   @Override
   public final boolean generate(World world, Random random, BlockBox box) {
      if(this.isTouchingSolid(world, box)) {
         return false;
      } else {
         // These are inclusive far corners: x 0..4 gives 5 blocks and z 0..6 gives 7, the same
         // size as the box in create.
         byte x = 4;
         byte y = 4;
         byte z = 6;
         this.fillWithPlacer(world, box, 0, 0, 0, x, y, z, true, random, StructureSpawner.getInstance());
         this.placeFloorBlock(world, box, this.floorBlock, 1, 1, 0);
         // The entry door goes at z = 0 and an opening at z = 6, the two ends of the piece.
         this.placeFloorBlock(world, box, DoorType.OPENING, 1, 1, z);
         // Each of the four corners at y = 2, with x 1 or 3 and z 1 or 5, gets a torch with
         // chance 0.1.
         this.placeRandomBlock(world, box, random, 0.1F, 1, 2, 1, Blocks.torch, 0);
         this.placeRandomBlock(world, box, random, 0.1F, 3, 2, 1, Blocks.torch, 0);
         this.placeRandomBlock(world, box, random, 0.1F, 1, 2, z - 1, Blocks.torch, 0);
         this.placeRandomBlock(world, box, random, 0.1F, 3, 2, z - 1, Blocks.torch, 0);
         if(this.hasCellar) {
            Block block = Blocks.air;
            // With a cellar, the x = 0 side is opened over y 1..3 and z 2..4; the upper-floor
            // branch does the same on x = 4.
            this.fillHollowBox(world, box, 0, 1, 2, 0, y - 1, z - 2, block, block, false);
         }

         if(this.hasUpperFloor) {
            Block block = Blocks.air;
            this.fillHollowBox(world, box, 4, 1, 2, 4, y - 1, z - 2, block, block, false);
         }

         return true;
      }
   }
}

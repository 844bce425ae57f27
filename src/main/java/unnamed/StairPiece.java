package unnamed;

import java.util.List;
import java.util.Random;

/**
 * The stronghold room crossing: an 11 by 7 by 11 room with exits ahead, left and right, holding
 * one of five interiors: a pillar with torches and slabs, a fountain, or a floored gallery with a
 * ladder and a chest; the other two draws leave it empty.
 */
public class StairPiece extends GeneratedPiece {
   private static final WeightedItemStack[] chestItems = new WeightedItemStack[]{new WeightedItemStack(SymbolRegistry.ironIngot, 0, 1, 5, 10), new WeightedItemStack(SymbolRegistry.goldIngot, 0, 1, 3, 5), new WeightedItemStack(SymbolRegistry.redstone, 0, 4, 9, 5), new WeightedItemStack(SymbolRegistry.coal, 0, 3, 8, 10), new WeightedItemStack(SymbolRegistry.bread, 0, 1, 3, 15), new WeightedItemStack(SymbolRegistry.apple, 0, 1, 3, 15), new WeightedItemStack(SymbolRegistry.ironPickaxe, 0, 1, 1, 1)};
   /**
    * No string table holds a key for the room type, so it is not saved with the piece.
    */
   private int roomType;

   public StairPiece() {
   }

   public StairPiece(int type, Random random, BlockBox box, int orientation) {
      super(type);
      this.orientation = orientation;
      this.floorBlock = this.pickFloorBlock(random);
      this.boundingBox = box;
      this.roomType = random.nextInt(5);
   }

   @Override
   public void addChildren(StructurePiece start, List pieces, Random random) {
      this.getNextComponent((StructureWorldAccess)start, pieces, random, 4, 1);
      this.addChildLeft((StructureWorldAccess)start, pieces, random, 1, 4);
      this.addChildRight((StructureWorldAccess)start, pieces, random, 1, 4);
   }

   /**
    * Returns null when the box reaches below y 11 or overlaps a piece in pieces.
    */
   public static StairPiece createPiece(List pieces, Random random, int x, int y, int z, int orientation, int type) {
      BlockBox box = BlockBox.fromFace(x, y, z, -4, -1, 0, 11, 7, 11, orientation);
      return isValidBox(box) && StructurePiece.findIntersecting(pieces, box) == null ? new StairPiece(type, random, box, orientation) : null;
   }

   @Override
   public boolean generate(World world, Random random, BlockBox box) {
      if (this.isTouchingSolid(world, box)) {
         return false;
      } else {
         this.fillWithPlacer(world, box, 0, 0, 0, 10, 6, 10, true, random, StructureSpawner.getInstance());
         this.placeFloorBlock(world, box, this.floorBlock, 4, 1, 0);
         this.fillHollowBox(world, box, 4, 1, 10, 6, 3, 10, Blocks.air, Blocks.air, false);
         this.fillHollowBox(world, box, 0, 1, 4, 0, 3, 6, Blocks.air, Blocks.air, false);
         this.fillHollowBox(world, box, 10, 1, 4, 10, 3, 6, Blocks.air, Blocks.air, false);
         int i;
         switch(this.roomType) {
         case 0:
            this.placeBlockAt(world, Blocks.stoneBrick, 0, 5, 1, 5, box);
            this.placeBlockAt(world, Blocks.stoneBrick, 0, 5, 2, 5, box);
            this.placeBlockAt(world, Blocks.stoneBrick, 0, 5, 3, 5, box);
            this.placeBlockAt(world, Blocks.torch, 0, 4, 3, 5, box);
            this.placeBlockAt(world, Blocks.torch, 0, 6, 3, 5, box);
            this.placeBlockAt(world, Blocks.torch, 0, 5, 3, 4, box);
            this.placeBlockAt(world, Blocks.torch, 0, 5, 3, 6, box);
            this.placeBlockAt(world, Blocks.stoneSlab, 0, 4, 1, 4, box);
            this.placeBlockAt(world, Blocks.stoneSlab, 0, 4, 1, 5, box);
            this.placeBlockAt(world, Blocks.stoneSlab, 0, 4, 1, 6, box);
            this.placeBlockAt(world, Blocks.stoneSlab, 0, 6, 1, 4, box);
            this.placeBlockAt(world, Blocks.stoneSlab, 0, 6, 1, 5, box);
            this.placeBlockAt(world, Blocks.stoneSlab, 0, 6, 1, 6, box);
            this.placeBlockAt(world, Blocks.stoneSlab, 0, 5, 1, 4, box);
            this.placeBlockAt(world, Blocks.stoneSlab, 0, 5, 1, 6, box);
            break;
         case 1:
            for (i = 0; i < 5; ++i) {
               this.placeBlockAt(world, Blocks.stoneBrick, 0, 3, 1, 3 + i, box);
               this.placeBlockAt(world, Blocks.stoneBrick, 0, 7, 1, 3 + i, box);
               this.placeBlockAt(world, Blocks.stoneBrick, 0, 3 + i, 1, 3, box);
               this.placeBlockAt(world, Blocks.stoneBrick, 0, 3 + i, 1, 7, box);
            }

            this.placeBlockAt(world, Blocks.stoneBrick, 0, 5, 1, 5, box);
            this.placeBlockAt(world, Blocks.stoneBrick, 0, 5, 2, 5, box);
            this.placeBlockAt(world, Blocks.stoneBrick, 0, 5, 3, 5, box);
            this.placeBlockAt(world, Blocks.flowingWater, 0, 5, 4, 5, box);
            break;
         case 2:
            for (i = 1; i <= 9; ++i) {
               this.placeBlockAt(world, Blocks.cobblestone, 0, 1, 3, i, box);
               this.placeBlockAt(world, Blocks.cobblestone, 0, 9, 3, i, box);
            }

            for (i = 1; i <= 9; ++i) {
               this.placeBlockAt(world, Blocks.cobblestone, 0, i, 3, 1, box);
               this.placeBlockAt(world, Blocks.cobblestone, 0, i, 3, 9, box);
            }

            this.placeBlockAt(world, Blocks.cobblestone, 0, 5, 1, 4, box);
            this.placeBlockAt(world, Blocks.cobblestone, 0, 5, 1, 6, box);
            this.placeBlockAt(world, Blocks.cobblestone, 0, 5, 3, 4, box);
            this.placeBlockAt(world, Blocks.cobblestone, 0, 5, 3, 6, box);
            this.placeBlockAt(world, Blocks.cobblestone, 0, 4, 1, 5, box);
            this.placeBlockAt(world, Blocks.cobblestone, 0, 6, 1, 5, box);
            this.placeBlockAt(world, Blocks.cobblestone, 0, 4, 3, 5, box);
            this.placeBlockAt(world, Blocks.cobblestone, 0, 6, 3, 5, box);

            for (i = 1; i <= 3; ++i) {
               this.placeBlockAt(world, Blocks.cobblestone, 0, 4, i, 4, box);
               this.placeBlockAt(world, Blocks.cobblestone, 0, 6, i, 4, box);
               this.placeBlockAt(world, Blocks.cobblestone, 0, 4, i, 6, box);
               this.placeBlockAt(world, Blocks.cobblestone, 0, 6, i, 6, box);
            }

            this.placeBlockAt(world, Blocks.torch, 0, 5, 3, 5, box);

            for (i = 2; i <= 8; ++i) {
               this.placeBlockAt(world, Blocks.planks, 0, 2, 3, i, box);
               this.placeBlockAt(world, Blocks.planks, 0, 3, 3, i, box);
               if (i <= 3 || i >= 7) {
                  this.placeBlockAt(world, Blocks.planks, 0, 4, 3, i, box);
                  this.placeBlockAt(world, Blocks.planks, 0, 5, 3, i, box);
                  this.placeBlockAt(world, Blocks.planks, 0, 6, 3, i, box);
               }

               this.placeBlockAt(world, Blocks.planks, 0, 7, 3, i, box);
               this.placeBlockAt(world, Blocks.planks, 0, 8, 3, i, box);
            }

            this.placeBlockAt(world, Blocks.ladder, this.rotateDirection(Blocks.ladder, 4), 9, 1, 3, box);
            this.placeBlockAt(world, Blocks.ladder, this.rotateDirection(Blocks.ladder, 4), 9, 2, 3, box);
            this.placeBlockAt(world, Blocks.ladder, this.rotateDirection(Blocks.ladder, 4), 9, 3, 3, box);
            this.generateLootChest(world, box, random, 3, 4, 8, chestItems, 1 + random.nextInt(4));
         }

         return true;
      }
   }
}

package unnamed;

import java.util.List;
import java.util.Random;

/**
 * The stronghold library: rows of bookshelves with cobwebs, torches on the plank pillars and a
 * chest; where there is room it is two storeys high, with a gallery, a ladder, a chandelier and a
 * second chest.
 */
public class RarePiece extends GeneratedPiece {
   private static final WeightedItemStack[] chestItems = new WeightedItemStack[]{new WeightedItemStack(SymbolRegistry.book, 0, 1, 3, 20), new WeightedItemStack(SymbolRegistry.paper, 0, 2, 7, 20), new WeightedItemStack(SymbolRegistry.emptyMap, 0, 1, 1, 1), new WeightedItemStack(SymbolRegistry.compass, 0, 1, 1, 1)};
   private boolean isLargeRoom;

   public RarePiece() {
   }

   public RarePiece(int type, Random random, BlockBox box, int orientation) {
      super(type);
      this.orientation = orientation;
      this.floorBlock = this.pickFloorBlock(random);
      this.boundingBox = box;
      this.isLargeRoom = box.getYSize() > 6;
   }

   /**
    * Tries the tall room first and the low one after; returns null when neither fits above y 10
    * without overlapping a piece in pieces.
    */
   public static RarePiece createPiece(List pieces, Random random, int x, int y, int z, int orientation, int type) {
      BlockBox box = BlockBox.fromFace(x, y, z, -4, -1, 0, 14, 11, 15, orientation);
      if (!isValidBox(box) || StructurePiece.findIntersecting(pieces, box) != null) {
         box = BlockBox.fromFace(x, y, z, -4, -1, 0, 14, 6, 15, orientation);
         if (!isValidBox(box) || StructurePiece.findIntersecting(pieces, box) != null) {
            return null;
         }
      }

      return new RarePiece(type, random, box, orientation);
   }

   @Override
   public boolean generate(World world, Random random, BlockBox box) {
      if (this.isTouchingSolid(world, box)) {
         return false;
      } else {
         int height = 11;
         if (!this.isLargeRoom) {
            height = 6;
         }

         this.fillWithPlacer(world, box, 0, 0, 0, 13, height - 1, 14, true, random, StructureSpawner.getInstance());
         this.placeFloorBlock(world, box, this.floorBlock, 4, 1, 0);
         this.fillRandomEdges(world, box, random, 0.07F, 2, 1, 1, 11, 4, 13, Blocks.web, Blocks.web, false);

         int i;
         for (i = 1; i <= 13; ++i) {
            if ((i - 1) % 4 == 0) {
               this.fillHollowBox(world, box, 1, 1, i, 1, 4, i, Blocks.planks, Blocks.planks, false);
               this.fillHollowBox(world, box, 12, 1, i, 12, 4, i, Blocks.planks, Blocks.planks, false);
               this.placeBlockAt(world, Blocks.torch, 0, 2, 3, i, box);
               this.placeBlockAt(world, Blocks.torch, 0, 11, 3, i, box);
               if (this.isLargeRoom) {
                  this.fillHollowBox(world, box, 1, 6, i, 1, 9, i, Blocks.planks, Blocks.planks, false);
                  this.fillHollowBox(world, box, 12, 6, i, 12, 9, i, Blocks.planks, Blocks.planks, false);
               }
            } else {
               this.fillHollowBox(world, box, 1, 1, i, 1, 4, i, Blocks.bookshelf, Blocks.bookshelf, false);
               this.fillHollowBox(world, box, 12, 1, i, 12, 4, i, Blocks.bookshelf, Blocks.bookshelf, false);
               if (this.isLargeRoom) {
                  this.fillHollowBox(world, box, 1, 6, i, 1, 9, i, Blocks.bookshelf, Blocks.bookshelf, false);
                  this.fillHollowBox(world, box, 12, 6, i, 12, 9, i, Blocks.bookshelf, Blocks.bookshelf, false);
               }
            }
         }

         for (i = 3; i < 12; i += 2) {
            this.fillHollowBox(world, box, 3, 1, i, 4, 3, i, Blocks.bookshelf, Blocks.bookshelf, false);
            this.fillHollowBox(world, box, 6, 1, i, 7, 3, i, Blocks.bookshelf, Blocks.bookshelf, false);
            this.fillHollowBox(world, box, 9, 1, i, 10, 3, i, Blocks.bookshelf, Blocks.bookshelf, false);
         }

         if (this.isLargeRoom) {
            this.fillHollowBox(world, box, 1, 5, 1, 3, 5, 13, Blocks.planks, Blocks.planks, false);
            this.fillHollowBox(world, box, 10, 5, 1, 12, 5, 13, Blocks.planks, Blocks.planks, false);
            this.fillHollowBox(world, box, 4, 5, 1, 9, 5, 2, Blocks.planks, Blocks.planks, false);
            this.fillHollowBox(world, box, 4, 5, 12, 9, 5, 13, Blocks.planks, Blocks.planks, false);
            this.placeBlockAt(world, Blocks.planks, 0, 9, 5, 11, box);
            this.placeBlockAt(world, Blocks.planks, 0, 8, 5, 11, box);
            this.placeBlockAt(world, Blocks.planks, 0, 9, 5, 10, box);
            this.fillHollowBox(world, box, 3, 6, 2, 3, 6, 12, Blocks.fence, Blocks.fence, false);
            this.fillHollowBox(world, box, 10, 6, 2, 10, 6, 10, Blocks.fence, Blocks.fence, false);
            this.fillHollowBox(world, box, 4, 6, 2, 9, 6, 2, Blocks.fence, Blocks.fence, false);
            this.fillHollowBox(world, box, 4, 6, 12, 8, 6, 12, Blocks.fence, Blocks.fence, false);
            this.placeBlockAt(world, Blocks.fence, 0, 9, 6, 11, box);
            this.placeBlockAt(world, Blocks.fence, 0, 8, 6, 11, box);
            this.placeBlockAt(world, Blocks.fence, 0, 9, 6, 10, box);
            int ladderMeta = this.rotateDirection(Blocks.ladder, 3);

            for (int y = 1; y <= 7; ++y) {
               this.placeBlockAt(world, Blocks.ladder, ladderMeta, 10, y, 13, box);
            }

            // The chandelier hangs from the ceiling over the middle of the room.
            int cx = 7;
            int cz = 7;
            this.placeBlockAt(world, Blocks.fence, 0, cx - 1, 9, cz, box);
            this.placeBlockAt(world, Blocks.fence, 0, cx, 9, cz, box);
            this.placeBlockAt(world, Blocks.fence, 0, cx - 1, 8, cz, box);
            this.placeBlockAt(world, Blocks.fence, 0, cx, 8, cz, box);
            this.placeBlockAt(world, Blocks.fence, 0, cx - 1, 7, cz, box);
            this.placeBlockAt(world, Blocks.fence, 0, cx, 7, cz, box);
            this.placeBlockAt(world, Blocks.fence, 0, cx - 2, 7, cz, box);
            this.placeBlockAt(world, Blocks.fence, 0, cx + 1, 7, cz, box);
            this.placeBlockAt(world, Blocks.fence, 0, cx - 1, 7, cz - 1, box);
            this.placeBlockAt(world, Blocks.fence, 0, cx, 7, cz - 1, box);
            this.placeBlockAt(world, Blocks.fence, 0, cx - 1, 7, cz + 1, box);
            this.placeBlockAt(world, Blocks.fence, 0, cx, 7, cz + 1, box);
            this.placeBlockAt(world, Blocks.torch, 0, cx - 2, 8, cz, box);
            this.placeBlockAt(world, Blocks.torch, 0, cx + 1, 8, cz, box);
            this.placeBlockAt(world, Blocks.torch, 0, cx - 1, 8, cz - 1, box);
            this.placeBlockAt(world, Blocks.torch, 0, cx, 8, cz - 1, box);
            this.placeBlockAt(world, Blocks.torch, 0, cx - 1, 8, cz + 1, box);
            this.placeBlockAt(world, Blocks.torch, 0, cx, 8, cz + 1, box);
         }

         this.generateLootChest(world, box, random, 3, 3, 5, chestItems, 1 + random.nextInt(4));
         if (this.isLargeRoom) {
            this.placeBlockAt(world, Blocks.air, 0, 12, 9, 1, box);
            this.generateLootChest(world, box, random, 12, 8, 1, chestItems, 1 + random.nextInt(4));
         }

         return true;
      }
   }
}

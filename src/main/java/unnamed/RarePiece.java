package unnamed;

import java.util.List;
import java.util.Random;

/**
 * A rare stronghold room: a 9 by 6 by 9 hall lined with bookshelves, lit by torches, with a chest
 * in the middle. It leads nowhere.
 */
public class RarePiece extends GeneratedPiece {
   private static final WeightedItemStack[] chestItems = new WeightedItemStack[]{new WeightedItemStack(SymbolRegistry.book, 0, 1, 4, 10), new WeightedItemStack(SymbolRegistry.paper, 0, 1, 6, 10), new WeightedItemStack(SymbolRegistry.bread, 0, 1, 2, 5), new WeightedItemStack(SymbolRegistry.goldIngot, 0, 1, 2, 2)};

   public RarePiece() {
   }

   public RarePiece(int type, Random random, BlockBox box, int orientation) {
      super(type);
      this.orientation = orientation;
      this.floorBlock = this.pickFloorBlock(random);
      this.boundingBox = box;
   }

   /**
    * Returns null when the box reaches below y 11 or overlaps a piece in pieces.
    */
   public static RarePiece createPiece(List pieces, Random random, int x, int y, int z, int orientation, int type) {
      BlockBox box = BlockBox.fromFace(x, y, z, -3, -1, 0, 9, 6, 9, orientation);
      return isValidBox(box) && StructurePiece.findIntersecting(pieces, box) == null ? new RarePiece(type, random, box, orientation) : null;
   }

   @Override
   public boolean generate(World world, Random random, BlockBox box) {
      if (this.isTouchingSolid(world, box)) {
         return false;
      }

      this.fillWithPlacer(world, box, 0, 0, 0, 8, 5, 8, true, random, StructureSpawner.getInstance());
      this.placeFloorBlock(world, box, this.floorBlock, 3, 1, 0);
      // Shelves along the side walls and the far wall, a torch above each side row.
      this.fillHollowBox(world, box, 1, 1, 2, 1, 3, 7, Blocks.bookshelf, Blocks.bookshelf, false);
      this.fillHollowBox(world, box, 7, 1, 2, 7, 3, 7, Blocks.bookshelf, Blocks.bookshelf, false);
      this.fillHollowBox(world, box, 2, 1, 7, 6, 3, 7, Blocks.bookshelf, Blocks.bookshelf, false);
      this.placeBlockAt(world, Blocks.torch, 0, 2, 4, 4, box);
      this.placeBlockAt(world, Blocks.torch, 0, 6, 4, 4, box);
      this.generateLootChest(world, box, random, 4, 1, 4, chestItems, 2 + random.nextInt(3));
      return true;
   }
}

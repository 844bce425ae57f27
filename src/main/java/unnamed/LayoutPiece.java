/*
 * Builds one 7-by-7 nether brick room for a larger structure. create makes a piece only when its
 * box passes isOversized and overlaps no piece already in the list. addChildren then requests
 * further pieces on three sides, and generate places the blocks. Both addChildren casts require
 * the start piece to be a MapGenerator, or they throw ClassCastException.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class LayoutPiece extends VillageComponent {
   private OptionType primaryBlock;
   private Writers secondaryBlock;
   private NumberSource accentBlock;

   @Override
   public final void addChildren(StructurePiece start, List pieces, Random random) {
      this.placeWest((MapGenerator)start, pieces, random, 2, 0, false);
      this.placeEast((MapGenerator)start, pieces, random, 0, 2, false);
      this.placeNorth((MapGenerator)start, pieces, random, 0, 2, false);
   }

   public LayoutPiece(int componentType, Random random, BlockBox box, int orientation) {
      super(componentType);
      this.orientation = orientation;
      this.boundingBox = box;
   }

   public LayoutPiece() {
   }

   @Override
   public final boolean generate(World world, Random random, BlockBox box) {
      // Every fillHollowBox call passes the same block for edge and inside, so each fills its
      // whole region. The floor goes first, then air clears y 2 to 7, and the walls come after so
      // that air fill cannot erase them.
      Block block = Blocks.netherBrick;
      this.fillHollowBox(world, box, 0, 0, 0, 6, 1, 6, block, block, false);
      block = Blocks.air;
      this.fillHollowBox(world, box, 0, 2, 0, 6, 7, 6, block, block, false);
      block = Blocks.netherBrick;
      // These eight calls form an L-shaped pillar at each corner, two blocks along each wall,
      // which leaves a gap from 2 to 4 in the middle of every side.
      this.fillHollowBox(world, box, 0, 2, 0, 1, 6, 0, block, block, false);
      block = Blocks.netherBrick;
      this.fillHollowBox(world, box, 0, 2, 6, 1, 6, 6, block, block, false);
      block = Blocks.netherBrick;
      this.fillHollowBox(world, box, 5, 2, 0, 6, 6, 0, block, block, false);
      block = Blocks.netherBrick;
      this.fillHollowBox(world, box, 5, 2, 6, 6, 6, 6, block, block, false);
      block = Blocks.netherBrick;
      this.fillHollowBox(world, box, 0, 2, 0, 0, 6, 1, block, block, false);
      block = Blocks.netherBrick;
      this.fillHollowBox(world, box, 0, 2, 5, 0, 6, 6, block, block, false);
      block = Blocks.netherBrick;
      this.fillHollowBox(world, box, 6, 2, 0, 6, 6, 1, block, block, false);
      block = Blocks.netherBrick;
      this.fillHollowBox(world, box, 6, 2, 5, 6, 6, 6, block, block, false);
      block = Blocks.netherBrick;
      // Over each side's gap, a brick lintel at y 6 sits on a fence row at y 5, so every opening
      // is three wide and clear from y 2 to 4.
      this.fillHollowBox(world, box, 2, 6, 0, 4, 6, 0, block, block, false);
      block = Blocks.netherBrickFence;
      this.fillHollowBox(world, box, 2, 5, 0, 4, 5, 0, block, block, false);
      block = Blocks.netherBrick;
      this.fillHollowBox(world, box, 2, 6, 6, 4, 6, 6, block, block, false);
      block = Blocks.netherBrickFence;
      this.fillHollowBox(world, box, 2, 5, 6, 4, 5, 6, block, block, false);
      block = Blocks.netherBrick;
      this.fillHollowBox(world, box, 0, 6, 2, 0, 6, 4, block, block, false);
      block = Blocks.netherBrickFence;
      this.fillHollowBox(world, box, 0, 5, 2, 0, 5, 4, block, block, false);
      block = Blocks.netherBrick;
      this.fillHollowBox(world, box, 6, 6, 2, 6, 6, 4, block, block, false);
      block = Blocks.netherBrickFence;
      this.fillHollowBox(world, box, 6, 5, 2, 6, 5, 4, block, block, false);

      // foundation below the floor
      for(int x = 0; x <= 6; ++x) {
         for(int z = 0; z <= 6; ++z) {
            this.placeBlockAt(world, Blocks.netherBrick, 0, x, -1, z, box);
         }
      }

      return true;
   }

   public static LayoutPiece create(List pieces, Random random, int x, int y, int z, int orientation, int componentType) {
      // The size passed is 7 by 9 by 7, which matches the 0-to-6 footprint that generate builds
      // on.
      BlockBox box = BlockBox.fromFace(x, y, z, -2, 0, 0, 7, 9, 7, orientation);
      return isOversized(box) && StructurePiece.findIntersecting(pieces, box) == null ? new LayoutPiece(componentType, random, box, orientation) : null;
   }
}

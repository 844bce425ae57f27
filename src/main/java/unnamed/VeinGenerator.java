/*
 * Walks upward from the given y to 127 and puts at most one vine in each air block it finds. The
 * vine goes on the first side from 2 to 5 that the vine's shouldSideBeRendered accepts, with a
 * metadata bit taken from the opposite face. A spot that is not air moves x and z to a random
 * point within 3 of the start column. Always returns true.
 */
package unnamed;

import java.util.Random;

public final class VeinGenerator extends WorldGenerator
{
   @Override
   public final boolean generate(World world, Random random, int x, int y, int z)
   {
      int startX = x;
      int startZ = z;
      while (y < 128)
      {
         if (world.isAirBlock(x, y, z))
         {
            int side = 2;

            while (true)
            {
               if (side <= 5)
               {
                  if (!Blocks.vine.shouldSideBeRendered(world, x, y, z, side))
                  {
                     ++side;
                     continue;
                  }

                  // One bit is set per face, for example index 2 gives metadata 1 << 2 = 4.
                  int metadata = 1 << DirectionTables.AXIS_INDEX[FaceOffsets.oppositeFaces[side]];
                  world.setBlock(x, y, z, Blocks.vine, metadata, 2);
               }

               // Breaks after placing a vine or once side passes 5, so each y gets at most one
               // vine.
               break;
            }
         }
         else
         {
            // scatter around the start column when the spot is occupied
            x = startX + random.nextInt(4) - random.nextInt(4);
            z = startZ + random.nextInt(4) - random.nextInt(4);
         }

         // y rises on every pass, whether or not a vine was placed, so the loop always ends at
         // 128.
         ++y;
      }

      return true;
   }

   private EnumOrdinalMap4 oreBlock;
   private GuiLabel     placementRule;
}

package unnamed;

import java.util.Random;

/**
 * Places a chest filled from the given items, with up to four torches beside it, near the first
 * surface below the start point.
 */
public final class BonusChestFeature extends WorldGenerator
{
   private WeightedItemStack[] oreStates;
   private BasePacket2 targetFilter;
   private AnimatedTexture biomeBlock;
   private SingletonHolder2 featureSize;
   private SignBlockEntity rarity;
   private ReconnectController spawnRule;
   private int veinCount;

   public BonusChestFeature( WeightedItemStack[] oreStates, int veinCount )
   {
      this.oreStates = oreStates;
      this.veinCount = veinCount;
   }

   @Override  
   public final boolean generate( World world, Random random, int x, int y, int z )
   {
      // Steps down through COLOR_A and COLOR_B blocks, stopping at y 1 at the lowest.
      while (true)
      {
         Block block;

         if (
               (block = world.getBlockState(x, y, z)).mapColor != Block2.COLOR_A &&
               block.mapColor != Block2.COLOR_B )
         {
            break;
         }

         if ( y <= 1 ) break;
         y--;
      }

      // Only reached when the start y was already 0 or below.
      if ( y <= 0 ) return false;

      // Placement is centred one block above the block found.
      y++;
      int attempt = 0;

      // At most four tries; the first valid spot ends generation with true.
      while ( attempt < 4 )
      {
         // Offsets are -3..3 horizontally and -2..2 vertically.
         int xPos = x + random.nextInt( 4 ) - random.nextInt( 4 );
         int yPos = y + random.nextInt( 3 ) - random.nextInt( 3 );
         int zPos = z + random.nextInt( 4 ) - random.nextInt( 4 );

         // A spot needs air with a normal cube under it; each neighbour checks the same.
         if ( world.isAirAt( xPos, yPos, zPos ) && World.isBlockNormalCube( world, xPos, yPos - 1, zPos ) )
         {
            world.setBlockWithFlags( xPos, yPos, zPos, Blocks.chest, 0, 2 );
            
            ChestState chestInv = (ChestState)world.getTileEntity( xPos, yPos, zPos );

            if ( chestInv != null && chestInv != null )
            {
               // The placed block's tile is filled with veinCount picks from oreStates.
               WeightedItemStack.populateChest( random, oreStates, chestInv, veinCount );
            }

            if ( world.isAirAt( xPos - 1, yPos, zPos ) && World.isBlockNormalCube( world, xPos - 1, yPos - 1, zPos ) )
            {
               world.setBlockWithFlags( xPos - 1, yPos, zPos, Blocks.torch, 0, 2 );
            }

            if ( world.isAirAt( xPos + 1, yPos, zPos ) && World.isBlockNormalCube( world, xPos + 1, yPos - 1, zPos ) )
            {
               world.setBlockWithFlags( xPos + 1, yPos, zPos, Blocks.torch, 0, 2 );
            }

            if ( world.isAirAt( xPos, yPos, zPos - 1 ) && World.isBlockNormalCube( world, xPos, yPos - 1, zPos - 1 ) )
            {
               world.setBlockWithFlags( xPos, yPos, zPos - 1, Blocks.torch, 0, 2 );
            }

            if ( world.isAirAt( xPos, yPos, zPos + 1 ) && World.isBlockNormalCube( world, xPos, yPos - 1, zPos + 1 ) )
            {
               world.setBlockWithFlags( xPos, yPos, zPos + 1, Blocks.torch, 0, 2 );
            }

            return true;
         }

         ++attempt;
      }

      return false;
   }
}

package unnamed;

import java.util.Random;

/**
 * Places blockType only where a single horizontal neighbour is air and the other three are stone.
 */
public final class DeadEndFeature extends WorldGenerator
{
    private Block blockType;

    public DeadEndFeature(Block blockType)
    {
        this.blockType = blockType;
    }

    @Override
    public final boolean generate(World world, Random random, int x, int y, int z)
    {
        if(world.getBlockState(x, y + 1, z) != Blocks.stone)
        {
            return false;
        }
        else if(world.getBlockState(x, y - 1, z) != Blocks.stone)
        {
            return false;
        }
        else
        {
            // Any failed early check returns false; once past them it returns true even when
            // nothing is placed.
            Block blockState;
            // The target cell must be stone, or hold a block whose mapColor is
            // Block2.air.
            if((blockState = world.getBlockState(x, y, z)).mapColor != Block2.air && world.getBlockState(x, y, z) != Blocks.stone)
            {
                return false;
            }
            else
            {
                int emptyBlocks = 0;

                if(world.getBlockState(x - 1, y, z) == Blocks.stone)
                {
                    ++emptyBlocks;
                }

                if(world.getBlockState(x + 1, y, z) == Blocks.stone)
                {
                    ++emptyBlocks;
                }

                if(world.getBlockState(x, y, z - 1) == Blocks.stone)
                {
                    ++emptyBlocks;
                }

                if(world.getBlockState(x, y, z + 1) == Blocks.stone)
                {
                    ++emptyBlocks;
                }

                // Counted apart from stone, so a neighbour that is neither stone nor air counts
                // toward neither total.
                int blockCount = 0;

                if(world.isAirBlock(x - 1, y, z))
                {
                    ++blockCount;
                }

                if(world.isAirBlock(x + 1, y, z))
                {
                    ++blockCount;
                }

                if(world.isAirBlock(x, y, z - 1))
                {
                    ++blockCount;
                }

                if(world.isAirBlock(x, y, z + 1))
                {
                    ++blockCount;
                }

                if(emptyBlocks == 3 && blockCount == 1)
                {
                    world.setBlock(x, y, z, this.blockType, 0, 2);
                    // Tick updates are allowed only for the updateTick call and switched
                    // off right after.
                    world.allowTickUpdates = true;
                    this.blockType.updateTick(world, x, y, z, random);
                    world.allowTickUpdates = false;
                }

                return true;
            }
        }
    }
}

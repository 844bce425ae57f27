/*
 * Grows a tree of 7 to 11 blocks. It picks sizes at random, checks that the whole volume is
 * replaceable and that grass or dirt lies below, then lays a square leaf crown with its corners
 * left out from the top down, and finally the trunk. Every check runs before anything is placed,
 * so a rejected spot leaves the world untouched.
 */
package unnamed;

import java.util.Random;

public final class TreeFeature2 extends Feature
{

    private Display2 ground;
    private BlockModelStore heightRange;
    private ModeIndexMap random;
    private ConfigHolder trunkBlock;
    private FeatureSetting motionZ;
    private WorldState2 worldState;
    private TimedTargetTask world;

    public TreeFeature2()
    {
        super(false);
    }

    @Override
    public final boolean generate(World world, Random random, int x, int y, int z)
    {
        // E.g. height 9 with a nextInt(2) of 1 gives leafStart 5 and leafLayers 4, so r falls in
        // 1..5; leafLayers is always 3 or 4.
        int height = random.nextInt(5) + 7;
        int leafStart = height - random.nextInt(2) - 3;
        int leafLayers = height - leafStart;
        int r = 1 + random.nextInt(leafLayers + 1);
        boolean valid = true;
        // Rejects spots where the tree would leave the 0..255 height range; y must be at least 1
        // to leave room for the ground block below.
        if(y < 1 || y + height + 1 > 256)
            return false;
        // the whole trunk and crown volume has to be free
        for(int dy = y; dy <= y + 1 + height && valid; dy++)
        {
            // Below leafStart only the trunk column is checked; from there up, the full square of
            // radius r is.
            int dr = dy - y >= leafStart ? r : 0;
            for(int dx = x - dr; dx <= x + dr && valid; dx++)
            {
                for(int dz = z - dr; dz <= z + dr && valid; dz++)
                    if(dy >= 0 && dy < 256)
                    {
                        Block block = world.getBlockState(dx, dy, dz);
                        if(!isReplaceableBlock(block))
                            valid = false;
                    } else
                    {
                        valid = false;
                    }

            }

        }

        if(!valid)
            return false;
        Block block1 = world.getBlockState(x, y - 1, z);
        // The ground block is turned into dirt, so grass under the trunk is replaced.
        if((block1 == Blocks.grass || block1 == Blocks.dirt) && y < 256 - height - 1)
            setBlock(world, x, y - 1, z, Blocks.dirt);
        else
            return false;
        // crown: the radius grows from the top down and shrinks again right above the lowest leaf layer
        int d = 0;
        // With height 9, leafStart 5 and r 2, the layers from y+9 down get radii 0, 1, 2, 2, 1: d
        // rises by one per layer until it reaches r, then drops once just above the lowest leaf
        // layer.
        for(int dy = y + height; dy >= y + leafStart; dy--)
        {
            for(int dx = x - d; dx <= x + d; dx++)
            {
                int dx0 = dx - x;
                for(int dz = z - d; dz <= z + d; dz++)
                {
                    int dz0 = dz - z;
                    // Corner positions are skipped once d is positive, and opaque blocks are never
                    // overwritten.
                    if((Math.abs(dx0) != d || Math.abs(dz0) != d || d <= 0) && !world.getBlockState(dx, dy, dz).opaqueCube)
                        setBlock(world, dx, dy, dz, Blocks.leaves, 1);
                }

            }

            if(d > 0 && dy == y + leafStart + 1)
                d--;
            else
            if(d < r)
                d++;
        }

        // The trunk stops one block below height, so the top leaf layers cover it; only air,
        // water or leaves are replaced.
        for(int dy = 0; dy < height - 1; dy++)
        {
            Block block2 = world.getBlockState(x, y + dy, z);
            if(block2.material == Block2.air || block2.material == Block2.water || block2 == Blocks.leaves)
                setBlock(world, x, y + dy, z, Blocks.log, 1);
        }

        return true;
    }
}

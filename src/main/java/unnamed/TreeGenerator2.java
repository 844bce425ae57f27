/*
 * Grows a small tree at (x, y, z). It picks a height, checks that the trunk column and the canopy
 * space hold only replaceable blocks, and requires grass, dirt or farmland underneath. When every
 * check passes, it turns the soil into dirt, lays four layers of leaves and then the log trunk.
 * Any failed check returns false before a block is changed.
 */
package unnamed;

import java.util.Random;

public final class TreeGenerator2 extends Feature {

    /**
     * When true, up to 6 extra blocks are added to the height.
     */
    private boolean flag;
    private FeatureGenerator2 generator;
    private ChunkTicket ticket;
    private KeyIterator2 iterator;
    private GlowParticle particle;
    private TimedEventTask task;

    @Override
    public final boolean generate(final World world, final Random random, int x, int y, int z) {
        // Gives a base height of 5 to 7. The flag can raise it to as much as 13.
        int treeHeight = random.nextInt(3) + 5;
        if (this.flag) {
            treeHeight += random.nextInt(7);
        }
        boolean valid = true;
        // The whole tree, plus one block above it, must fit below the world limit of 256.
        if (y < 1 || y + treeHeight + 1 > 256) {
            return false;
        }
        // The check runs from y to y+height+1. The radius is 0 at the base, 1 along the trunk and
        // 2 in the top three levels; with y 64 and height 5, the levels are 64..70 and radius 2
        // covers 68..70.
        for (int level = y; level <= y + 1 + treeHeight; ++level) {
            int radius = 1;
            if (level == y) {
                radius = 0;
            }
            if (level >= y + 1 + treeHeight - 2) {
                radius = 2;
            }
            for (int bx = x - radius; bx <= x + radius && valid; ++bx) {
                for (int bz = z - radius; bz <= z + radius && valid; ++bz) {
                    if (level >= 0 && level < 256) {
                        Block block;
                        if (!isReplaceableBlock(block = world.getBlockState(bx, level, bz))) {
                            valid = false;
                        }
                    }
                    else {
                        valid = false;
                    }
                }
            }
        }
        if (!valid) {
            return false;
        }
        final Block block;
        // Besides the soil type, this repeats the height limit as y >= 255 - height.
        if (((block = world.getBlockState(x, y - 1, z)) != Blocks.grass && block != Blocks.dirt && block != Blocks.farmland) || y >= 256 - treeHeight - 1) {
            return false;
        }
        setBlock(world, x, y - 1, z, Blocks.dirt);
        for (int level = y - 3 + treeHeight; level <= y + treeHeight; ++level) {
            final int offset = level - (y + treeHeight);
            // Java integer division truncates toward zero, so offsets -3, -2, -1 and 0 give radii
            // 2, 2, 1 and 1.
            final int radius = 1 - offset / 2;
            for (int bx = x - radius; bx <= x + radius; ++bx) {
                final int dx = bx - x;
                for (int bz = z - radius; bz <= z + radius; ++bz) {
                    final int dz = bz - z;
                    // Non-corner blocks are always tried. Corners get a coin flip on the lower
                    // three layers and are never placed on the top layer. nextInt is only drawn
                    // for corners, which shapes the random sequence.
                    if (Math.abs(dx) != radius || Math.abs(dz) != radius || (random.nextInt(2) != 0 && offset != 0)) {
                        final Block block1 = world.getBlockState(bx, level, bz);
                        Block block2 = block1;
                        Block block3 = block1;
                        // Only spots whose material is air or leaves are overwritten. Anything
                        // else is left in place.
                        if (block1.mapColor != Block2.air) {
                            Block block4 = block2;
                            if (block2.mapColor != Block2.leaves) {
                                continue;
                            }
                        }
                        setBlock(world, bx, level, bz, Blocks.leaves, 2);
                    }
                }
            }
        }
        // The trunk stops at y+height-1, so the top leaf layer at y+height has no log under its
        // centre.
        for (int k = 0; k < treeHeight; ++k) {
            final Block block1 = world.getBlockState(x, y + k, z);
            Block block2 = block1;
            Block block3 = block1;
            if (block1.mapColor != Block2.air) {
                Block block4 = block2;
                if (block2.mapColor != Block2.leaves) {
                    continue;
                }
            }
            setBlock(world, x, y + k, z, Blocks.log, 2);
        }
        return true;
    }

    /**
     * notify goes to the superclass. useFlag only enables the extra height.
     */
    public TreeGenerator2(final boolean notify, final boolean useFlag) {
        super(notify);
        this.flag = useFlag;
    }
}

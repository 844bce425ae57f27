/*
 * Places a flat disc of fill block, three layers thick, centred on a given point. It only does so
 * when that point is air. Within the disc it overwrites just two block kinds and leaves every
 * other block as it is.
 */
package unnamed;

import java.util.Random;

public final class SphereBlobFeature extends WorldGenerator {

    private Block fillBlock;
    private int radius;
    private Level chunkSource;
    private KeybindModule colorModel;

    public SphereBlobFeature(final int radius) {
        this.fillBlock = Blocks.FILL_DEFAULT;
        this.radius = radius;
    }

    @Override
    public final boolean generate(final World world, final Random random, final int x, final int y, final int z) {
        // If the start block is not air, nothing is placed and false is returned.
        if (world.getBlockState(x, y, z).mapColor != Block2.AIR) {
            return false;
        }
        // nextInt needs a positive bound, so radius must be at least 3; with radius 5 the disc
        // radius is 2, 3 or 4.
        final int blobRadius = random.nextInt(this.radius - 2) + 2;
        for (int i = x - blobRadius; i <= x + blobRadius; ++i) {
            for (int j = z - blobRadius; j <= z + blobRadius; ++j) {
                final int dx = i - x;
                final int dz = j - z;
                // With blobRadius 3, offset (2,2) gives 8 <= 9 and is filled, while (3,1) gives 10
                // and is skipped.
                if (dx * dx + dz * dz <= blobRadius * blobRadius) {
                    for (int k = y - 1; k <= y + 1; ++k) {
                        final Block blockState = world.getBlockState(i, k, j);
                        if (blockState == Blocks.REPLACEABLE || blockState == Blocks.FILL_DEFAULT) {
                            world.setBlockWithFlags(i, k, j, this.fillBlock, 0, 2);
                        }
                    }
                }
            }
        }
        return true;
    }
}

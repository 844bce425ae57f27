/*
 * Places a small cluster of spheres of the configured block on the ground. generate first steps
 * down from the given height until the block beneath is grass, dirt or stone, and gives up at
 * height 3 or lower. It then stamps up to three spheres, shifting the centre randomly after each
 * one so they overlap into an irregular lump.
 */
package unnamed;

import java.util.Random;

public final class BlobFeature extends WorldGenerator {

    private SkinTexture skinTexture;

    @Override
    public final boolean generate(World world, Random random, int n, int n2, int n3) {
        // move down until a block of one of the accepted kinds lies below
        while (n2 > 3) {
            if (!world.isAir(n, n2 - 1, n3)) {
                final Block getBlockState = world.getBlockState(n, n2 - 1, n3);
                if (getBlockState == Blocks.grass || getBlockState == Blocks.dirt || getBlockState == Blocks.stone) {
                    break;
                }
            }
            --n2;
        }
        if (n2 <= 3) {
            return false;
        }
        final int n4 = this.radius;
        // A negative radius places nothing but still returns true.
        for (int n5 = 0; n4 >= 0 && n5 < 3; ++n5) {
            final int n6 = n4 + random.nextInt(2);
            final int n7 = n4 + random.nextInt(2);
            final int n8 = n4 + random.nextInt(2);
            // The fill radius is the mean of the three axis extents plus 0.5. With extents 1, 2
            // and 1 it is 4 × 0.333 + 0.5 ≈ 1.83, so the sphere is also cut off by the smaller box
            // extents.
            final float n9 = (n6 + n7 + n8) * 0.333f + 0.5f;
            for (int n10 = n - n6; n10 <= n + n6; ++n10) {
                for (int n11 = n3 - n8; n11 <= n3 + n8; ++n11) {
                    for (int n12 = n2 - n7; n12 <= n2 + n7; ++n12) {
                        final float n13 = (float) (n10 - n);
                        final float n14 = (float) (n11 - n3);
                        final float n15 = (float) (n12 - n2);
                        if (n13 * n13 + n14 * n14 + n15 * n15 <= n9 * n9) {
                            world.setBlockWithFlags(n10, n12, n11, this.block, 0, 4);
                        }
                    }
                }
            }
            // For radius 2 the shift is -3 + nextInt(6), which gives -3 to 2 blocks.
            n += -(n4 + 1) + random.nextInt(2 + (n4 << 1));
            n3 += -(n4 + 1) + random.nextInt(2 + (n4 << 1));
            n2 += 0 - random.nextInt(2);
        }
        return true;
    }

    private SetTimeCommand setTimeCommand;

    public BlobFeature(Block block, int n) {
        super(false);
        this.block = block;
        this.radius = n;
    }

    private Notification notification;

    private Block block;

    private int radius;
}

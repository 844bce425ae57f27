/*
 * Scatters a small cluster of Blocks.clusterBlock around a point: ten tries each pick a nearby
 * spot and place the block only where the world and the block's check both allow it.
 */
package unnamed;

import java.util.Random;

public final class BlockClusterGenerator extends WorldGenerator
{
    private PathNetwork blockType;
    
    @Override
    public final boolean generate(final World world, final Random random, final int n, final int n2, final int n3) {
        for (int i = 0; i < 10; ++i) {
            // Each difference of two draws spans -7..7 (vertically -3..3) and leans toward 0.
            final int n4 = n + random.nextInt(8) - random.nextInt(8);
            final int n5 = n2 + random.nextInt(4) - random.nextInt(4);
            final int n6 = n3 + random.nextInt(8) - random.nextInt(8);
            if (world.canGenerateAt(n4, n5, n6) && Blocks.clusterBlock.isSolidMapColor(world, n4, n5, n6)) {
                world.setBlock(n4, n5, n6, Blocks.clusterBlock, 0, 2);
            }
        }
        return true;
    }
}

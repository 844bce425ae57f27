/*
 * Scatters up to four copies of a block around a point. It first lowers y past the skipped block
 * kinds. It then tries four random nearby spots and places the block only where there is air and
 * the block's check passes.
 */
package unnamed;

import java.util.Random;

public final class PatchFeature2 extends WorldGenerator
{
    private Block block;
    private SyncedContainer container;
    private BeachBiome sparseArray;
    
    @Override
    public final boolean generate(final World world, final Random random, int x, int y, int z) {
        // move down until the block below is no longer one of the two skipped kinds
        while (true) {
            Block state = world.getBlockState(x, y, z);
            final Block state3 = state;
            final Block state2 = state;
            if (state.mapColor != Block2.AIR && state3.mapColor != Block2.LEAVES) {
                break;
            }
            // Stops at 0 so y never goes negative.
            if (y <= 0) {
                break;
            }
            --y;
        }
        for (int k = 0; k < 4; ++k) {
            // Each offset is the difference of two draws: -7 to 7 on x and z, and -3 to 3 on y.
            final int posX = x + random.nextInt(8) - random.nextInt(8);
            final int posY = y + random.nextInt(4) - random.nextInt(4);
            final int posZ = z + random.nextInt(8) - random.nextInt(8);
            if (world.isAirBlock(posX, posY, posZ) && this.block.canBeConnectedTo(world, posX, posY, posZ)) {
                world.setBlock(posX, posY, posZ, this.block, 0, 2);
            }
        }
        // Returns true even when nothing was placed.
        return true;
    }
    
    public PatchFeature2(final Block block) {
        super();
        this.block = block;
    }
}

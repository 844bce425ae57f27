/*
 * Places a vine block at an empty spot that has air directly above it. It then makes 1500 random
 * tries in a box around and below that spot. A try adds a vine at any spot whose material is air
 * and that touches exactly one vine face, so the vines grow as thin branching strands.
 */
package unnamed;

import java.util.Random;

public final class ClusterGenerator extends WorldGenerator {

    private IndexedPoint point;
    private HostResolverThread resolver;

    @Override
    public final boolean generate(final World world, final Random random, int x, int y, int z) {
        if (!world.isAirBlock(x, y, z)) return false;
        if (world.getBlockState(x, y + 1, z) != Blocks.air) return false;
        world.setBlock(x, y, z, Blocks.vine, 0, 2);
        for (int attempt = 0; attempt < 1500; ++attempt) {
            // Two independent draws make the offset range -7..7, with values near zero more likely
            // than values at the edges.
            int px = x + random.nextInt(8) - random.nextInt(8);
            // The offset is only ever subtracted, so tries fall from y down to y-11 and growth
            // never rises above the seed.
            int py = y - random.nextInt(12);
            int pz = z + random.nextInt(8) - random.nextInt(8);
            Block block;
            if ((block = world.getBlockState(px, py, pz)).mapColor == Block2.air) {
                int count = 0;
                for (int side = 0; side < 6; ++side) {
                    Block neighbor = null;
                    if (side == 0) neighbor = world.getBlockState(px - 1, py, pz);
                    if (side == 1) neighbor = world.getBlockState(px + 1, py, pz);
                    if (side == 2) neighbor = world.getBlockState(px, py - 1, pz);
                    if (side == 3) neighbor = world.getBlockState(px, py + 1, pz);
                    if (side == 4) neighbor = world.getBlockState(px, py, pz - 1);
                    if (side == 5) neighbor = world.getBlockState(px, py, pz + 1);
                    if (neighbor == Blocks.vine) ++count;
                }
                // Requiring exactly one vine neighbour stops strands from merging into clumps; a
                // spot that touches two existing vines stays empty.
                if (count == 1) {
                    world.setBlock(px, py, pz, Blocks.vine, 0, 2);
                }
            }
        }
        // This returns true once the seed vine is placed, even if none of the 1500 tries adds
        // another block.
        return true;
    }
}

/*
 * A rock-material block that is not opaque and drops no items. It grants experience when its drops
 * are processed, creates a FileListPanel as its block entity, and returns Actor.forCapacity(0) as
 * its pick result.
 */
package unnamed;

import java.util.Random;

public final class EmptyBlock extends AbstractBlock {

    private NamePair pattern;
    private BlockFilter filter;
    private PumpkinBlock fireSource;
    private WorldSource worldSource;
    private BlockShape shape;
    private PositionPacket packet;
    private BlockFilterRule rule;

    public EmptyBlock() {
        super(Block2.rock);
    }

    @Override
    public final int getQuantityDropped(Random random) {
        return 0;
    }

    @Override
    public final Actor getItemDropped(int meta, Random random, int fortune) {
        return null;
    }

    @Override
    public final boolean isOpaqueCube() {
        return false;
    }

    @Override
    public final void dropWithChance(World world, int x, int y, int z, int meta, float chance, int fortune) {
        super.dropWithChance(world, x, y, z, meta, chance, fortune);
        // Super runs first, then experience is added: 15 plus two independent nextInt(15) rolls
        // gives 15 to 43. For example, rolls of 3 and 10 give 28.
        this.spawnExperience(world, x, y, z, 15 + world.rand.nextInt(15) + world.rand.nextInt(15));
    }

    @Override
    public final BlockEntity getRegion(int meta) {
        return new FileListPanel();
    }

    @Override
    public final Actor getPickBlock(World world, int x, int y, int z) {
        return Actor.forCapacity(0);
    }

}

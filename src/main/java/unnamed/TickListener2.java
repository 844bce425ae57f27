package unnamed;

/**
 * Dispenses a water or lava bucket: pours the liquid into the block in front when that block is
 * air or not solid, and leaves the empty bucket in the slot; otherwise the bucket is dropped as
 * an item. One instance serves both buckets.
 */
public final class TickListener2 extends ParticleSpawner4
{
    private ParticleSpawner4 fallback = new ParticleSpawner4();

    @Override
    public final ItemStack2 emitParticle(Movable source, ItemStack2 stack)
    {
        Direction facing = DispenserBlock.forDirection(source.getDepth());
        World world = source.getShape();
        int x = source.getColor() + facing.x;
        int y = source.getHeight() + facing.y;
        int z = source.getWidth() + facing.z;

        if (!world.isAirBlock(x, y, z) && world.getBlockState(x, y, z).mapColor.isSolid())
        {
            return this.fallback.convert(source, stack);
        }

        Block liquid = stack.item == SymbolRegistry.lavaBucket ? Blocks.flowingLava : Blocks.flowingWater;
        world.setBlock(x, y, z, liquid, 0, 3);
        stack.item = SymbolRegistry.bucket;
        stack.count = 1;
        return stack;
    }
}

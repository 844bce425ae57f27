package unnamed;

public final class CollisionChecker extends ParticleSpawner4
{
    private ParticleSpawner4 fallback = new ParticleSpawner4();

    @Override
    public final ItemStack2 emitParticle(final Movable phantom, final ItemStack2 itemStack)
    {
        final Direction facing = DispenserBlock.fromId(phantom.getDepth());
        final World world = phantom.getShape();
        // The spawn point is 1.125 blocks out from the source along its facing.
        final double d0 = phantom.getZ() + facing.xStep * 1.125F;
        final double d1 = phantom.getX() + facing.yStep * 1.125F;
        final double d2 = phantom.getY() + facing.zStep * 1.125F;
        // The block directly in front decides whether and how high the cart is placed: on a rail
        // there, or on a rail one block down.
        final int i = phantom.getColor() + facing.xStep;
        final int j = phantom.getHeight() + facing.yStep;
        final int k = phantom.getWidth() + facing.zStep;
        final Block iblockstate = world.getBlockState(i, j, k);
        double d3;
        if (RailBaseBlock.isPlaceable(iblockstate))
        {
            d3 = 0.0;
        }
        else
        {
            // Otherwise only air with a rail beneath it allows spawning; anything else goes to the
            // fallback.
            if (iblockstate.mapColor != Block2.air || !RailBaseBlock.isPlaceable(world.getBlockState(i, j - 1, k)))
            {
                return fallback.convert(phantom, itemStack);
            }
            // Air with a rail below: spawn one block lower
            d3 = -1.0;
        }
        final EntityBoat entityboat = EntityBoat.createByType(world, d0, d1 + d3, d2, ((MinecartItem)itemStack.item).signVariant);
        if (itemStack.hasDisplayName())
        {
            entityboat.customName = itemStack.getDisplayName();
        }
        world.addEntity(entityboat);
        // One item is split off for each boat spawned, and the same stack is returned.
        itemStack.split(1);
        return itemStack;
    }

    @Override
    public final void playEvent(final Movable source)
    {
        source.getShape().playEvent(1000, source.getColor(), source.getHeight(), source.getWidth(), 0);
    }
}

package unnamed;

/**
 * Dispenses TNT: one item becomes a primed TNT centred in the block in front, with the fuse sound.
 */
public final class ParticleSpawner3 extends ParticleSpawner4
{
    @Override
    public final ItemStack2 emitParticle(Movable source, ItemStack2 stack)
    {
        Direction facing = DispenserBlock.forDirection(source.getDepth());
        World world = source.getShape();
        int x = source.getColor() + facing.x;
        int y = source.getHeight() + facing.y;
        int z = source.getWidth() + facing.z;
        PrimedTnt tnt = new PrimedTnt(world, (float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F, (LivingEntity)null);
        world.addEntity(tnt);
        world.playSound(tnt, StringTable5.stringTable[679], 1.0F, 1.0F);
        stack.split(1);
        return stack;
    }
}

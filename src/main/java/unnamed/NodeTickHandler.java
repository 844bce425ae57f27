/*
 * Dispense behaviour that acts on the block in front of the source. If that block is empty it
 * places fire and damages the item by 1. If it is TNT it triggers the TNT and clears the block.
 * Otherwise it fails. The active flag carries the outcome from emitParticle to playEvent, so
 * playEvent must run after emitParticle on this same instance.
 */
package unnamed;

public final class NodeTickHandler extends ParticleSpawner4
{
    private boolean active = true;

    @Override
    public final ItemStack2 emitParticle(Movable movable, ItemStack2 par1ItemStack)
    {
        // The flag is reset on every call so that an earlier failure does not carry over.
        this.active = true;

        Direction vector3 = DispenserBlock.forFacing(movable.getDepth());
        World   world1 = movable.getWorld();
        int     i = movable.getColor() + vector3.x;
        int     j = movable.getHeight() + vector3.y;
        int     k = movable.getWidth() + vector3.z;

        if (world1.isEmptyAt(i, j, k))
        {
            world1.setBlock(i, j, k, Blocks.FIRE);

            if (par1ItemStack.attemptDamage(1, world1.rand))
            {
                // When attemptDamage reports that the item broke, the stack count is set to zero.
                par1ItemStack.count = 0;
            }
        }
        else if (world1.getBlockState(i, j, k) == Blocks.tnt)
        {
            Blocks.tnt.onBlockAdded(world1, i, j, k, 1);
            world1.setBlockDefault(i, j, k);
        }
        else
        {
            this.active = false;
        }

        return par1ItemStack;
    }

    @Override
    public final void playEvent(Movable source)
    {
        if (active)
        {
            // Effect 1000 is played after a success and effect 1001 after a failure.
            source.getWorld().playAuxEffect(1000, source.getColor(), source.getHeight(), source.getWidth(), 0);
        }
        else
        {
            source.getWorld().playAuxEffect(1001, source.getColor(), source.getHeight(), source.getWidth(), 0);
        }
    }
}

/*
 * When the stack's damage is 15, applies DyeItem.useOn to the block one step from the source in
 * its facing direction. The result is stored in enabled. playEvent reads that flag later to choose
 * aux effect 1000 or 1001, so it reflects the last emitParticle call. Any other stack goes to the
 * superclass.
 */
package unnamed;

public final class InstructionEmitter extends ParticleSpawner4
{
	    private boolean enabled = true;

    @Override
    public final ItemStack2 emitParticle(Movable source, ItemStack2 stack)
    {
        if (stack.damage == 15)
        {
            // Reset on each call, so a single failure does not persist past the next success.
            this.enabled = true;
            Direction enumfacing = DispenserBlock.fromIndex(source.getDepth());
            World iblockaccess = source.getShape();
            // Target is the source position moved one step in the facing direction. With dx of 1,
            // (4, 64, 7) becomes (5, 64, 7).
            int i = source.getColor() + enumfacing.dx;
            int j = source.getHeight() + enumfacing.dy;
            int k = source.getWidth() + enumfacing.dz;

            if (DyeItem.useOn(stack, iblockaccess, i, j, k))
            {
                if (!iblockaccess.isClientSide)
                {
                    // Effect 2005 is played only when the world is not client side.
                    iblockaccess.playAuxEffect(2005, i, j, k, 0);
                }
            }
            else
            {
                this.enabled = false;
            }

            // The stack is returned whether useOn succeeded or not.
            return stack;
        }
        else
        {
            return super.emitParticle(source, stack);
        }
    }

    @Override
    public final void playEvent(Movable source)
    {
        if (this.enabled)
        {
            source.getShape().playAuxEffect(1000, source.getColor(), source.getHeight(), source.getWidth(), 0);
        }
        else
        {
            source.getShape().playAuxEffect(1001, source.getColor(), source.getHeight(), source.getWidth(), 0);
        }
    }
}

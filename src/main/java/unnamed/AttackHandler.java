/*
 * Equips a single item onto a living entity standing in the block in front of a facing source. The
 * facing comes from the source's getDepth value, and the target block is the source position plus
 * that direction's offsets. When no entity there matches, the inherited emitParticle handles the
 * stack instead.
 */
package unnamed;

import java.util.List;

public final class AttackHandler extends ParticleSpawner4
{
    @Override
    public final ItemStack2 emitParticle(final Movable worldIn, final ItemStack2 stack) {
        final Direction iblockstate = DispenserBlock.getDirection(worldIn.getDepth());
        final int i = worldIn.getColor() + iblockstate.offsetX;
        final int j = worldIn.getHeight() + iblockstate.offsetY;
        final int k = worldIn.getWidth() + iblockstate.offsetZ;
        final BoundingBox axisalignedbb = BoundingBox.fromBounds(i, j, k, i + 1, j + 1, k + 1);
        // The box covers exactly one block, and the filter built from the stack decides which
        // entities qualify; only the first one in the list is used.
        final List llist = worldIn.getWorld().getEntitiesOfClass(LivingEntity.class, axisalignedbb, new EquipableEntityFilter(stack));
        if (llist.size() > 0) {
            final LivingEntity entitylivingbase = (LivingEntity) llist.get(0);
            // Players get the slot index minus one: an index of 3 becomes 2 for a player and stays
            // 3 for any other entity.
            final int l = (entitylivingbase instanceof AbstractPlayer) ? 1 : 0;
            final int i2 = CreatureEntity.getArmorSlotIndex(stack);
            // The entity gets a copy holding one item, so the original stack is not shared with
            // it.
            final ItemStack2 itemstack = stack.copy();
            itemstack.count = 1;
            entitylivingbase.setEquipmentAt(i2 - l, itemstack);
            if (entitylivingbase instanceof CreatureEntity) {
                final CreatureEntity entityliving = (CreatureEntity) entitylivingbase;
                // The drop chance is indexed by the unshifted slot index and set to 2.0.
                entityliving.dropChances[i2] = 2.0f;
            }
            final ItemStack2 itemStack = stack;
            // The given stack loses one item and is returned with the remainder.
            --itemStack.count;
            return stack;
        }
        return super.emitParticle(worldIn, stack);
    }
}

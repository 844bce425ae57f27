package unnamed;

/**
 * Takes the living entities that could put on the given piece of armour: alive, with that armour
 * slot empty, and, for creatures, only those that pick up what they find.
 */
public final class EquipableEntityFilter implements EntityFilter {
    private final ItemStack2 stack;

    public EquipableEntityFilter(ItemStack2 stack) {
        this.stack = stack;
    }

    @Override
    public boolean test(Entity entity) {
        if (!(entity instanceof LivingEntity) || !entity.isEntityAlive()) {
            return false;
        }
        LivingEntity living = (LivingEntity)entity;
        if (living.getEquipmentAt(CreatureEntity.getArmorSlotIndex(this.stack)) != null) {
            return false;
        }
        return !(living instanceof CreatureEntity) || ((CreatureEntity)living).canPickUpLoot;
    }
}

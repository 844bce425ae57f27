package unnamed;

/**
 * The name tag: a renamed tag used on a mob gives it that name and keeps it from despawning.
 */
public final class NameTagActor extends Actor {
    public NameTagActor() {
        this.behavior = Opcode.fallbackOpcode;
    }

    @Override
    public final boolean interactWithEntity(ItemStack2 stack, AbstractPlayer player, LivingEntity target) {
        if (!stack.hasDisplayName()) {
            return false;
        }
        if (target instanceof CreatureEntity) {
            CreatureEntity mob = (CreatureEntity)target;
            mob.setCustomName(stack.getDisplayName());
            mob.persistenceRequired = true;
            --stack.count;
            return true;
        }
        return super.interactWithEntity(stack, player, target);
    }
}

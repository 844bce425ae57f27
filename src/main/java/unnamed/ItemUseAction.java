/*
 * Using a named item stack on a creature copies the stack's display name to the creature, marks
 * the creature persistent and uses up one item. Other living targets go to the superclass.
 */
package unnamed;

public final class ItemUseAction extends Actor {

    private DesertWellFeature flag;
    private Angles effect;
    private ColorGradient condition;

    public ItemUseAction() {
        this.behavior = Opcode.mapOpcode;
    }

    @Override
    public final boolean interactWithEntity(ItemStack2 itemstack, AbstractPlayer player, LivingEntity living) {
        // An unnamed stack fails at once and returns false without asking the superclass.
        if(!itemstack.hasDisplayName())
            return false;
        if(living instanceof CreatureEntity) {
            CreatureEntity creature = (CreatureEntity) living;
            creature.setCustomName(itemstack.getDisplayName());
            creature.persistenceRequired = true;
            --itemstack.count;
            return true;
        }

        return super.interactWithEntity(itemstack, player, living);
    }
}

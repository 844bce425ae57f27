/*
 * A thorns-style torso armor enchantment: when it is applied, it may hurt the other entity and it
 * wears down the enchanted item.
 */
package unnamed;

import java.util.Random;

public final class ThornsEnchantment extends Enchantment {

    private StatusPacketHandler audioHandle;
    private NodeRef playerSound;
    private GuiScreenHandler mobInventory;
    private TextUtil worldCache;
    private RegistryEntry levelStorage;

    @Override
    public final int getMinEnchantability(int level) {
        // Level 1 needs 10 and each extra level adds 20, so level 3 needs 50.
        return 10 + 20 * (level - 1);
    }

    @Override
    public final void applyTo(LivingEntity living, Entity entity, int level) {
        LivingEntity livingCopy = living;
        Random random = living.random;
        ItemStack2 stack = EnchantmentHelper.getEnchantedItem(Enchantment.thorns, living);
        // The trigger chance is 0.15 per level, so level 2 fires when the float is below 0.30; a
        // level of 0 or less never fires.
        if ((level > 0 && random.nextFloat() < 0.15F * level ? 1 : 0) != 0) {
            // Levels above 10 deal level minus 10, so level 12 deals 2; lower levels deal a random
            // 1 to 4.
            entity.damageEntity(DamageSource.entityMagic((Entity) living), level > 10 ? level - 10 : 1 + random.nextInt(4));
            entity.playSound(StringTable5.stringTable[864], 0.5F, 1.0F);
            if (stack != null) {
                // A triggered hit wears the item by 3, while a non-triggering call wears it by 1.
                stack.damageItem(3, living);
                return;
            }
        } else if (stack != null) {
            stack.damageItem(1, living);
        }
    }

    @Override
    public final int getMaxEnchantability(int level) {
        // Adds 50 to the superclass minimum rather than to this class's override.
        return super.getMinEnchantability(level) + 50;
    }

    @Override
    public final int getMaxLevel() {
        return 3;
    }

    @Override
    public final boolean canApply(ItemStack2 stack) {
        ItemStack2 stackCopy = stack;
        // ArmorItem items are always accepted; anything else falls back to the superclass
        // rule.
        if (!(stack.item instanceof ArmorItem)
                && !super.canApply(stack)) {
            return false;
        }
        return true;
    }

    public ThornsEnchantment(int weight, int maxLevel) {
        // Limits the enchantment to the torso armor slot group and takes its name from a
        // string-table entry.
        super(weight, maxLevel, Enchantments.armorTorso);
        String effectName = StringTable5.stringTable[863];
        name = effectName;
    }
}

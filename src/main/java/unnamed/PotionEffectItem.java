/*
 * Item with two listed variants whose eaten effects depend on stack damage. Regeneration is always
 * added on the server. Damage above zero adds strength, resistance and fire resistance, while
 * damage 0 defers to the parent. Damage above zero also gives EPIC rarity and the glint, and
 * damage 0 gives RARE and none.
 */
package unnamed;

import java.util.List;

public final class PotionEffectItem extends PotionItem2 {

    private IndexedElementCallable indexed;

    private EffectTable effects;

    @Override
    public final void addVariants(Actor item, Opcode tab, List list) {
        // Two entries are added, differing only in the last constructor argument, 0 and 1.
        list.add(new ItemStack2(item, 1, 0));
        list.add(new ItemStack2(item, 1, 1));
    }

    @Override
    public final void tryApplyEffect(ItemStack2 stack, World world, AbstractPlayer entity) {
        // Effects are only applied when not on the client side. Regeneration applies to every
        // damage value.
        if (!world.isClientSide) {
            entity.addEffect(new ItemSlot(Potion.regenerationEffect.potionId, 2400, 0));
        }

        // The client-side check is repeated here so the extra effects are also added only on the
        // server.
        if (stack.damage > 0) {
            if (!world.isClientSide) {
                entity.addEffect(new ItemSlot(Potion.strengthEffect.potionId, 600, 4));
                entity.addEffect(new ItemSlot(Potion.resistanceEffect.potionId, 6000, 0));
                entity.addEffect(new ItemSlot(Potion.fireResistanceEffect.potionId, 6000, 0));
            }
        } else {
            // For damage 0 this runs after regeneration was already added, so plain stacks get
            // both.
            super.tryApplyEffect(stack, world, entity);
        }
    }

    public PotionEffectItem(int itemId, float maxStackSize, boolean flag) {
        super(itemId, maxStackSize, flag);
        // Set after super so that it replaces whatever the parent constructor left.
        this.hasSubtypes = true;
    }

    @Override
    public final ItemRarity getRarity(ItemStack2 stack) {
        // Keep this in step with hasEffect: both treat damage above zero as the enhanced form.
        if (stack.damage == 0) {
            return ItemRarity.RARE;
        }
        return ItemRarity.EPIC;
    }

    @Override
    public final boolean hasEffect(ItemStack2 stack) {
        // Example: damage 1 gives true here and EPIC from getRarity; damage 0 gives false and
        // RARE.
        return stack.damage > 0;
    }

}

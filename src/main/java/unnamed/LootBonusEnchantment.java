/*
 * An enchantment with three levels whose name key depends on its group, and which cannot be paired
 * with an enchantment sharing silk touch's effect id.
 */
package unnamed;

public final class LootBonusEnchantment extends Enchantment {

    private LevelMode mode;
    private PathingTask range;


    @Override
    public final int getMaxLevel() {
        return 3;
    }


    @Override
    public final int getMinEnchantability(final int level) {
        // Level 1 needs 15 and level 3 needs 15 + 2 * 9 = 33.
        return 15 + (level - 1) * 9;
    }


    @Override
    public final int getMaxEnchantability(final int level) {
        // Adds 50 to the superclass's minimum for this level, not to this class's own minimum.
        return super.getMinEnchantability(level) + 50;
    }


    public LootBonusEnchantment(final int idx, final int weight, final Enchantments group) {
        super(idx, weight, group);
        // Digger and fishing-rod groups get their own name keys, and every other group shares a
        // third.
        if (group == Enchantments.digger) {
            this.name = ConstantKeys.VALUES[102];
        } else if (group == Enchantments.fishingRod) {
            this.name = ConstantKeys.VALUES[103];
        } else {
            this.name = ConstantKeys.VALUES[104];
        }
    }


    @Override
    public final boolean canApplyTogether(final Enchantment ench) {
        // Incompatible only when the base check agrees and the other effect's id differs from
        // Enchantment.silkTouch.effectId.
        return super.canApplyTogether(ench) && ench.effectId != Enchantment.silkTouch.effectId;
    }
}

/*
 * Enchantment that applies to any damageable stack or to whatever the parent allows, with levels
 * up to 3.
 */
package unnamed;

import java.util.Random;

public final class UnbreakingEnchantment extends Enchantment {

    public final boolean canApply(ItemStack2 itemstack) {
        return itemstack.isDamageable() || super.canApply(itemstack);
    }

    public UnbreakingEnchantment(int i, int j) {
        super(i, j, Enchantments.breakable);
        name = StringTable4.strings[151];
    }

    @Override
    public final int getMaxLevel() {
        return 3;
    }

    @Override
    public final int getMaxEnchantability(int i) {
        return super.getMinEnchantability(i) + 50;
    }

    // returns false when the effect is skipped for this stack
    public static boolean canSpawn(ItemStack2 itemstack, int i, Random random) {
        if ((itemstack.item instanceof ArmorItem) && random.nextFloat() < 0.6F) {
            return false;
        }

        return random.nextInt(i + 1) > 0;
    }

    @Override
    public final int getMinEnchantability(int i) {
        // Level 1 needs 5 and each further level adds 8, so level 3 gives 21; the maximum is that
        // plus 50.
        return 5 + (i - 1 << 3);
    }
}

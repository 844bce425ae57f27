/*
 * Bow enchantment with up to five levels, whose enchantability window starts at 1 plus ten per
 * level above the first and spans fifteen points.
 */
package unnamed;

public final class PowerEnchantment extends Enchantment
{
    public PowerEnchantment(int i, int j)
    {
        super(i, j, Enchantments.bow);
        name = ElementStrings.strings[152];
    }

    @Override
    public final int getMinEnchantability(int i)
    {
        // Level 1 gives 1 and level 5 gives 41.
        return 1 + (i - 1) * 10;
    }

    @Override
    public final int getMaxEnchantability(int i)
    {
        // For example, level 3 spans 21 to 36.
        return getMinEnchantability(i) + 15;
    }

    @Override
    public final int getMaxLevel()
    {
        return 5;
    }
}

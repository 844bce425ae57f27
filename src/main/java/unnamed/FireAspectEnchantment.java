/*
 * Enchantment with a maximum level of 2, allowed on weapons, with enchantability that rises by 20
 * per level.
 */
package unnamed;

public final class FireAspectEnchantment extends Enchantment
{
    @Override
    public final int getMaxLevel()
    {
        return 2;
    }

    public FireAspectEnchantment(int par1, int par2)
    {
        super(par1, par2, Enchantments.weapon);
        this.name = AttributeStrings.strings[374];
    }

    @Override
    public final int getMaxEnchantability(int par1)
    {
        // This adds 50 to the superclass's getMinEnchantability, not to this class's override
        // below.
        return super.getMinEnchantability(par1) + 50;
    }

    @Override
    public final int getMinEnchantability(int par1)
    {
        // Level 1 gives 10 and level 2 gives 30.
        return 10 + 20 * (par1 - 1);
    }
}

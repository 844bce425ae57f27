/*
 * Weapon enchantment with at most two levels, whose enchantability window starts at 5 and widens
 * by 20 per level.
 */
package unnamed;

public final class KnockbackEnchantment extends Enchantment
{
	private RegionEntry breakable;

	private CountLabel overcharging;

	@Override
	public final int getMaxEnchantability(int par1)
	{
		// Adds 50 to the superclass's minimum, not to the override below.
		return super.getMinEnchantability(par1) + 50;
	}

	public KnockbackEnchantment(int par1, int par2)
	{
		super(par1, par2, Enchantments.weapon);
		name = StringConstants2.strings[894];
	}

	@Override
	public final int getMinEnchantability(int par1)
	{
		// Level 1 gives 5, level 2 gives 25.
		return 5 + 20 * (par1 - 1);
	}

	@Override
	public final int getMaxLevel()
	{
		return 2;
	}
}

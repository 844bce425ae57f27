package unnamed;

/**
 * Worn on the head, lets the player dig under water as fast as on land.
 */
public final class AquaAffinityEnchantment extends Enchantment
{
    public AquaAffinityEnchantment(int id, int weight)
    {
        super(id, weight, Enchantments.armorHead);
        this.name = LiteralStrings.literals[378];
    }

    @Override
    public int getMinEnchantability(int level)
    {
        return 1;
    }

    @Override
    public int getMaxEnchantability(int level)
    {
        return this.getMinEnchantability(level) + 40;
    }

    @Override
    public int getMaxLevel()
    {
        return 1;
    }
}

package unnamed;

/**
 * Adds up the damage protection that each enchantment on a set of stacks gives against one
 * damage source.
 */
public final class TotalAccumulator implements BlockAction
{
    public int total;
    public DamageSource scorer;

    @Override
    public final void accept(Enchantment enchantment, int level)
    {
        this.total += enchantment.calcModifierDamage(level, this.scorer);
    }

    public TotalAccumulator(Object ignored)
    {
    }
}

/*
 * An entry built from a stack and a weight that hands out modified copies of that stack,
 * optionally damaged and enchanted according to its public fields.
 */
package unnamed;

import java.util.Random;

public final class WeightedRandomItem extends StateHolder8
{
    public boolean shuffleEnchants;
    public float randomChance;
    private ItemStack2 pool;

    public WeightedRandomItem(ItemStack2 stack, int weight)
    {
        super(weight);
        pool = stack;
    }

    /**
     * Creates a randomized ItemStack2 from this entry
     */
    public final ItemStack2 createRandomized(Random random)
    {
        ItemStack2 stack = pool.copy();

        // Requiring a positive product keeps nextInt's bound above zero; e.g. randomChance 0.5 on
        // a max damage of 100 gives maxDamage 50, and damage is then clamped into 1..50.
        if (randomChance > 0.0F && (int)(randomChance * pool.getMaxDamage()) > 0)
        {
            int maxDamage = (int)(randomChance * pool.getMaxDamage());
            int damage = stack.getMaxDamage() - random.nextInt(random.nextInt(maxDamage) + 1);

            if (damage > maxDamage)
            {
                damage = maxDamage;
            }

            if (damage <= 0)
            {
                damage = 1;
            }

            stack.setItemDamage(damage);
        }

        if (shuffleEnchants)
        {
            EnchantmentHelper.enchantItem(random, stack, 30);
        }

        return stack;
    }
}

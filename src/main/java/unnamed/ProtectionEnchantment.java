package unnamed;

/**
 * Armor protection of one kind: 0 against all damage, 1 fire, 2 falls, 3 explosions and
 * 4 projectiles.
 */
public final class ProtectionEnchantment extends Enchantment
{
    private static final int[] baseEnchantability = new int[] {1, 10, 5, 5, 3};
    private static final int[] levelEnchantability = new int[] {11, 8, 6, 8, 6};
    private static final int[] thresholdEnchantability = new int[] {20, 12, 10, 12, 15};

    public final int protectionType;

    public ProtectionEnchantment(int id, int weight, int protectionType)
    {
        super(id, weight, protectionType == 2 ? Enchantments.armorFeet : Enchantments.armor);
        this.protectionType = protectionType;
        this.name = "protection" + protectionType;
    }

    @Override
    public int getMinEnchantability(int level)
    {
        return baseEnchantability[this.protectionType] + (level - 1) * levelEnchantability[this.protectionType];
    }

    @Override
    public int getMaxEnchantability(int level)
    {
        return this.getMinEnchantability(level) + thresholdEnchantability[this.protectionType];
    }

    @Override
    public int getMaxLevel()
    {
        return 4;
    }

    /**
     * Points taken off damage of this enchantment's kind; damage that even creative players take
     * is not reduced.
     */
    @Override
    public int calcModifierDamage(int level, DamageSource source)
    {
        if (source.creativeAllowed)
        {
            return 0;
        }

        float points = (float)(6 + level * level) / 3.0F;
        return this.protectionType == 0 ? MathHelper.floor(points * 0.75F)
            : (this.protectionType == 1 && source.fireDamage ? MathHelper.floor(points * 1.25F)
            : (this.protectionType == 2 && source == DamageSource.fall ? MathHelper.floor(points * 2.5F)
            : (this.protectionType == 3 && source.isExplosion() ? MathHelper.floor(points * 1.5F)
            : (this.protectionType == 4 && source.projectile ? MathHelper.floor(points * 1.5F) : 0))));
    }

    /**
     * Two protections of different kinds go together only when one of them is feather falling.
     */
    @Override
    public boolean canApplyTogether(Enchantment other)
    {
        if (other instanceof ProtectionEnchantment)
        {
            ProtectionEnchantment protection = (ProtectionEnchantment)other;
            return protection.protectionType == this.protectionType ? false
                : this.protectionType == 2 || protection.protectionType == 2;
        }

        return super.canApplyTogether(other);
    }

    /**
     * Fire protection on the entity's worn items shortens its burning: 15 percent of the ticks per
     * level of the best piece.
     */
    public static int getFireTimeForEntity(Entity entity, int ticks)
    {
        int level = EnchantmentHelper.getEnchantmentLevel(Enchantment.fireProtection.effectId, entity.getLastActiveItems());

        if (level > 0)
        {
            ticks -= MathHelper.floorFloat((float)ticks * (float)level * 0.15F);
        }

        return ticks;
    }
}

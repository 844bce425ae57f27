package unnamed;

/**
 * How much of an explosion's push reaches an entity through its armour: each level of blast
 * protection on the best piece worn takes off 15 percent, so that level 7 and above stop it.
 */
public final class TieredArmor {
    private TieredArmor() {
    }

    public static double reduceDamageDouble(Entity entity, double push) {
        int level = EnchantmentHelper.getEnchantmentLevel(Enchantment.blastProtection.effectId, entity.getLastActiveItems());
        if (level > 0) {
            push -= push * (double)((float)level * 0.15F);
        }
        return push < 0.0D ? 0.0D : push;
    }
}

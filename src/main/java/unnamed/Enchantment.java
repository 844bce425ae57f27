package unnamed;

import java.util.ArrayList;

/**
 * Base of every enchantment. Each one is stored in enchantments under its effectId when it is
 * built; the subclasses give the level ranges, the items they fit and their hooks.
 */
public class Enchantment
{
    public static final Enchantment[] enchantments = new Enchantment[256];

    public static final Enchantment protection = new ProtectionEnchantment(0, 10, 0);
    public static final Enchantment fireProtection = new ProtectionEnchantment(1, 5, 1);
    public static final Enchantment featherFalling = new ProtectionEnchantment(2, 5, 2);
    public static final Enchantment blastProtection = new ProtectionEnchantment(3, 2, 3);
    public static final Enchantment projectileProtection = new ProtectionEnchantment(4, 5, 4);
    public static final Enchantment respiration = new RespirationEnchantment(5, 2);
    public static final Enchantment aquaAffinity = new AquaAffinityEnchantment(6, 2);
    public static final Enchantment thorns = new ThornsEnchantment(7, 1);
    public static final Enchantment sharpness = new DamageEnchantment(16, 10, 0);
    public static final Enchantment smite = new DamageEnchantment(17, 5, 1);
    public static final Enchantment baneOfArthropods = new DamageEnchantment(18, 5, 2);
    public static final Enchantment knockback = new KnockbackEnchantment(19, 5);
    public static final Enchantment fireAspect = new FireAspectEnchantment(20, 2);
    public static final Enchantment looting = new LootBonusEnchantment(21, 2, Enchantments.weapon);
    public static final Enchantment efficiency = new EfficiencyEnchantment(32, 10);
    public static final Enchantment silkTouch = new SilkTouchEnchantment(33, 1);
    public static final Enchantment unbreaking = new UnbreakingEnchantment(34, 5);
    public static final Enchantment fortune = new LootBonusEnchantment(35, 2, Enchantments.digger);
    public static final Enchantment power = new PowerEnchantment(48, 10);
    public static final Enchantment punch = new PunchEnchantment(49, 2);
    public static final Enchantment flame = new FlameEnchantment(50, 2);
    public static final Enchantment infinity = new InfinityEnchantment(51, 1);
    public static final Enchantment luckOfTheSea = new LootBonusEnchantment(61, 2, Enchantments.fishingRod);
    public static final Enchantment lure = new XpLevelCostTable(62, 2, Enchantments.fishingRod);

    /**
     * Every registered enchantment in id order, with the empty ids left out; the creative tabs
     * list a book for each.
     */
    public static final Enchantment[] all;

    public final int effectId;
    public final int level;
    public Enchantments type;
    protected String name;

    protected Enchantment(int effectId, int level, Enchantments type)
    {
        this.effectId = effectId;
        this.level = level;
        this.type = type;
        enchantments[effectId] = this;
    }

    /**
     * The highest level this enchantment reaches.
     */
    public int getMaxLevel()
    {
        return 1;
    }

    public int getMinEnchantability(int level)
    {
        return 1 + level * 10;
    }

    public int getMaxEnchantability(int level)
    {
        return this.getMinEnchantability(level) + 5;
    }

    /**
     * Damage points taken off by this enchantment at the given level; none unless overridden.
     */
    public int calcModifierDamage(int level, DamageSource source)
    {
        return 0;
    }

    /**
     * Extra attack damage against the given kind of target; none unless overridden.
     */
    public float getMultiplier(int level, MaterialType material)
    {
        return 0.0F;
    }

    /**
     * True when both may stand on one item; an enchantment never goes with itself.
     */
    public boolean canApplyTogether(Enchantment other)
    {
        return this != other;
    }

    public String getName()
    {
        return "enchantment." + this.name;
    }

    public String getName(int level)
    {
        return LocalizedStrings.translate(this.getName()) + " "
            + LocalizedStrings.translate("enchantment.level." + level);
    }

    public boolean canApply(ItemStack2 stack)
    {
        return this.type.canApply(stack.item);
    }

    /**
     * Runs for each of the attacker's enchantments when it hits the target.
     */
    public void accept(LivingEntity attacker, Entity target, int level)
    {
    }

    /**
     * Runs for each of the user's enchantments when the attacker hurts it.
     */
    public void applyTo(LivingEntity user, Entity attacker, int level)
    {
    }

    static
    {
        ArrayList list = new ArrayList();
        Enchantment[] registered = enchantments;

        for (int i = 0; i < registered.length; ++i)
        {
            if (registered[i] != null)
            {
                list.add(registered[i]);
            }
        }

        all = (Enchantment[])list.toArray(new Enchantment[0]);
    }
}

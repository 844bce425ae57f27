package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The kinds of fish, by item damage value: their name key, the food and saturation they give raw
 * (survival) and cooked (creative), and whether they can be cooked (creativeOnly). SPECIAL is the
 * one that poisons when eaten.
 */
public enum OptionMode {
    COD(0, "cod", 2, 0.1F, 5, 0.6F),
    SALMON(1, "salmon", 2, 0.1F, 6, 0.8F),
    CLOWNFISH(2, "clownfish", 1, 0.1F),
    SPECIAL(3, "pufferfish", 1, 0.1F);

    private static final Map byDamage = new HashMap();
    public final int damage;
    public final String key;
    public FloatStatsProvider defaultStats;
    public FloatStatsProvider stats;
    public final int survivalValue;
    public final float survivalPower;
    public final int creativeValue;
    public final float creativePower;
    public boolean creativeOnly = false;

    private OptionMode(int damage, String key, int survivalValue, float survivalPower, int creativeValue, float creativePower) {
        this.damage = damage;
        this.key = key;
        this.survivalValue = survivalValue;
        this.survivalPower = survivalPower;
        this.creativeValue = creativeValue;
        this.creativePower = creativePower;
        this.creativeOnly = true;
    }

    private OptionMode(int damage, String key, int survivalValue, float survivalPower) {
        this.damage = damage;
        this.key = key;
        this.survivalValue = survivalValue;
        this.survivalPower = survivalPower;
        this.creativeValue = 0;
        this.creativePower = 0.0F;
        this.creativeOnly = false;
    }

    /** The kind with this damage value; unknown values give COD. */
    public static OptionMode fromIndex(int damage) {
        OptionMode mode = (OptionMode) byDamage.get(Integer.valueOf(damage));
        return mode == null ? COD : mode;
    }

    public static OptionMode fromItem(ItemStack2 stack) {
        return fromIndex(stack.damage);
    }

    static {
        for (OptionMode mode : values()) {
            byDamage.put(Integer.valueOf(mode.damage), mode);
        }
    }
}

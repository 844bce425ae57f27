package unnamed;

/**
 * The brewing effects the ingredient items carry (Actor.setSource). Like the string tables, each
 * holds its own name, so distinct effects stay distinct.
 */
public final class BrewingEffects {
    public static final String sugarEffect = "BrewingEffects.sugarEffect";
    public static final String spiderEyeEffect = "BrewingEffects.spiderEyeEffect";
    public static final String fermentedSpiderEyeEffect = "BrewingEffects.fermentedSpiderEyeEffect";
    public static final String speckledMelonEffect = "BrewingEffects.speckledMelonEffect";
    public static final String blazePowderEffect = "BrewingEffects.blazePowderEffect";
    public static final String magmaCreamEffect = "BrewingEffects.magmaCreamEffect";
    public static final String redstoneEffect = "BrewingEffects.redstoneEffect";
    public static final String glowstoneEffect = "BrewingEffects.glowstoneEffect";
    public static final String gunpowderEffect = "BrewingEffects.gunpowderEffect";
    public static final String goldenCarrotEffect = "BrewingEffects.goldenCarrotEffect";
}

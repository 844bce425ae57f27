/*
 * A fixed set of named instances created once during static initialisation, each with a name and
 * an integer id. Equality and hashCode use the id alone, so instances sharing an id, such as
 * POWER_SIGNAL and VARIANT_5 (both 1), count as equal. The static block also fills lookup maps
 * keyed by name and by instance.
 */
package unnamed;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

public final class Variant
{
    private NetherrackBlock entity;
    public String name;
    private static Map byName;
    private static Variant aggressive;
    /**
     * Initialised by its declaration, which runs before the static block below, so the arrays
     * built there see it already set.
     */
    public static Variant VARIANT_0 = new Variant(LocalizedStrings.strings[8], 0);
    private CaveBlockMap displayListCache;
    private static Variant VARIANT_7;
    private static Variant[] variantArray;
    public static Variant FIRST_VARIANT;
    private static Variant VARIANT_9;
    private static Variant VARIANT_6;
    private static Variant VARIANT_5;
    private VariantInfo info;
    public static Variant POWER_SIGNAL = new Variant(LocalizedStrings.strings[9], 1);
    private static Variant[] valuesCopy;
    private static Map colorByVariant;
    private ServiceRegistry2 serviceRegistry;
    public static Variant VARIANT_4;
    public static Variant VARIANT_3;
    private static Variant[] allVariants;
    private static Variant VARIANT_8;
    private EffectsHud effectsHud;
    private static Map idByVariant;
    private int id;

    public final int hashCode()
    {
        return this.id;
    }

    public final String toString()
    {
        return this.name;
    }

    public final boolean equals(Object other)
    {
        if (!(other instanceof Variant))
        {
            return false;
        }
        else
        {
            Variant otherVariant = (Variant)other;
            // Names are ignored here; FIRST_VARIANT and VARIANT_6 share id 2, and VARIANT_4 and
            // VARIANT_7 share id 4.
            return this.id == otherVariant.id;
        }
    }

    private Variant(String name, int id)
    {
        this.name = name;
        this.id = id;
    }

    static
    {
        FIRST_VARIANT = new Variant(LocalizedStrings.strings[10], 2);
        VARIANT_3 = new Variant(LocalizedStrings.strings[11], 3);
        VARIANT_4 = new Variant(LocalizedStrings.strings[12], 4);
        VARIANT_5 = new Variant(LocalizedStrings.strings[13], 1);
        VARIANT_6 = new Variant(LocalizedStrings.strings[14], 2);
        VARIANT_7 = new Variant(LocalizedStrings.strings[15], 4);
        VARIANT_8 = new Variant(LocalizedStrings.strings[16], 5);
        VARIANT_9 = new Variant(LocalizedStrings.strings[17], 6);
        aggressive = new Variant(LocalizedStrings.strings[18], 7);
        idByVariant = new HashMap<Variant, Integer>();
        Variant[] firstGroup = new Variant[] {VARIANT_0, POWER_SIGNAL, FIRST_VARIANT, VARIANT_3, VARIANT_4};
        Variant[] secondGroup = new Variant[] {VARIANT_5, VARIANT_6, VARIANT_3, VARIANT_7, VARIANT_8, VARIANT_9, aggressive};
        allVariants = new Variant[] {VARIANT_0, POWER_SIGNAL, FIRST_VARIANT, VARIANT_3, VARIANT_4, VARIANT_5, VARIANT_6, VARIANT_7, VARIANT_8, VARIANT_9, aggressive};
        byName = new HashMap<String, Variant>();

        // Keyed by name, so equal-id instances still get separate entries; if two names were
        // equal, the later array entry would replace the earlier one.
        for (int index = 0; index < allVariants.length; ++index)
        {
            Variant variant = allVariants[index];
            byName.put(variant.name, allVariants[index]);
        }

        colorByVariant = new HashMap<Variant, Color>();

        // Keyed by Variant, so an instance equal to an earlier key, like VARIANT_5 after
        // POWER_SIGNAL, replaces the value but keeps the first key, leaving 8 entries for the 11
        // variants.
        for (int index = 0; index < allVariants.length; ++index)
        {
            colorByVariant.put(allVariants[index], Color.black);
        }
    }
}

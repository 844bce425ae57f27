package unnamed;

import java.util.List;

/**
 * One step of the armour status colours: values up to threshold are drawn with label, the colour
 * code put in front of the number.
 */
public final class TypeSource {
    public final int threshold;
    public final String label;

    public TypeSource(int threshold, String label) {
        this.threshold = threshold;
        this.label = label;
    }

    /**
     * The label of the first step, in the list's order of rising thresholds, that the value does
     * not pass; above the last threshold, the last step's label.
     */
    public static String labelFor(List<TypeSource> tiers, int value) {
        for (TypeSource tier : tiers) {
            if (value <= tier.threshold) {
                return tier.label;
            }
        }
        return tiers.isEmpty() ? StringTable2.strings[29] : tiers.get(tiers.size() - 1).label;
    }
}

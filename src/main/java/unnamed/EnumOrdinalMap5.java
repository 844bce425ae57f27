/*
 * Maps ValueType constants to small switch indices (INTEGER 1, FLOAT 2, DOUBLE 3); every other
 * constant stays 0.
 */
package unnamed;

public final class EnumOrdinalMap5 {

    public static int[] ordinalMap = new int[ValueType.values().length];

    static {
        // Each entry is guarded on its own, so a constant missing at runtime only leaves its slot
        // at 0.
        try {
            EnumOrdinalMap5.ordinalMap[ValueType.INTEGER.ordinal()] = 1;
        } catch (NoSuchFieldError ex2) {
        }
        try {
            EnumOrdinalMap5.ordinalMap[ValueType.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError ex)
        {
        }
        try {
            EnumOrdinalMap5.ordinalMap[ValueType.DOUBLE.ordinal()] = 3;
        } catch (NoSuchFieldError ex2) {
        }
    }

}

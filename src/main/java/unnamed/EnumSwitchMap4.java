/*
 * Builds, once at class initialization, a table from each OffsetHolder ordinal to a case number
 * from 1 to 48, so code that switches on the enum can use these numbers instead of raw ordinals.
 * The numbering follows the constant names KIND_1 to KIND_48, not their positions, so reordering
 * OffsetHolder changes ordinals but not the case number each constant maps to. Both public fields
 * expose one shared array.
 */
package unnamed;

/**
 * Lookup table that turns a OffsetHolder into the case number used by a switch on that enum.
 */
public final class EnumSwitchMap4 {

    private ColoredText owner;

    /**
     * Sized from values().length, so each ordinal of the enum present at run time has a slot, even
     * for constants this class never names; Java zero-fills the array, so any slot not set below
     * holds 0, which no case here uses.
     */
    public static int[] caseByOrdinal = new int[OffsetHolder.values().length];
    /** The same table under the name the switches read. */
    public static int[] ordinalMap = caseByOrdinal;

    private SourceEntry source;

    private ResourceHolder state;

    private LoggingEventInfo cache;

    // Maps each constant's ordinal to its switch case number
    static {
        // Each constant gets its own try so a missing one costs only its own entry: if the
        // OffsetHolder on the classpath lacks a field this class was compiled against, the lookup
        // throws NoSuchFieldError, the error is dropped, and the later blocks still run. With both
        // classes compiled together every block succeeds.
        try {
            // Example: if KIND_1 is declared third in OffsetHolder, its ordinal is 2, so
            // caseByOrdinal[2] becomes 1 and a switch reading the table takes case 1 for it.
            caseByOrdinal[OffsetHolder.KIND_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_5.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_6.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_7.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_8.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_9.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_10.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_11.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_12.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_13.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_14.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_15.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_16.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_17.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_18.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_19.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_20.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_21.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_22.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_23.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        // Numbers rise by one per block with no gaps, so case n always refers to KIND_n.
        try {
            caseByOrdinal[OffsetHolder.KIND_24.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_25.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_26.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_27.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_28.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_29.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_30.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_31.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_32.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_33.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_34.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_35.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_36.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_37.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_38.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_39.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_40.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_41.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_42.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_43.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_44.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_45.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_46.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[OffsetHolder.KIND_47.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        // Final block; once it runs the static initializer ends and every constant named here has
        // its number.
        try {
            // A constant added to OffsetHolder needs its own block here with the next number, 49.
            // Without it, the constant reads as 0 and falls through to the default branch.
            caseByOrdinal[OffsetHolder.KIND_48.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
    }
}

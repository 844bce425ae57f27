/*
 * Builds a lookup from ActionType ordinals to case numbers 1–16. Any ordinal without an entry
 * keeps the default 0. Each assignment sits in its own try block, so a NoSuchFieldError for one
 * constant skips only that entry and class initialization still finishes.
 */
package unnamed;

public final class OrdinalSwitchMap2 {
    /**
     * Sized by values().length, so every ordinal has a slot. For example, if ACTION_3 has ordinal
     * 5, then ordinalMap[5] is 3.
     */
    public static int[] ordinalMap = new int[ActionType.values().length];

    private MazeMap holder;
    private SmokeParticle5 owner;

    static {
        // The catch ignores the error, so the slot stays 0 and the remaining entries still fill.
        try {
            ordinalMap[ActionType.ACTION_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[ActionType.ACTION_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[ActionType.ACTION_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[ActionType.ACTION_4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[ActionType.ACTION_5.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[ActionType.ACTION_6.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[ActionType.ACTION_7.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[ActionType.ACTION_8.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[ActionType.ACTION_9.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[ActionType.ACTION_10.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[ActionType.ACTION_11.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[ActionType.ACTION_12.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[ActionType.ACTION_13.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[ActionType.ACTION_14.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[ActionType.ACTION_15.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }

        // After the last entry, any ActionType constant not listed here still maps to 0.
        try {
            ordinalMap[ActionType.ACTION_16.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
    }
}

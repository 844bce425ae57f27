/*
 * Builds a table from Stage ordinals to case numbers 1 to 6 so code can switch on a Stage by
 * index; slots with no assignment stay 0.
 */
package unnamed;

// Maps Stage constants to switch case indices
public final class StageSwitchMap {
    /**
     * Sized from Stage.values(), so each ordinal is a valid index.
     */
    public static int[] switchMap = new int[Stage.values().length];
    private StageState state;
    private StageHandler handler;
    private StageSource source;

    static {
        // Each entry has its own try, so a NoSuchFieldError for one constant leaves only that slot
        // at 0.
        try {
            switchMap[Stage.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Stage.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Stage.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Stage.FOURTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Stage.FIFTH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Stage.SIXTH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}

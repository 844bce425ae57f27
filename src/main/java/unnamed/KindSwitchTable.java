/*
 * Lookup from EntryKind ordinals to case numbers, filled once when the class loads.
 */
package unnamed;

public final class KindSwitchTable {

    private TableSource source;
    // Maps EntryKind ordinals to switch case indices
    public static int[] ORDINAL_MAP = new int[EntryKind.values().length];
    private TableView view;
    private TableCache cache;

    static {
        // Separate try blocks let a missing constant leave its slot at 0.
        try {
            ORDINAL_MAP[EntryKind.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_MAP[EntryKind.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}

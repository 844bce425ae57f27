package unnamed;

/**
 * The two kinds of entry that KindSwitchTable maps to switch cases 1 and 2.
 */
public enum EntryKind {
    PRIMARY,
    SECONDARY;
}

package unnamed;

/**
 * How much room a setting's row takes in the mod menu: the usual row, a compact one, or a wide
 * one for settings whose control needs the whole width.
 */
public enum EntrySize {
    NORMAL,
    COMPACT,
    WIDE
}

package unnamed;

/**
 * Holds no instance state.
 */
public final class StringPool2 {
    /** The same table as StringTable5.stringTable: every entry read here fits its use at the same index. */
    public static String[] values = StringTable5.stringTable;
}

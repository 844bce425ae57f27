package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class OptionStrings {
    /** The same table as StringTable5.stringTable: every entry read here fits its use at the same index. */
    public static String[] strings = StringTable5.stringTable;

    static {
    }
}

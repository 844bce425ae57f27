package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class MenuStrings {
    /** The same table as StringTable.strings: every entry read here fits its use at the same index. */
    public static String[] strings = StringTable.strings;

    static {
    }
}

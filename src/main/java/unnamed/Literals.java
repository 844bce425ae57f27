package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class Literals {
    /** The same table as LiteralStrings.literals: every entry read here fits its use at the same index. */
    public static String[] literals = LiteralStrings.literals;
    public static String[] strings = new String[643];
    /** The same table as LiteralStrings.literals: every entry read here fits its use at the same index. */
    public static String[] values = LiteralStrings.literals;

    static {
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "Literals.strings[" + i + "]";
        }
    }
}

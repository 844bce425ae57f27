package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class EntityStrings {
    /** The same table as LiteralStrings.literals: every entry read here fits its use at the same index. */
    public static String[] literals = LiteralStrings.literals;
    public static String[] strings = new String[315];

    static {
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "EntityStrings.strings[" + i + "]";
        }
    }
}

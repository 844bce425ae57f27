package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class LiteralTable {
    public static String[] literals = new String[559];
    public static String[] strings = new String[569];

    static {
        for (int i = 0; i < literals.length; i++) {
            literals[i] = "LiteralTable.literals[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "LiteralTable.strings[" + i + "]";
        }
    }
}

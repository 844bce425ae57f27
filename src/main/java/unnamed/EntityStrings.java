package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class EntityStrings {
    public static String[] literals = new String[426];
    public static String[] strings = new String[315];

    static {
        for (int i = 0; i < literals.length; i++) {
            literals[i] = "EntityStrings.literals[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "EntityStrings.strings[" + i + "]";
        }
    }
}

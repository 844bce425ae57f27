package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class KeyStrings {
    public static String[] literals = new String[700];

    static {
        for (int i = 0; i < literals.length; i++) {
            literals[i] = "KeyStrings.literals[" + i + "]";
        }
    }
}

package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class DisplayStrings {
    public static String[] literals = new String[416];

    static {
        for (int i = 0; i < literals.length; i++) {
            literals[i] = "DisplayStrings.literals[" + i + "]";
        }
    }
}

package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class LiteralStrings2 {
    public static String[] literals = new String[239];

    static {
        for (int i = 0; i < literals.length; i++) {
            literals[i] = "LiteralStrings2.literals[" + i + "]";
        }
    }
}

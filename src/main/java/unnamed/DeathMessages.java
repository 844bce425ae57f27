package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class DeathMessages {
    public static String[] VALUES = new String[35];

    static {
        for (int i = 0; i < VALUES.length; i++) {
            VALUES[i] = "DeathMessages.VALUES[" + i + "]";
        }
    }
}

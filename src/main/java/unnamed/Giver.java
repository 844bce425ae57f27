package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class Giver {
    public static String[] args = new String[675];

    static {
        for (int i = 0; i < args.length; i++) {
            args[i] = "Giver.args[" + i + "]";
        }
    }
}

package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class Strings4 {
    public static String[] strings4 = new String[811];

    static {
        for (int i = 0; i < strings4.length; i++) {
            strings4[i] = "Strings4.strings4[" + i + "]";
        }
    }
}

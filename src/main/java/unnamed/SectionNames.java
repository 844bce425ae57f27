package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class SectionNames {
    public static String[] TABLE = new String[765];

    static {
        for (int i = 0; i < TABLE.length; i++) {
            TABLE[i] = "SectionNames.TABLE[" + i + "]";
        }
    }
}

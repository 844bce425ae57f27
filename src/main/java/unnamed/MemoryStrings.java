package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class MemoryStrings {
    public static String[] TABLE = new String[169];

    static {
        for (int i = 0; i < TABLE.length; i++) {
            TABLE[i] = "MemoryStrings.TABLE[" + i + "]";
        }
    }
}

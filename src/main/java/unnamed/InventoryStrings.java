package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class InventoryStrings {
    public static String[] table = new String[96];

    static {
        for (int i = 0; i < table.length; i++) {
            table[i] = "InventoryStrings.table[" + i + "]";
        }
    }
}

package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class ChunkStrings {
    public static String[] value = new String[250];

    static {
        for (int i = 0; i < value.length; i++) {
            value[i] = "ChunkStrings.value[" + i + "]";
        }
    }
}

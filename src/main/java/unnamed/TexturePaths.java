package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class TexturePaths {
    public static String[] paths = new String[993];

    static {
        for (int i = 0; i < paths.length; i++) {
            paths[i] = "TexturePaths.paths[" + i + "]";
        }
    }
}

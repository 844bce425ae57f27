package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class Literals {
    public static String[] literals = new String[931];
    public static String[] strings = new String[643];
    public static String[] values = new String[632];

    static {
        for (int i = 0; i < literals.length; i++) {
            literals[i] = "Literals.literals[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "Literals.strings[" + i + "]";
        }
        for (int i = 0; i < values.length; i++) {
            values[i] = "Literals.values[" + i + "]";
        }
    }
}

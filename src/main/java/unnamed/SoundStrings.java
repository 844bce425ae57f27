package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class SoundStrings {
    public static String[] stringTable = new String[300];
    public static String[] values = new String[441];

    static {
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "SoundStrings.stringTable[" + i + "]";
        }
        for (int i = 0; i < values.length; i++) {
            values[i] = "SoundStrings.values[" + i + "]";
        }
    }
}

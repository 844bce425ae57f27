package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class PacketStrings {
    public static String[] literals = new String[30];
    public static String[] strings = new String[829];

    static {
        for (int i = 0; i < literals.length; i++) {
            literals[i] = "PacketStrings.literals[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "PacketStrings.strings[" + i + "]";
        }
    }
}

package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class ApiStrings {
    public static String[] STRINGS = new String[539];
    public static String[] literals = new String[317];
    public static String[] stringTable = new String[386];
    public static String[] strings = new String[1024];
    public static String[] table = new String[21];
    public static String[] values = new String[407];

    static {
        for (int i = 0; i < STRINGS.length; i++) {
            STRINGS[i] = "ApiStrings.STRINGS[" + i + "]";
        }
        for (int i = 0; i < literals.length; i++) {
            literals[i] = "ApiStrings.literals[" + i + "]";
        }
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "ApiStrings.stringTable[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "ApiStrings.strings[" + i + "]";
        }
        strings[151] = strings[151].toLowerCase(); // read as the default resource domain, which ResourceLocation keeps in lower case
        strings[181] = strings[181] + "/%s/%s/%s"; // read as the format of a pack's entry name from its folder, domain and path (ResourcePack.describeLocation)
        for (int i = 0; i < table.length; i++) {
            table[i] = "ApiStrings.table[" + i + "]";
        }
        for (int i = 0; i < values.length; i++) {
            values[i] = "ApiStrings.values[" + i + "]";
        }
    }
}

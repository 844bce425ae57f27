package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class StringPool {
    /** The same table as StringTable5.stringTable: every entry read here fits its use at the same index. */
    public static String[] VALUES = StringTable5.stringTable;
    public static String[] entries = new String[780];
    public static String[] literals = new String[562];
    public static String[] stringTable = new String[680];
    public static String[] strings = new String[994];
    public static String[] values = new String[997];

    static {
        for (int i = 0; i < entries.length; i++) {
            entries[i] = "StringPool.entries[" + i + "]";
        }
        for (int i = 0; i < literals.length; i++) {
            literals[i] = "StringPool.literals[" + i + "]";
        }
        for (int i = 0; i < stringTable.length; i++) {
            stringTable[i] = "StringPool.stringTable[" + i + "]";
        }
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "StringPool.strings[" + i + "]";
        }
        for (int i : new int[] {439, 762, 958}) {
            strings[i] = String.format("%-40s", strings[i]); // read as a crafting row (RecipeRegistry): wider than the grid, so the recipe stays unused
        }
        strings[953] = "   "; // read as a crafting row under rows of width 3 (RecipeRegistry): its cells are not known, so it is an empty row
        strings[954] = "   "; // read as a crafting row under rows of width 3 (RecipeRegistry): its cells are not known, so it is an empty row
        strings[29] = ""; // read as the empty prefix or suffix that turns a number into text and back (SliderElement)
        strings[285] = "'" + strings[285] + "'"; // read as a date pattern (LayerManager version stamp, SimpleDateFormat)
        // read back as a waypoint line (LayerManager): each slot the writer puts before a field is the
        // reader's field separator (none before the first), the key it sets that field by, and its
        // pair separator; in the writer's order: name, x, y, z, shown, the three colours, label,
        // description, dimensions
        String[] waypointKeys = {StringTable2.strings[389], StringTable2.strings[538], StringTable2.strings[927], StringTable2.strings[928], StringTable2.strings[162],
                LiteralStrings.literals[510], LiteralStrings.literals[521], LiteralStrings.literals[522], strings[313], strings[314], strings[315]};
        for (int i = 0; i < waypointKeys.length; i++) {
            strings[288 + i] = (i == 0 ? StringTable2.strings[29] : StringTable2.strings[4]) + waypointKeys[i] + LiteralStrings.literals[209];
        }
        for (int i = 0; i < values.length; i++) {
            values[i] = "StringPool.values[" + i + "]";
        }
    }
}

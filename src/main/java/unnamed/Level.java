/*
 * Builds a fixed ladder of shared Level constants from an int ranking, a name looked up in a
 * string table and a third int, all passed unchanged to the PriorityLevel constructor.
 */
package unnamed;

public class Level extends PriorityLevel {

    private static long serialVersion = 3491141966387921974L;

    private AbstractTask handle;
    private ColorTint extra;
    private LevelDetails details;
    public static Level HIGH;
    public static Level MEDIUM;
    public static Level ELEVATED;
    private static Level LOW;
    /**
     * Integer.MAX_VALUE places HIGHEST above every other level, as Integer.MIN_VALUE places LOWEST
     * below.
     */
    public static Level HIGHEST = new Level(Integer.MAX_VALUE, LocalizedStrings.strings[517], 0);
    private static Level CRITICAL = new Level(50000, LocalizedStrings.strings[8], 0);
    public static Level SEVERE = new Level(40000, LocalizedStrings.strings[9], 3);
    private static int capacity = 5000;
    
    public static Level LOWEST;

    private static Class typeRef;

    public Level(int bukkit, String name, int level) {
        super(bukkit, name, level);
    }

    static {
        // Runs after the field initializers above, continuing the descent 30000, 20000, 10000,
        // then LOW at 5000.
        HIGH = new Level(30000, LocalizedStrings.strings[10], 4);
        ELEVATED = new Level(20000, LocalizedStrings.strings[11], 6);
        MEDIUM = new Level(10000, LocalizedStrings.strings[12], 7);
        LOW = new Level(5000, CommonStrings.literals[372], 7);
        LOWEST = new Level(Integer.MIN_VALUE, LocalizedStrings.strings[519], 7);
    }

}

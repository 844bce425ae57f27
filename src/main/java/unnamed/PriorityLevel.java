/*
 * Priority level with an integer id, a description and a tier. equals and isAtLeast look only at
 * id, so a higher id ranks higher. The tier runs the other way, from 0 at 50000 to 7 at 10000.
 */
package unnamed;

public class PriorityLevel {
    public transient int id;

    private transient String description;

    public transient int tier;

    private static PriorityLevel xlargeLevel;

    private static PriorityLevel largeLevel;

    private static PriorityLevel mediumLevel;

    private static PriorityLevel smallLevel;

    private static PriorityLevel tinyLevel;

    // Creates the predefined levels.
    static {
        new Level(50000, StringPool.strings[8], 0);
        new Level(40000, StringPool.strings[9], 3);
        new Level(30000, StringPool.strings[10], 4);
        new Level(20000, StringPool.strings[11], 6);
        new Level(10000, StringPool.strings[12], 7);
    }

    private RegistryHolder registry;

    private DrawingEngine handler;

    private PriorityTable table;

    private CloudRenderer footer;

    private ArmorModel armorModel;

    private ProxySettings displayListCache;

    private LogContext glyphWidths;

    /**
     * The five size limits repeat the ids used in the static block, 50000 down to 10000; maxLimit
     * and minLimit hold the int extremes.
     */
    private static int xlLimit = 50000;

    private static int maxLimit = Integer.MAX_VALUE;

    private static int largeLimit = 40000;

    private static int minLimit = Integer.MIN_VALUE;

    private static int mediumLimit = 30000;

    private static int smallLimit = 20000;

    private static int tinyLimit = 10000;

    public boolean equals(Object o) {
        if( o instanceof PriorityLevel ) {
            PriorityLevel other = (PriorityLevel)o;
            // Description and tier are ignored, so two levels with id 30000 are equal even if
            // their tiers differ.
            if( id == other.id) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public String toString(){ return description; }

    public final boolean isAtLeast(PriorityLevel other)
    {
        return id >= other.id;
    }

    public PriorityLevel(int id, String des, int t)
    {
        this.id = id;
        description = des;
        tier = t;
    }

    /**
     * Gives the same id, string entry and tier as the last level built in the static block.
     */
    public PriorityLevel() {
        this.id = 10000;
        this.description = StringPool.strings[12];
        this.tier = 7;
    }

}

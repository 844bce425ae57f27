/*
 * Holds a set of static int ids for named blocks. They start from fixed defaults when the class
 * initializes and are replaced by positions in Block.blockRegistry once loadConstants() runs. Each
 * id is found by taking a name from a string table, resolving it to a registry entry, and taking
 * that entry's index. indexTable gathers twelve of the ids into one array, so it holds the
 * defaults until loadConstants() builds it again from the looked-up values. Code that reads the
 * fields or the array before that call sees the defaults.
 */
package unnamed;

/**
 * Every value that the shown methods write is static, so all readers share one copy, and each
 * further loadConstants() call overwrites it with whatever the registry then reports.
 */
public final class ConstantLoader {
    private ResourceReader constantSource;
    public static int baseOffset;
    public static int maxPageSize;
    /**
     * pageWidth, retryCount and defaultWindow get their starting values here at declaration, not
     * in the static block below. loadConstants() assigns pageWidth, retryCount and defaultWindow
     * before any other field.
     */
    public static int pageWidth = 0;
    public static int pageColumns;
    private static int rowLimit;
    public static int pageCount;
    public static int pageHeight;
    public static int pageStride;
    private KeyMap keyIndex;
    /**
     * Holds boxed copies of the values taken when the array is built. Reassigning a field later
     * does not change the array, which is why loadConstants() has to build a new one after its
     * lookups.
     */
    public static Integer[] indexTable;
    public static int cacheCapacity;
    public static int timeoutMs;
    public static int retryCount = 9;
    public static int bufferSize;
    public static int fetchLimit;
    public static int maxEntries;
    public static int evictionThreshold;
    public static int batchSize;
    public static int flushInterval;
    public static int minPageSize;
    public static int prefetchCount;
    public static int sweepInterval;
    public static int expireMs;
    public static int leaseMs;
    private static int debugFlag;
    public static int pageLimit;
    private ServerPingHandler loader;
    public static int spillLimit;
    public static int queueSize;
    public static int defaultWindow = 8;

    // Default ids, replaced by registry lookups in loadConstants()
    static {
        // These assignments run once during class initialization, so they are in place before any
        // call to loadConstants() can read or replace them.
        pageHeight = 11;
        baseOffset = 2;
        pageLimit = 18;
        spillLimit = 31;
        evictionThreshold = 83;
        prefetchCount = 106;
        maxEntries = 111;
        bufferSize = 161;
        expireMs = 175;
        batchSize = 30;
        leaseMs = 55;
        fetchLimit = 63;
        minPageSize = 64;
        pageCount = 65;
        pageColumns = 68;
        flushInterval = 71;
        pageStride = 77;
        sweepInterval = 85;
        timeoutMs = 107;
        queueSize = 113;
        cacheCapacity = 139;
        maxPageSize = 143;
        // Built after the assignments above so that it captures their values, which in order are
        // 63, 64, 65, 68, 71, 77, 85, 106, 107, 113, 139 and 143. prefetchCount (106) sits at
        // position 7, between sweepInterval and timeoutMs, which keeps the defaults in ascending
        // order.
        indexTable = new Integer[]{fetchLimit, minPageSize,
                pageCount, pageColumns, flushInterval,
                pageStride, sweepInterval, prefetchCount,
                timeoutMs, queueSize, cacheCapacity,
                maxPageSize};
    }

    // Looks up each block by name in the block registry and stores its id
    public static void loadConstants() {
        // Each step reads Block.blockRegistry again, so every lookup uses whatever registry that
        // static field holds at that moment. getByName yields an entry object, and indexOf turns
        // it into the int that is stored.
        NameIndexMap registry = Block.blockRegistry;
        Object block = registry.getByName(StringTable5.stringTable[839]);
        registry = Block.blockRegistry;
        pageWidth = registry.indexOf(block);
        registry = Block.blockRegistry;
        block = registry.getByName(StringTable5.stringTable[840]);
        registry = Block.blockRegistry;
        retryCount = registry.indexOf(block);
        registry = Block.blockRegistry;
        block = registry.getByName(StringTable5.stringTable[841]);
        registry = Block.blockRegistry;
        defaultWindow = registry.indexOf(block);
        registry = Block.blockRegistry;
        // These two names come from FallbackStrings rather than StringTable5. Entry 55 is read
        // before entry 54, and only entry 55's index is kept, in pageHeight.
        block = registry.getByName(FallbackStrings.stringTable[55]);
        registry = Block.blockRegistry;
        pageHeight = registry.indexOf(block);
        registry = Block.blockRegistry;
        block = registry.getByName(FallbackStrings.stringTable[54]);
        registry = Block.blockRegistry;
        registry.indexOf(block);
        registry = Block.blockRegistry;
        block = registry.getByName(StringTable5.stringTable[842]);
        registry = Block.blockRegistry;
        registry.indexOf(block);
        registry = Block.blockRegistry;
        block = registry.getByName(StringTable5.stringTable[843]);
        registry = Block.blockRegistry;
        // From here on, each lookup writes one field, taking StringTable5 entries 843 through 862
        // in consecutive order.
        baseOffset = registry.indexOf(block);
        registry = Block.blockRegistry;
        block = registry.getByName(StringTable5.stringTable[844]);
        registry = Block.blockRegistry;
        pageLimit = registry.indexOf(block);
        registry = Block.blockRegistry;
        block = registry.getByName(StringTable5.stringTable[845]);
        registry = Block.blockRegistry;
        spillLimit = registry.indexOf(block);
        registry = Block.blockRegistry;
        block = registry.getByName(StringTable5.stringTable[846]);
        registry = Block.blockRegistry;
        evictionThreshold = registry.indexOf(block);
        registry = Block.blockRegistry;
        block = registry.getByName(StringTable5.stringTable[847]);
        registry = Block.blockRegistry;
        prefetchCount = registry.indexOf(block);
        registry = Block.blockRegistry;
        block = registry.getByName(StringTable5.stringTable[848]);
        registry = Block.blockRegistry;
        maxEntries = registry.indexOf(block);
        registry = Block.blockRegistry;
        block = registry.getByName(StringTable5.stringTable[849]);
        registry = Block.blockRegistry;
        bufferSize = registry.indexOf(block);
        registry = Block.blockRegistry;
        block = registry.getByName(StringTable5.stringTable[850]);
        registry = Block.blockRegistry;
        expireMs = registry.indexOf(block);
        registry = Block.blockRegistry;
        block = registry.getByName(StringTable5.stringTable[851]);
        registry = Block.blockRegistry;
        batchSize = registry.indexOf(block);
        registry = Block.blockRegistry;
        block = registry.getByName(StringTable5.stringTable[852]);
        registry = Block.blockRegistry;
        // Entries 852 through 862 fill eleven of the twelve fields that indexTable gathers. The
        // twelfth, prefetchCount, was set earlier from entry 847.
        fetchLimit = registry.indexOf(block);
        registry = Block.blockRegistry;
        block = registry.getByName(StringTable5.stringTable[853]);
        registry = Block.blockRegistry;
        minPageSize = registry.indexOf(block);
        registry = Block.blockRegistry;
        block = registry.getByName(StringTable5.stringTable[854]);
        registry = Block.blockRegistry;
        pageCount = registry.indexOf(block);
        registry = Block.blockRegistry;
        block = registry.getByName(StringTable5.stringTable[855]);
        registry = Block.blockRegistry;
        pageColumns = registry.indexOf(block);
        registry = Block.blockRegistry;
        block = registry.getByName(StringTable5.stringTable[856]);
        registry = Block.blockRegistry;
        flushInterval = registry.indexOf(block);
        registry = Block.blockRegistry;
        block = registry.getByName(StringTable5.stringTable[857]);
        registry = Block.blockRegistry;
        pageStride = registry.indexOf(block);
        registry = Block.blockRegistry;
        block = registry.getByName(StringTable5.stringTable[858]);
        registry = Block.blockRegistry;
        sweepInterval = registry.indexOf(block);
        registry = Block.blockRegistry;
        block = registry.getByName(StringTable5.stringTable[859]);
        registry = Block.blockRegistry;
        timeoutMs = registry.indexOf(block);
        registry = Block.blockRegistry;
        block = registry.getByName(StringTable5.stringTable[860]);
        registry = Block.blockRegistry;
        queueSize = registry.indexOf(block);
        registry = Block.blockRegistry;
        block = registry.getByName(StringTable5.stringTable[861]);
        registry = Block.blockRegistry;
        cacheCapacity = registry.indexOf(block);
        registry = Block.blockRegistry;
        block = registry.getByName(StringTable5.stringTable[862]);
        registry = Block.blockRegistry;
        maxPageSize = registry.indexOf(block);
        // Built last so that it holds the looked-up ids. The field gets a new array instead of the
        // old one being updated, so any caller still holding the earlier array keeps its earlier
        // values.
        indexTable = new Integer[]{fetchLimit, minPageSize,
                pageCount, pageColumns, flushInterval,
                pageStride, sweepInterval, prefetchCount,
                timeoutMs, queueSize, cacheCapacity,
                maxPageSize};
    }
}

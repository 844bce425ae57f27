/*
 * Declares private static int levels from -1 through 6 and a set of private instance fields,
 * including a counter and a queue, with no methods.
 */
package unnamed;

import java.util.LinkedList;

public final class StateHolder6
{
    private static int initialValue = 0;
    /**
     * This is the only negative level; the rest run from 0 through 6.
     */
    private static int noneLevel = -1;
    private static int defaultLevel = 1;
    private static int lowLevel = 2;
    private static int midLevel = 3;
    private static int maxLevel = 4;
    private static int maxRetries = 5;
    private static int minSize = 6;
    private BlockEntityData cursor;
    private int counter;
    private BiomeArea chunkMap;
    private InventoryStacks pool;
    private SystemInfo generator;
    private GuiCreativeInventory tracker;
    private GameStateText mapRegistry;
    private MetadataMap settings;
    private LinkedList queue;
}

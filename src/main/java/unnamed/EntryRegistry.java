/*
 * Builds and holds a global, static set of registry entries: fixed named entries made when the
 * class loads, plus per-id entries for blocks and actors that initializeAll fills in.
 * initializeAll runs a block pass, then page, overlay and shared passes, and lastly hands off to
 * ItemRegistry and EntityRegistry. Each pass stores entries in an array indexed by block or actor
 * id, then calls linkAll so paired block ids share one entry. When linkEntry drops an entry it
 * also removes it from allEntries, linkedEntries and dirtyEntries. findByName reads entryMap, and
 * findEntryFor and createEntryFor make entries on demand from an entity name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * All state is static. The static block at the end creates every field, and it finishes before any
 * static method here can be called from outside.
 */
public final class EntryRegistry {

    /**
     * findByName looks names up here by exact key. A name that is absent yields null.
     */
    public static Map entryMap;
    /**
     * These three lists are the ones linkEntry purges when it drops an entry. Of them, only
     * linkedEntries is filled in this class, by the block pass.
     */
    public static List allEntries;
    public static List linkedEntries;
    public static List dirtyEntries;
    /**
     * Holds the page entries of actors that are not BlockItem, in the iteration order of
     * Actor.itemRegistry.
     */
    public static List pendingList;
    public static RegistryEntry3 shadowEntry;
    public static RegistryEntry3 rootEntry;
    public static RegistryEntry3 tailEntry;
    public static RegistryEntry3 backEntry;
    public static RegistryEntry3 rightBorderEntry;
    public static RegistryEntry3 bottomEntry;
    public static RegistryEntry3 markerEntry;
    public static RegistryEntry3 rightEntry;
    public static RegistryEntry3 headEntry;
    public static RegistryEntry3 topEntry;
    public static RegistryEntry3 hoverEntry;
    public static RegistryEntry3 cornerEntry;
    public static RegistryEntry3 aggressive;
    public static RegistryEntry3 selectionEntry;
    public static RegistryEntry3 focusEntry;
    public static RegistryEntry3 labelEntry;
    public static RegistryEntry3 glowEntry;
    public static RegistryEntry3 overlayEntry;
    public static RegistryEntry3 iconEntry;
    public static RegistryEntry3 leftEntry;
    public static RegistryEntry3 frontEntry;
    public static RegistryEntry3 spriteEntry;
    public static RegistryEntry3 centerEntry;
    /**
     * primaryEntries, secondaryEntries and overlayEntries are indexed by actor id, with 32000
     * slots, so actor ids must fall in 0 to 31999.
     */
    public static RegistryEntry3[] primaryEntries;
    public static RegistryEntry3[] secondaryEntries;
    public static RegistryEntry3[] overlayEntries;
    public static RegistryEntry3[] entryArray;
    private Owner owner;

    private static void buildOverlayEntries() {
        // Only non-null actors for which isAlive is true get an entry. The other slots stay null.
        for (Actor actor : (Iterable<Actor>)Actor.itemRegistry) {
            Actor actorInstance;
            if ((actorInstance = actor) != null) {
                int n = Actor.idOf(actorInstance);
                if (actorInstance.isAlive()) {
                    // The key is a string-table prefix followed by the decimal id, so actor id 5
                    // appends "5".
                    overlayEntries[n] = new Slot(StringTable5.stringTable[1006] + n, new FormattedText2(StringTable5.stringTable[1007], new ItemStack2(actorInstance).getDisplayComponent()), actorInstance).register();
                }
            }
        }
        // linkAll indexes with block ids, so here it moves slots of this actor-id array at those
        // positions.
        linkAll(overlayEntries);
    }

    /**
     * Each array is filled before its linkAll call, because linkEntry only copies or drops slots
     * that already hold entries. The hand-offs to ItemRegistry and EntityRegistry run last, after
     * all four arrays are built.
     */
    public static void initializeAll() {
        for (Block block : (Iterable<Block>)Block.blockRegistry) {
            Block block2;
            // Only blocks that wrap to a non-null actor and keep their stats get an entry. Their slot
            // index is the block id, so ids must be below 4096 or the store throws.
            if (Actor.wrap(block2 = block) != null) {
                int n2 = Block.getIdOf(block2);
                Block block3 = block2;
                if (block2.awaitingResult) {
                    entryArray[n2] = new Slot(StringTable5.stringTable[1002] + n2, new FormattedText2(StringTable5.stringTable[1003], new ItemStack2(block2).getDisplayComponent()), Actor.wrap(block2)).register();
                    // Only this block pass adds to linkedEntries, so that list holds just block
                    // entries, and the linkAll call below may remove some of them again.
                    linkedEntries.add(entryArray[n2]);
                }
            }
        }
        // Example: if water and flowing water both have entries, the water entry leaves the three
        // lists and the water slot then points at the flowing water entry.
        linkAll(entryArray);
        buildPageEntries();
        buildOverlayEntries();
        collectSharedEntries();
        ItemRegistry.init();
        EntityRegistry.bootstrap();
    }

    // Lets the target id share the source id's entry, or otherwise drops the source entry and takes the target's
    private static void linkEntry(final RegistryEntry3[] array, final Block block, final Block block2) {
        final int idOf = Block.getIdOf(block);
        final int idOf2 = Block.getIdOf(block2);
        // The copy case needs a filled source and an empty target. Every other case takes the else
        // branch. With both filled, the source entry leaves the lists and its slot then holds the
        // target's entry. With an empty source, the source slot is set to the target's entry,
        // which may itself be null.
        if (array[idOf] != null && array[idOf2] == null) {
            array[idOf2] = array[idOf];
        }
        else {
            // ArrayList.remove(Object) matches by equals and removes only the first occurrence
            // from each list.
            allEntries.remove(array[idOf]);
            linkedEntries.remove(array[idOf]);
            dirtyEntries.remove(array[idOf]);
            array[idOf] = array[idOf2];
        }
    }

    private static void buildPageEntries() {
        for (Actor actor : (Iterable<Actor>)Actor.itemRegistry) {
            int n;
            Actor actorInstance;
            if ((actorInstance = actor) != null) {
                // Unlike the overlay pass, every non-null actor gets a page entry here, whether or
                // not it is alive.
                secondaryEntries[n = Actor.idOf(actorInstance)] = new Slot(StringTable5.stringTable[1004] + n, new FormattedText2(StringTable5.stringTable[1005], new ItemStack2(actorInstance).getDisplayComponent()), actorInstance).register();
                // Only actors that are not BlockItem go on the pending list. Their page
                // entries are still built either way.
                if (!(actorInstance instanceof BlockItem)) {
                    pendingList.add(secondaryEntries[n]);
                }
            }
        }
        linkAll(secondaryEntries);
    }

    /**
     * Order matters for the two pairs that share dirt. Grass runs first, so if grass has an entry
     * and dirt has none, dirt takes it. Farmland then finds dirt filled, so the farmland slot ends
     * up with that same entry, and its own entry is dropped if it had one.
     */
    private static void linkAll(final RegistryEntry3[] array) {
        linkEntry(array, Blocks.water, Blocks.flowingWater);
        linkEntry(array, Blocks.lava, Blocks.flowingLava);
        linkEntry(array, Blocks.litPumpkin, Blocks.pumpkin);
        linkEntry(array, Blocks.litFurnace, Blocks.furnace);
        linkEntry(array, Blocks.litRedstoneOre, Blocks.redstoneOre);
        linkEntry(array, Blocks.redstoneRepeaterLit, Blocks.redstoneRepeater);
        linkEntry(array, Blocks.poweredComparator, Blocks.unpoweredComparator);
        linkEntry(array, Blocks.redstoneTorch, Blocks.unlitRedstoneTorch);
        linkEntry(array, Blocks.litRedstoneLamp, Blocks.redstoneLamp);
        linkEntry(array, Blocks.redMushroom, Blocks.brownMushroom);
        linkEntry(array, Blocks.doubleStoneSlab, Blocks.stoneSlab);
        linkEntry(array, Blocks.doubleWoodenSlab, Blocks.woodenSlab);
        linkEntry(array, Blocks.grass, Blocks.dirt);
        linkEntry(array, Blocks.farmland, Blocks.dirt);
    }

    /**
     * Returns null when EntityRegistry has no name for blockX. Otherwise it constructs a new
     * RegistryEntry3 on every call, even for the same position, and returns what register gives
     * back.
     */
    public static RegistryEntry3 findEntryFor(final GridPosition gridPosition) {
        final String entityName;
        if ((entityName = EntityRegistry.getEntityName(gridPosition.blockX)) == null) {
            return null;
        }
        return new RegistryEntry3(StringTable5.stringTable[1008] + entityName, new FormattedText2(StringTable5.stringTable[1009], new FormattedText2(StringPool.strings[437] + entityName + StringTable2.strings[585]))).register();
    }

    /**
     * Same shape as findEntryFor, but it reads another pair of string-table indexes for the key
     * prefix and display text.
     */
    public static RegistryEntry3 createEntryFor(final GridPosition gridPosition) {
        final String entityName;
        if ((entityName = EntityRegistry.getEntityName(gridPosition.blockX)) == null) {
            return null;
        }
        return new RegistryEntry3(StringTable5.stringTable[1010] + entityName, new FormattedText2(StringTable5.stringTable[1011], new FormattedText2(StringPool.strings[437] + entityName + StringTable2.strings[585]))).register();
    }

    private static void collectSharedEntries() {
        // The HashSet drops duplicates, so an actor that is both a recipe result and a
        // SpriteSource value gets one entry.
        final HashSet<Actor> set = new HashSet<Actor>();
        final RecipeRegistry instance;
        for (final Matcher2 matcher2 : (List<Matcher2>)(instance = RecipeRegistry.getInstance()).entries) {
            // Recipes with a null result add nothing. A null item from either source can still
            // land in the set, and the loop below skips it.
            if (matcher2.getResult() != null) {
                set.add(matcher2.getResult().item);
            }
        }
        final SpriteSource instance2;
        for (final ItemStack2 itemStack : (Collection<ItemStack2>)(instance2 = SpriteSource.getInstance()).pairs.values()) {
            set.add(itemStack.item);
        }
        // HashSet iteration order is unspecified, but each entry is stored at its own actor id
        // rather than in visiting order.
        for (Actor actorInstance : set) {
            int n;
            if ((actorInstance = actorInstance) != null) {
                primaryEntries[n = Actor.idOf(actorInstance)] = new Slot(StringTable5.stringTable[1000] + n, new FormattedText2(StringTable5.stringTable[1001], new ItemStack2(actorInstance).getDisplayComponent()), actorInstance).register();
            }
        }
        linkAll(primaryEntries);
    }

    /**
     * A name that was never stored, or a null key, returns null.
     */
    public static RegistryEntry3 findByName(final String s) {
        return (RegistryEntry3)entryMap.get(s);
    }

    static {
        // The map and lists are created before any fixed entry below is built. The id arrays are
        // created last.
        EntryRegistry.entryMap = new HashMap();
        EntryRegistry.allEntries = new ArrayList();
        EntryRegistry.pendingList = new ArrayList();
        EntryRegistry.linkedEntries = new ArrayList();
        EntryRegistry.dirtyEntries = new ArrayList();
        // Each fixed entry uses the same string for its key and its display text. The builder is
        // given either no extra argument or one of RegistryEntry3.fallbackFactory, defaultBuilder
        // or defaultPrinter.
        EntryRegistry.shadowEntry = new EntryBuilder(StringTable5.stringTable[1012], new FormattedText2(StringTable5.stringTable[1012])).build().register();
        EntryRegistry.rootEntry = new EntryBuilder(StringTable5.stringTable[1013], new FormattedText2(StringTable5.stringTable[1013]), RegistryEntry3.fallbackFactory).build().register();
        EntryRegistry.tailEntry = new EntryBuilder(StringTable5.stringTable[1014], new FormattedText2(StringTable5.stringTable[1014]), RegistryEntry3.defaultBuilder).build().register();
        EntryRegistry.backEntry = new EntryBuilder(StringTable5.stringTable[1015], new FormattedText2(StringTable5.stringTable[1015]), RegistryEntry3.defaultBuilder).build().register();
        EntryRegistry.rightBorderEntry = new EntryBuilder(StringTable5.stringTable[1016], new FormattedText2(StringTable5.stringTable[1016]), RegistryEntry3.defaultBuilder).build().register();
        EntryRegistry.bottomEntry = new EntryBuilder(StringTable5.stringTable[1017], new FormattedText2(StringTable5.stringTable[1017]), RegistryEntry3.defaultBuilder).build().register();
        EntryRegistry.markerEntry = new EntryBuilder(StringTable5.stringTable[1018], new FormattedText2(StringTable5.stringTable[1018]), RegistryEntry3.defaultBuilder).build().register();
        EntryRegistry.rightEntry = new EntryBuilder(StringTable5.stringTable[1019], new FormattedText2(StringTable5.stringTable[1019]), RegistryEntry3.defaultBuilder).build().register();
        EntryRegistry.headEntry = new EntryBuilder(StringTable5.stringTable[1020], new FormattedText2(StringTable5.stringTable[1020]), RegistryEntry3.defaultBuilder).build().register();
        EntryRegistry.topEntry = new EntryBuilder(StringTable5.stringTable[1021], new FormattedText2(StringTable5.stringTable[1021]), RegistryEntry3.defaultBuilder).build().register();
        EntryRegistry.hoverEntry = new EntryBuilder(StringTable5.stringTable[1022], new FormattedText2(StringTable5.stringTable[1022]), RegistryEntry3.defaultBuilder).build().register();
        EntryRegistry.cornerEntry = new EntryBuilder(StringTable5.stringTable[1023], new FormattedText2(StringTable5.stringTable[1023]), RegistryEntry3.defaultBuilder).build().register();
        EntryRegistry.aggressive = new EntryBuilder(StringTable.strings[0], new FormattedText2(StringTable.strings[0])).build().register();
        EntryRegistry.selectionEntry = new EntryBuilder(StringTable.strings[1], new FormattedText2(StringTable.strings[1])).build().register();
        // From here down, register is called on the builder itself, without build, and its result
        // is stored as a RegistryEntry3.
        EntryRegistry.focusEntry = new EntryBuilder(StringTable.strings[2], new FormattedText2(StringTable.strings[2]), RegistryEntry3.defaultPrinter).register();
        EntryRegistry.labelEntry = new EntryBuilder(StringTable.strings[3], new FormattedText2(StringTable.strings[3]), RegistryEntry3.defaultPrinter).register();
        EntryRegistry.glowEntry = new EntryBuilder(StringTable.strings[4], new FormattedText2(StringTable.strings[4])).register();
        EntryRegistry.overlayEntry = new EntryBuilder(StringTable.strings[5], new FormattedText2(StringTable.strings[5])).register();
        EntryRegistry.iconEntry = new EntryBuilder(StringTable.strings[6], new FormattedText2(StringTable.strings[6])).register();
        EntryRegistry.leftEntry = new EntryBuilder(StringTable.strings[7], new FormattedText2(StringTable.strings[7])).register();
        EntryRegistry.frontEntry = new EntryBuilder(StringTable.strings[8], new FormattedText2(StringTable.strings[8])).register();
        EntryRegistry.spriteEntry = new EntryBuilder(StringTable.strings[9], new FormattedText2(StringTable.strings[9])).register();
        EntryRegistry.centerEntry = new EntryBuilder(StringTable.strings[10], new FormattedText2(StringTable.strings[10])).register();
        // entryArray is indexed by block id, while the other three arrays below are indexed by
        // actor id.
        EntryRegistry.entryArray = new RegistryEntry3[4096];
        EntryRegistry.primaryEntries = new RegistryEntry3[32000];
        EntryRegistry.secondaryEntries = new RegistryEntry3[32000];
        EntryRegistry.overlayEntries = new RegistryEntry3[32000];
    }
}

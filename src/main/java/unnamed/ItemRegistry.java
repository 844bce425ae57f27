/*
 * Builds, once at class load, a tree of Milestone entries and makes each one reachable through a
 * public static field. The static block constructs each entry from two table strings, two int
 * coordinates, an icon and a parent. It sometimes sets a flag, then calls register() and stores
 * whatever register() returns. Parents are read from fields filled earlier in the same block, so
 * the order of the statements carries the tree's shape and an entry must come after its parent.
 * Calling the empty init() from elsewhere triggers class initialization, and so this whole block,
 * at a moment the caller chooses.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares the linked entries, each with a grid position, an icon and a parent entry.
 */
public final class ItemRegistry
{
    private ParentNode parent;

    public static Milestone vineBlock;

    /** The breeding milestone (swingItem), as the breeding task names it. */
    public static Milestone breedCow;

    public static Milestone clayBlock;

    /**
     * Java runs static initializers in source order, and this one sits above the static block, so
     * the list already exists before any register() call in that block runs.
     */
    public static List ITEM_LIST = new ArrayList();

    public static Milestone bushBlock;

    public static Milestone pathBlock;

    public static int woodLevel;

    public static Milestone loader;

    public static Milestone woodBlock;

    private RegistryContext context;

    private RegistryState state;

    public static int foodLevel;

    public static Milestone torchItem;

    public static Milestone brickBlock;

    public static Milestone cobbleBlock;

    public static Milestone build;

    public static Milestone stoneBlock;

    public static Milestone hayBlock;

    public static Milestone sandBlock;

    public static Milestone logBlock;

    public static Milestone glowBlock;

    public static Milestone grassBlock;

    public static Milestone goldOre;

    public static Milestone gravelBlock;

    public static Milestone stoneSlab;

    public static Milestone glassBlock;

    public static Milestone poseItem;

    private RegistryHandler handler;

    public static Milestone ironIngot;

    public static Milestone armorItem;

    public static Milestone ironBlock;

    public static Milestone spawnBlock;

    public static Milestone leafBlock;

    public static Milestone sapling;

    public static Milestone plankBlock;

    public static int stoneLevel;

    public static Milestone swingItem;

    public static Milestone dirtBlock;

    public static Milestone breadItem;

    public static int ironLevel;

    public static Milestone stoneBrick;

    public static Milestone ironOre;

    static
    {
        // The root is the only entry with a null parent, and it sits at the grid origin (0, 0).
        // resolved is set on the local before register() is called, so the flag is already in place
        // when the entry is registered.
        Milestone root = new Milestone(ConstantStringTable.stringTable[125], ConstantStringTable.stringTable[126], 0, 0,
                                       SymbolRegistry.book, null);
        root.resolved = true;
        leafBlock = root.register();
        // Each later entry names its parent by reading a field set earlier in this block. Moving a
        // statement above its parent's assignment would pass null, which only the root is meant to
        // have. For example, hayBlock reaches the root in ten parent links: brickBlock, ironOre,
        // poseItem, stoneSlab, goldOre, glassBlock, plankBlock, spawnBlock, stoneBlock, leafBlock.
        stoneBlock = new Milestone(ConstantStringTable.stringTable[127], ConstantStringTable.stringTable[128], 2, 1,
                                   Blocks.log, leafBlock)
            .register();
        // spawnBlock is the parent of three later entries, plankBlock, breadItem and vineBlock, so
        // all three statements must stay below this one.
        spawnBlock = new Milestone(ConstantStringTable.stringTable[129], ConstantStringTable.stringTable[130], 4, -1,
                                   Blocks.craftingTable, stoneBlock)
            .register();
        plankBlock = new Milestone(ConstantStringTable.stringTable[131], ConstantStringTable.stringTable[132], 4, 2,
                                   SymbolRegistry.woodenPickaxe, spawnBlock)
            .register();
        glassBlock = new Milestone(ConstantStringTable.stringTable[133], ConstantStringTable.stringTable[134], 3, 4,
                                   Blocks.furnace, plankBlock)
            .register();
        goldOre = new Milestone(ConstantStringTable.stringTable[135], ConstantStringTable.stringTable[136], 1, 4,
                                SymbolRegistry.ironIngot, glassBlock)
            .register();
        breadItem = new Milestone(ConstantStringTable.stringTable[137], ConstantStringTable.stringTable[138], 2, -3,
                                  SymbolRegistry.woodenHoe, spawnBlock)
            .register();
        torchItem = new Milestone(ConstantStringTable.stringTable[139], ConstantStringTable.stringTable[140], -1, -3,
                                  SymbolRegistry.bread, breadItem)
            .register();
        bushBlock = new Milestone(ConstantStringTable.stringTable[141], ConstantStringTable.stringTable[142], 0, -5,
                                  SymbolRegistry.cake, breadItem)
            .register();
        cobbleBlock = new Milestone(ConstantStringTable.stringTable[143], ConstantStringTable.stringTable[144], 6, 2,
                                    SymbolRegistry.stonePickaxe, plankBlock)
            .register();
        grassBlock = new Milestone(ConstantStringTable.stringTable[145], ConstantStringTable.stringTable[146], 2, 6,
                                   SymbolRegistry.cookedFish, glassBlock)
            .register();
        // Highlighted entries go through a local variable because the flag has to be set between
        // construction and register(), and the chained form used elsewhere cannot do that. Nine
        // entries take this route: path, sand, brick, armor, bricks, hay, log, sapl and built.
        Milestone path = new Milestone(ConstantStringTable.stringTable[147], ConstantStringTable.stringTable[148], 2, 3,
                                       Blocks.sandstone, goldOre);
        // Its coordinates (2, 3) differ from those of its parent goldOre, (1, 4), by +1 and -1.
        path.highlighted = true;
        pathBlock = path.register();
        vineBlock = new Milestone(ConstantStringTable.stringTable[149], ConstantStringTable.stringTable[150], 6, -1,
                                  SymbolRegistry.woodenSword, spawnBlock)
            .register();
        ironBlock = new Milestone(ConstantStringTable.stringTable[151], ConstantStringTable.stringTable[152], 8, -1,
                                  SymbolRegistry.bone, vineBlock)
            .register();
        loader = new Milestone(ConstantStringTable.stringTable[153], ConstantStringTable.stringTable[154], 7, -3,
                               SymbolRegistry.leather, vineBlock)
            .register();
        // Like swingItem further down, this entry hangs from loader, so loader must already be
        // assigned here. Its coordinates (9, -3) share the second value with loader's (7, -3).
        Milestone sand = new Milestone(ConstantStringTable.stringTable[155], ConstantStringTable.stringTable[156], 9, -3,
                                       SymbolRegistry.saddle, loader);
        sand.highlighted = true;
        sandBlock = sand.register();
        Milestone brick = new Milestone(ConstantStringTable.stringTable[157], ConstantStringTable.stringTable[158], 7, 0,
                                        SymbolRegistry.bow, ironBlock);
        brick.highlighted = true;
        stoneBrick = brick.register();
        stoneSlab = new Milestone(ConstantStringTable.stringTable[159], ConstantStringTable.stringTable[160], -1, 5,
                                  Blocks.diamondOre, goldOre)
            .register();
        ironIngot = new Milestone(ConstantStringTable.stringTable[161], ConstantStringTable.stringTable[162], -1, 2,
                                  SymbolRegistry.diamond, stoneSlab)
            .register();
        // The second string here, and for ironOre and dirtBlock below, comes from StringTable2 or
        // ExtraStringTable instead of ConstantStringTable. This breaks the otherwise consecutive
        // index pairs: index 163 has no partner, so armor starts its pair at 164.
        poseItem = new Milestone(ConstantStringTable.stringTable[163], StringTable2.stringTable[337], -1, 7,
                                 Blocks.obsidian, stoneSlab)
            .register();
        // armor is a child of poseItem, which must be assigned above; its coordinates (-4, 8) sit
        // three steps and one step from poseItem's (-1, 7).
        Milestone armor = new Milestone(ConstantStringTable.stringTable[164], ConstantStringTable.stringTable[165], -4, 8,
                                        SymbolRegistry.ghastTear, poseItem);
        armor.highlighted = true;
        armorItem = armor.register();
        ironOre = new Milestone(ConstantStringTable.stringTable[166], ExtraStringTable.stringTable[145], 0, 9,
                                SymbolRegistry.blazeRod, poseItem)
            .register();
        dirtBlock = new Milestone(ConstantStringTable.stringTable[167], ExtraStringTable.stringTable[154], 2, 8,
                                  SymbolRegistry.potion, ironOre)
            .register();
        Milestone bricks = new Milestone(ConstantStringTable.stringTable[168], ConstantStringTable.stringTable[169], 3, 10,
                                         SymbolRegistry.enderEye, ironOre);
        bricks.highlighted = true;
        brickBlock = bricks.register();
        Milestone hay = new Milestone(ConstantStringTable.stringTable[170], ConstantStringTable.stringTable[171], 4, 13,
                                      Blocks.dragonEgg, brickBlock);
        hay.highlighted = true;
        hayBlock = hay.register();
        // woodBlock must come before logBlock and clayBlock, which both take it as their parent.
        // It is itself a child of stoneSlab, as are ironIngot and poseItem.
        woodBlock = new Milestone(ConstantStringTable.stringTable[172], ConstantStringTable.stringTable[173], -4, 4,
                                  Blocks.enchantingTable, stoneSlab)
            .register();
        Milestone log = new Milestone(ConstantStringTable.stringTable[174], ConstantStringTable.stringTable[175], -4, 1,
                                      SymbolRegistry.diamondSword, woodBlock);
        log.highlighted = true;
        logBlock = log.register();
        clayBlock = new Milestone(ConstantStringTable.stringTable[176], ConstantStringTable.stringTable[177], -3, 6,
                                  Blocks.bookshelf, woodBlock)
            .register();
        // swingItem has to be assigned before the next statement copies it into breedCow;
        // otherwise breedCow would stay null.
        swingItem = new Milestone(ConstantStringTable.stringTable[178], ConstantStringTable.stringTable[179], 7, -5,
                                  SymbolRegistry.wheat, loader)
            .register();
        // This assigns the same reference, so breedCow and swingItem name one object. A later
        // reassignment of either field would not carry over to the other.
        breedCow = swingItem;
        // This is the only icon wrapped in a new ItemStack2 with two extra int arguments; every
        // other entry passes a SymbolRegistry or Blocks value directly. Its parent is hayBlock,
        // which sits deeper than most entries.
        gravelBlock = new Milestone(ConstantStringTable.stringTable[180], ConstantStringTable.stringTable[181], 7, 12,
                                    new ItemStack2(SymbolRegistry.skull, 1, 1), hayBlock)
            .register();
        // gravelBlock, glowBlock and sapling form a parent chain with first coordinate 7, the
        // second dropping by 2 at each step: 12, then 10, then 8.
        glowBlock = new Milestone(ConstantStringTable.stringTable[182], ConstantStringTable.stringTable[183], 7, 10,
                                  SymbolRegistry.netherStar, gravelBlock)
            .register();
        Milestone sapl = new Milestone(ConstantStringTable.stringTable[184], ConstantStringTable.stringTable[185], 7, 8,
                                       Blocks.beacon, glowBlock);
        sapl.highlighted = true;
        sapling = sapl.register();
        // getAs(SerializableSet.class) is applied before the flag and register(), so the object it
        // returns is the one that is highlighted, registered and stored in build.
        Milestone built = new Milestone(ConstantStringTable.stringTable[186], ConstantStringTable.stringTable[187], 4, 8,
                                        SymbolRegistry.diamondBoots, brickBlock)
            .getAs(SerializableSet.class);
        built.highlighted = true;
        // This is the last statement, so build is the final field set by the block. Both build and
        // hayBlock take brickBlock as their parent.
        build = built.register();
    }

    /**
     * Does nothing itself; calling it makes sure the static initializer has run.
     */
    public static void init()
    {
    }
}

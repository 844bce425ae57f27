/*
 * Holds an ordered list of crafting rules and finds which item a grid of slots produces. The
 * constructor fills the list: it first hands the registry to several table classes, then adds five
 * matcher objects and a long run of grid patterns and plain ingredient lists built by addPattern
 * and addEntry. Last, it sorts the whole list with RenderPriorityComparator. match first checks a
 * built-in case for two single stacks of the same item, then tries the entries in list order and
 * returns the first hit's result. One instance is built eagerly, so callers of getInstance share
 * one list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class RecipeRegistry {

	/**
	 * match tries these in order, so list position decides which of two overlapping rules wins.
	 * The list is public, so code elsewhere can append to it. Only entries present when the
	 * constructor sorts are put in comparator order; anything added later goes to the end and is
	 * tried last.
	 */
	public List<Matcher2> entries = new ArrayList<Matcher2>();

	/**
	 * Built when the class is initialised, which runs the whole constructor below; getInstance
	 * never creates another.
	 */
	private static RecipeRegistry instance = new RecipeRegistry();

	private ModelDefinition fallback;
	private ArmorCalculator anchor;

	public static RecipeRegistry getInstance() {
		return instance;
	}

	/**
	 * Returns the output for the given slots, or null when nothing applies. The repair case below
	 * is checked before any entry, so for two lone single stacks that pass its test no registered
	 * rule is consulted. In every other case the entries are scanned from the start, and the first
	 * whose matches accepts the slots supplies getResultFor.
	 */
	public final ItemStack2 match(ItemSlotArray slots, World world) {
		{
			// Counts the non-null slots and keeps the first two in slot order. Later stacks are
			// counted but not kept, so a filledCount above 2 simply skips the repair case.
			int filledCount = 0;
			ItemStack2 s1 = null;
			ItemStack2 s2 = null;
			// The bound comes from the items array length while reads go through getAt, so each
			// index of that array is visited once.
			for (int index = 0; index < slots.items.length; index++) {

				ItemStack2 currentItem = slots.getAt(index);
				if (currentItem != null) {

					if (filledCount == 0) {
						s1 = currentItem;
					}
					if (filledCount == 1) {
						s2 = currentItem;
					}

					// Incremented after the two checks above, so the first stack found is stored
					// while the count is 0 and the second while it is 1.
					filledCount = filledCount + 1;
				}
			}
			// Two single stacks of the same damageable item combine into one repaired stack
			if ((filledCount == 2)
					&& ((s1.item == s2.item) && (s1.count == 1) && (s2.count == 1))
					&& (s1.item.isAlive())) {
				// s1.item.maxDamage is the full value here. Each stack adds what is left after its
				// damage, plus 5% of the full value in integer division. Example: count 100 with
				// damages 60 and 70 gives 40 + 30 + 5 = 75.
				int combined = s1.item.maxDamage - s1.damage
						+ (s1.item.maxDamage - s2.damage)
						+ s1.item.maxDamage * 5 / 100;
				// Continuing the example above, 100 - 75 leaves damage 25. The maxDamage of s1
				// serves for both stacks because the test above already requires the same item.
				int newDamage = s1.item.maxDamage - combined;
				// Clamps when the two remainders plus the bonus exceed the full value. For
				// example, full value 100 with damages 10 and 20 gives 90 + 80 + 5 = 175 and a raw
				// damage of -75, which is stored as 0.
				if (newDamage < 0) {
					newDamage = 0;
				}
				// The result is a fresh stack of count 1 of the shared item; the input stacks are
				// not modified here.
				return new ItemStack2(s1.item, 1, newDamage);
			}
		}

		// Reached whenever the repair test fails, including two-stack grids that differ in item or
		// count or fail the isAlive check.
		for (int index = 0; index < this.entries.size(); index++) {
			Matcher2 item = (Matcher2) this.entries.get(index);
			if (item.matches(slots, world)) {
				return item.getResultFor(slots);
			}
		}
		// Null means no rule matched, and callers must handle it.
		return null;
	}

	/**
	 * Registration runs in this order: the table classes first, then the five matcher objects,
	 * then the inline patterns and lists. All of it is reordered by the sort at the end.
	 * Collections.sort is stable, so entries the comparator ranks equal keep this order.
	 */
	public RecipeRegistry() {
		// Each table gets this registry mid-construction, while entries holds only what the
		// earlier calls have put there and the final sort has not yet run.
		new BlockRecipeTable().registerEntries(this);
		new EffectRegistry().registerAll(this);
		new CropIconTable().registerEntries(this);
		new RecipeSetup();
		RecipeSetup.registerRecipes(this);
		new RecipeRegistrar2();
		RecipeRegistrar2.addRecipes(this);
		new RecipeTable().registerEntries(this);
		new RecipeRegistrar();
		RecipeRegistrar.registerRecipes(this);

		// Added as ready-made matcher objects rather than through addPattern or addEntry, so their
		// matching lives in their own classes and not in a grid or an ingredient list.
		this.entries.add(new DyeArmorRecipe());
		this.entries.add(new ChainResolver());
		this.entries.add(new PatternMatcher());
		this.entries.add(new PathFinder());
		this.entries.add(new CraftRuleE());

		// addPattern takes the row strings first, then symbol and ingredient pairs. Rows come from
		// shared string tables, so recipes that reuse the same entry share one grid shape and
		// differ only in ingredient and output. The fence and the walls below are an example.
		addPattern(new ItemStack2(SymbolRegistry.paper, 3),
				ConstantStringTable.stringTable[758], '#',
				SymbolRegistry.reeds);

		// addEntry takes no rows: just the result followed by the ingredients. Paper is listed
		// three times, and each listing becomes its own list element.
		addEntry(new ItemStack2(SymbolRegistry.book, 1),
				SymbolRegistry.paper, SymbolRegistry.paper,
				SymbolRegistry.paper, SymbolRegistry.leather);

		// Dye is given as an explicit stack with damage 0, so the list holds that exact damage.
		// The Actor arguments go through the one-argument constructor instead.
		addEntry(new ItemStack2(SymbolRegistry.writableBook, 1),
				SymbolRegistry.book,
				new ItemStack2(SymbolRegistry.dye, 1, 0),
				SymbolRegistry.feather);

		addPattern(new ItemStack2(Blocks.fence, 2),
				ConstantStringTable.stringTable[758],
				ConstantStringTable.stringTable[758], '#',
				SymbolRegistry.stick);

		// The two walls share shape and output count. They differ in the output damage: 0 for
		// cobblestone and 1 for mossy cobblestone.
		addPattern(new ItemStack2(Blocks.cobblestoneWall, 6, 0),
				ConstantStringTable.stringTable[758],
				ConstantStringTable.stringTable[758], '#',
				Blocks.cobblestone);

		addPattern(new ItemStack2(Blocks.cobblestoneWall, 6, 1),
				ConstantStringTable.stringTable[758],
				ConstantStringTable.stringTable[758], '#',
				Blocks.mossyCobblestone);

		addPattern(new ItemStack2(Blocks.netherBrickFence, 6),
				ConstantStringTable.stringTable[758],
				ConstantStringTable.stringTable[758], '#',
				Blocks.netherBrick);

		addPattern(new ItemStack2(Blocks.fenceGate, 1),
				ConstantStringTable.stringTable[804],
				ConstantStringTable.stringTable[804], '#',
				SymbolRegistry.stick, 'W', Blocks.planks);

		addPattern(new ItemStack2(Blocks.jukebox, 1),
				ConstantStringTable.stringTable[758],
				ConstantStringTable.stringTable[805],
				ConstantStringTable.stringTable[758], '#',
				Blocks.planks, 'X', SymbolRegistry.diamond);

		addPattern(new ItemStack2(SymbolRegistry.lead, 2),
				ConstantStringTable.stringTable[806],
				ConstantStringTable.stringTable[807],
				ConstantStringTable.stringTable[808], '~',
				SymbolRegistry.string, 'O', SymbolRegistry.slimeBall);

		addPattern(new ItemStack2(Blocks.noteBlock, 1),
				ConstantStringTable.stringTable[758],
				ConstantStringTable.stringTable[805],
				ConstantStringTable.stringTable[758], '#',
				Blocks.planks, 'X', SymbolRegistry.redstone);

		addPattern(new ItemStack2(Blocks.bookshelf, 1),
				ConstantStringTable.stringTable[758],
				StringPool.strings[953],
				ConstantStringTable.stringTable[758], '#',
				Blocks.planks, 'X', SymbolRegistry.book);

		addPattern(new ItemStack2(Blocks.snowBlock, 1),
				ConstantStringTable.stringTable[762],
				ConstantStringTable.stringTable[762], '#',
				SymbolRegistry.snowball);

		addPattern(new ItemStack2(Blocks.snowLayer, 6),
				ConstantStringTable.stringTable[758], '#',
				Blocks.snowBlock);

		addPattern(new ItemStack2(Blocks.clayBlock, 1),
				ConstantStringTable.stringTable[762],
				ConstantStringTable.stringTable[762], '#',
				SymbolRegistry.clayBall);

		addPattern(new ItemStack2(Blocks.brickBlock, 1),
				ConstantStringTable.stringTable[762],
				ConstantStringTable.stringTable[762], '#',
				SymbolRegistry.brick);

		addPattern(new ItemStack2(Blocks.glowstone, 1),
				ConstantStringTable.stringTable[762],
				ConstantStringTable.stringTable[762], '#',
				SymbolRegistry.glowstoneDust);

		addPattern(new ItemStack2(Blocks.quartzBlock, 1),
				ConstantStringTable.stringTable[762],
				ConstantStringTable.stringTable[762], '#',
				SymbolRegistry.quartz);

		addPattern(new ItemStack2(Blocks.wool, 1),
				ConstantStringTable.stringTable[762],
				ConstantStringTable.stringTable[762], '#',
				SymbolRegistry.string);

		addPattern(new ItemStack2(Blocks.tnt, 1),
				ConstantStringTable.stringTable[809],
				ConstantStringTable.stringTable[805],
				ConstantStringTable.stringTable[809], 'X',
				SymbolRegistry.gunpowder, '#', Blocks.sand);

		// For stone slabs the output damage picks the result: 3 cobblestone, 0 stone, 1 sandstone,
		// 4 brick, 5 stone brick, 6 nether brick, 7 quartz. Each input is a bare Block, which
		// addPattern stores with damage 32767.
		addPattern(new ItemStack2(Blocks.stoneSlab, 6, 3),
				ConstantStringTable.stringTable[758], '#',
				Blocks.cobblestone);

		addPattern(new ItemStack2(Blocks.stoneSlab, 6, 0),
				ConstantStringTable.stringTable[758], '#',
				Blocks.stone);

		addPattern(new ItemStack2(Blocks.stoneSlab, 6, 1),
				ConstantStringTable.stringTable[758], '#',
				Blocks.sandstone);

		addPattern(new ItemStack2(Blocks.stoneSlab, 6, 4),
				ConstantStringTable.stringTable[758], '#',
				Blocks.brickBlock);

		addPattern(new ItemStack2(Blocks.stoneSlab, 6, 5),
				ConstantStringTable.stringTable[758], '#',
				Blocks.stoneBrick);

		addPattern(new ItemStack2(Blocks.stoneSlab, 6, 6),
				ConstantStringTable.stringTable[758], '#',
				Blocks.netherBrick);

		addPattern(new ItemStack2(Blocks.stoneSlab, 6, 7),
				ConstantStringTable.stringTable[758], '#',
				Blocks.quartzBlock);

		// Wooden slabs pass explicit plank stacks instead of Blocks.planks, so each pattern cell
		// carries one plank damage. That damage equals the output damage in every slab recipe
		// here.
		addPattern(new ItemStack2(Blocks.woodenSlab, 6, 0),
				ConstantStringTable.stringTable[758], '#',
				new ItemStack2(Blocks.planks, 1, 0));

		addPattern(new ItemStack2(Blocks.woodenSlab, 6, 2),
				ConstantStringTable.stringTable[758], '#',
				new ItemStack2(Blocks.planks, 1, 2));

		addPattern(new ItemStack2(Blocks.woodenSlab, 6, 1),
				ConstantStringTable.stringTable[758], '#',
				new ItemStack2(Blocks.planks, 1, 1));

		addPattern(new ItemStack2(Blocks.woodenSlab, 6, 3),
				ConstantStringTable.stringTable[758], '#',
				new ItemStack2(Blocks.planks, 1, 3));

		addPattern(new ItemStack2(Blocks.woodenSlab, 6, 4),
				ConstantStringTable.stringTable[758], '#',
				new ItemStack2(Blocks.planks, 1, 4));

		addPattern(new ItemStack2(Blocks.woodenSlab, 6, 5),
				ConstantStringTable.stringTable[758], '#',
				new ItemStack2(Blocks.planks, 1, 5));

		addPattern(new ItemStack2(Blocks.ladder, 3),
				ConstantStringTable.stringTable[759],
				ConstantStringTable.stringTable[758],
				ConstantStringTable.stringTable[759], '#',
				SymbolRegistry.stick);

		// Wooden and iron doors use the same three rows and differ only in ingredient.
		addPattern(new ItemStack2(SymbolRegistry.woodenDoor, 1),
				ConstantStringTable.stringTable[762],
				ConstantStringTable.stringTable[762],
				ConstantStringTable.stringTable[762], '#',
				Blocks.planks);

		addPattern(new ItemStack2(Blocks.trapdoor, 2),
				ConstantStringTable.stringTable[758],
				ConstantStringTable.stringTable[758], '#',
				Blocks.planks);

		addPattern(new ItemStack2(SymbolRegistry.ironDoor, 1),
				ConstantStringTable.stringTable[762],
				ConstantStringTable.stringTable[762],
				ConstantStringTable.stringTable[762], '#',
				SymbolRegistry.ironIngot);

		addPattern(new ItemStack2(SymbolRegistry.sign, 3),
				ConstantStringTable.stringTable[758],
				ConstantStringTable.stringTable[758],
				ConstantStringTable.stringTable[810], '#',
				Blocks.planks, 'X', SymbolRegistry.stick);

		addPattern(new ItemStack2(SymbolRegistry.cake, 1),
				ConstantStringTable.stringTable[811],
				ConstantStringTable.stringTable[812],
				ConstantStringTable.stringTable[813], 'A',
				SymbolRegistry.milkBucket, 'B', SymbolRegistry.sugar,
				'C', SymbolRegistry.wheat, 'E', SymbolRegistry.egg);

		addPattern(new ItemStack2(SymbolRegistry.sugar, 1),
				StringPool.strings[762], '#',
				SymbolRegistry.reeds);

		// Log damage 0 to 3 gives planks 0 to 3, and log2 damage 0 and 1 gives planks 4 and 5. The
		// logs are wrapped in explicit stacks so the cells carry that damage instead of 32767.
		addPattern(new ItemStack2(Blocks.planks, 4, 0),
				StringPool.strings[762], '#',
				new ItemStack2(Blocks.log, 1, 0));

		addPattern(new ItemStack2(Blocks.planks, 4, 1),
				StringPool.strings[762], '#',
				new ItemStack2(Blocks.log, 1, 1));

		addPattern(new ItemStack2(Blocks.planks, 4, 2),
				StringPool.strings[762], '#',
				new ItemStack2(Blocks.log, 1, 2));

		addPattern(new ItemStack2(Blocks.planks, 4, 3),
				StringPool.strings[762], '#',
				new ItemStack2(Blocks.log, 1, 3));

		addPattern(new ItemStack2(Blocks.planks, 4, 4),
				StringPool.strings[762], '#',
				new ItemStack2(Blocks.log2, 1, 0));

		addPattern(new ItemStack2(Blocks.planks, 4, 5),
				StringPool.strings[762], '#',
				new ItemStack2(Blocks.log2, 1, 1));

		addPattern(new ItemStack2(SymbolRegistry.stick, 4),
				StringPool.strings[762],
				StringPool.strings[762], '#',
				Blocks.planks);

		// Torches are registered twice with the same shape. This one uses the coal Actor, wrapped
		// by the one-argument constructor; the next uses an explicit coal stack with damage 1.
		addPattern(new ItemStack2(Blocks.torch, 4),
				StringPool.strings[439],
				StringPool.strings[762], 'X',
				SymbolRegistry.coal, '#', SymbolRegistry.stick);

		addPattern(new ItemStack2(Blocks.torch, 4),
				StringPool.strings[439],
				StringPool.strings[762], 'X',
				new ItemStack2(SymbolRegistry.coal, 1, 1), '#',
				SymbolRegistry.stick);

		addPattern(new ItemStack2(SymbolRegistry.bowl, 4),
				ConstantStringTable.stringTable[759],
				StringPool.strings[954], '#',
				Blocks.planks);

		addPattern(new ItemStack2(SymbolRegistry.glassBottle, 3),
				ConstantStringTable.stringTable[759],
				StringPool.strings[954], '#',
				Blocks.glass);

		addPattern(new ItemStack2(Blocks.rail, 16),
				ConstantStringTable.stringTable[814],
				ConstantStringTable.stringTable[809],
				ConstantStringTable.stringTable[814], 'X',
				SymbolRegistry.ironIngot, '#', SymbolRegistry.stick);

		addPattern(new ItemStack2(Blocks.poweredRail, 6),
				ConstantStringTable.stringTable[814],
				ConstantStringTable.stringTable[809],
				ConstantStringTable.stringTable[815], 'X',
				SymbolRegistry.goldIngot, 'R', SymbolRegistry.redstone,
				'#', SymbolRegistry.stick);

		addPattern(new ItemStack2(Blocks.activatorRail, 6),
				ConstantStringTable.stringTable[816],
				ConstantStringTable.stringTable[809],
				ConstantStringTable.stringTable[816], 'X',
				SymbolRegistry.ironIngot, '#', Blocks.redstoneTorch,
				'S', SymbolRegistry.stick);

		addPattern(new ItemStack2(Blocks.detectorRail, 6),
				ConstantStringTable.stringTable[814],
				ConstantStringTable.stringTable[809],
				ConstantStringTable.stringTable[815], 'X',
				SymbolRegistry.ironIngot, 'R', SymbolRegistry.redstone,
				'#', Blocks.stonePressurePlate);

		addPattern(new ItemStack2(SymbolRegistry.minecart, 1),
				ConstantStringTable.stringTable[759],
				ConstantStringTable.stringTable[758], '#',
				SymbolRegistry.ironIngot);

		addPattern(new ItemStack2(SymbolRegistry.cauldron, 1),
				ConstantStringTable.stringTable[759],
				ConstantStringTable.stringTable[759],
				ConstantStringTable.stringTable[758], '#',
				SymbolRegistry.ironIngot);

		addPattern(new ItemStack2(SymbolRegistry.brewingStand, 1),
				ConstantStringTable.stringTable[817],
				ConstantStringTable.stringTable[758], '#',
				Blocks.cobblestone, 'B', SymbolRegistry.blazeRod);

		addPattern(new ItemStack2(Blocks.jackOLantern, 1),
				TextPool.texts[545],
				ConstantStringTable.stringTable[818], 'A',
				Blocks.pumpkin, 'B', Blocks.torch);

		addPattern(new ItemStack2(SymbolRegistry.chestMinecart, 1),
				TextPool.texts[545],
				ConstantStringTable.stringTable[818], 'A',
				Blocks.chest, 'B', SymbolRegistry.minecart);

		addPattern(new ItemStack2(SymbolRegistry.furnaceMinecart, 1),
				TextPool.texts[545],
				ConstantStringTable.stringTable[818], 'A',
				Blocks.furnace, 'B', SymbolRegistry.minecart);

		addPattern(new ItemStack2(SymbolRegistry.tntMinecart, 1),
				TextPool.texts[545],
				ConstantStringTable.stringTable[818], 'A',
				Blocks.tnt, 'B', SymbolRegistry.minecart);

		addPattern(new ItemStack2(SymbolRegistry.hopperMinecart, 1),
				TextPool.texts[545],
				ConstantStringTable.stringTable[818], 'A',
				Blocks.hopper, 'B', SymbolRegistry.minecart);

		addPattern(new ItemStack2(SymbolRegistry.boat, 1),
				ConstantStringTable.stringTable[759],
				ConstantStringTable.stringTable[758], '#',
				Blocks.planks);

		addPattern(new ItemStack2(SymbolRegistry.bucket, 1),
				ConstantStringTable.stringTable[759],
				StringPool.strings[954], '#',
				SymbolRegistry.ironIngot);

		addPattern(new ItemStack2(SymbolRegistry.flowerPot, 1),
				ConstantStringTable.stringTable[759],
				StringPool.strings[954], '#',
				SymbolRegistry.brick);

		addEntry(new ItemStack2(SymbolRegistry.flintAndSteel, 1),
				new ItemStack2(SymbolRegistry.ironIngot, 1),
				new ItemStack2(SymbolRegistry.flint, 1));

		addPattern(new ItemStack2(SymbolRegistry.bread, 1),
				ConstantStringTable.stringTable[758], '#',
				SymbolRegistry.wheat);

		// Stairs use the same plank-damage mapping as the slabs: oak 0, birch 2, spruce 1, jungle
		// 3, acacia 4, dark oak 5.
		addPattern(new ItemStack2(Blocks.oakStairs, 4),
				ConstantStringTable.stringTable[819],
				ConstantStringTable.stringTable[820],
				ConstantStringTable.stringTable[758], '#',
				new ItemStack2(Blocks.planks, 1, 0));

		addPattern(new ItemStack2(Blocks.birchStairs, 4),
				ConstantStringTable.stringTable[819],
				ConstantStringTable.stringTable[820],
				ConstantStringTable.stringTable[758], '#',
				new ItemStack2(Blocks.planks, 1, 2));

		addPattern(new ItemStack2(Blocks.spruceStairs, 4),
				ConstantStringTable.stringTable[819],
				ConstantStringTable.stringTable[820],
				ConstantStringTable.stringTable[758], '#',
				new ItemStack2(Blocks.planks, 1, 1));

		addPattern(new ItemStack2(Blocks.jungleStairs, 4),
				ConstantStringTable.stringTable[819],
				ConstantStringTable.stringTable[820],
				ConstantStringTable.stringTable[758], '#',
				new ItemStack2(Blocks.planks, 1, 3));

		addPattern(new ItemStack2(Blocks.acaciaStairs, 4),
				ConstantStringTable.stringTable[819],
				ConstantStringTable.stringTable[820],
				ConstantStringTable.stringTable[758], '#',
				new ItemStack2(Blocks.planks, 1, 4));

		addPattern(new ItemStack2(Blocks.darkOakStairs, 4),
				ConstantStringTable.stringTable[819],
				ConstantStringTable.stringTable[820],
				ConstantStringTable.stringTable[758], '#',
				new ItemStack2(Blocks.planks, 1, 5));

		addPattern(new ItemStack2(SymbolRegistry.fishingRod, 1),
				ConstantStringTable.stringTable[821],
				TextPool.texts[404],
				TextPool.texts[405], '#',
				SymbolRegistry.stick, 'X', SymbolRegistry.string);

		// mirror() is called on the returned pattern after addPattern has already put it in
		// entries, so it changes the registered rule itself.
		addPattern(new ItemStack2(SymbolRegistry.carrotOnAStick, 1),
				StringPool.strings[958],
				ConstantStringTable.stringTable[822], '#',
				SymbolRegistry.fishingRod, 'X', SymbolRegistry.carrot)
				.mirror();

		addPattern(new ItemStack2(Blocks.cobblestoneStairs, 4),
				ConstantStringTable.stringTable[819],
				ConstantStringTable.stringTable[820],
				ConstantStringTable.stringTable[758], '#',
				Blocks.cobblestone);

		addPattern(new ItemStack2(Blocks.brickStairs, 4),
				ConstantStringTable.stringTable[819],
				ConstantStringTable.stringTable[820],
				ConstantStringTable.stringTable[758], '#',
				Blocks.brickBlock);

		addPattern(new ItemStack2(Blocks.stoneBrickStairs, 4),
				ConstantStringTable.stringTable[819],
				ConstantStringTable.stringTable[820],
				ConstantStringTable.stringTable[758], '#',
				Blocks.stoneBrick);

		addPattern(new ItemStack2(Blocks.netherBrickStairs, 4),
				ConstantStringTable.stringTable[819],
				ConstantStringTable.stringTable[820],
				ConstantStringTable.stringTable[758], '#',
				Blocks.netherBrick);

		addPattern(new ItemStack2(Blocks.sandstoneStairs, 4),
				ConstantStringTable.stringTable[819],
				ConstantStringTable.stringTable[820],
				ConstantStringTable.stringTable[758], '#',
				Blocks.sandstone);

		addPattern(new ItemStack2(Blocks.quartzStairs, 4),
				ConstantStringTable.stringTable[819],
				ConstantStringTable.stringTable[820],
				ConstantStringTable.stringTable[758], '#',
				Blocks.quartzBlock);

		addPattern(new ItemStack2(SymbolRegistry.painting, 1),
				ConstantStringTable.stringTable[758],
				ConstantStringTable.stringTable[805],
				ConstantStringTable.stringTable[758], '#',
				SymbolRegistry.stick, 'X', Blocks.wool);

		addPattern(new ItemStack2(SymbolRegistry.itemFrame, 1),
				ConstantStringTable.stringTable[758],
				ConstantStringTable.stringTable[805],
				ConstantStringTable.stringTable[758], '#',
				SymbolRegistry.stick, 'X', SymbolRegistry.leather);

		// Both golden apples share one shape. A gold ingot yields damage 0 and a gold block yields
		// damage 1.
		addPattern(new ItemStack2(SymbolRegistry.goldenApple, 1, 0),
				ConstantStringTable.stringTable[758],
				ConstantStringTable.stringTable[805],
				ConstantStringTable.stringTable[758], '#',
				SymbolRegistry.goldIngot, 'X', SymbolRegistry.apple);

		addPattern(new ItemStack2(SymbolRegistry.goldenApple, 1, 1),
				ConstantStringTable.stringTable[758],
				ConstantStringTable.stringTable[805],
				ConstantStringTable.stringTable[758], '#',
				Blocks.goldBlock, 'X', SymbolRegistry.apple);

		addPattern(new ItemStack2(SymbolRegistry.goldenCarrot, 1, 0),
				ConstantStringTable.stringTable[758],
				ConstantStringTable.stringTable[805],
				ConstantStringTable.stringTable[758], '#',
				SymbolRegistry.goldNugget, 'X', SymbolRegistry.carrot);

		addPattern(new ItemStack2(SymbolRegistry.speckledMelon, 1),
				ConstantStringTable.stringTable[758],
				ConstantStringTable.stringTable[805],
				ConstantStringTable.stringTable[758], '#',
				SymbolRegistry.goldNugget, 'X', SymbolRegistry.melon);

		addPattern(new ItemStack2(Blocks.lever, 1),
				StringPool.strings[439],
				StringPool.strings[762], '#',
				Blocks.cobblestone, 'X', SymbolRegistry.stick);

		addPattern(new ItemStack2(Blocks.tripwireHook, 2),
				StringBank.values[252],
				StringBank.values[102],
				StringPool.strings[762], '#',
				Blocks.planks, 'S', SymbolRegistry.stick,
				'I', SymbolRegistry.ironIngot);

		addPattern(new ItemStack2(Blocks.redstoneTorch, 1),
				StringPool.strings[439],
				StringPool.strings[762], '#',
				SymbolRegistry.stick, 'X', SymbolRegistry.redstone);

		addPattern(new ItemStack2(SymbolRegistry.repeater, 1),
				ConstantStringTable.stringTable[805],
				ConstantStringTable.stringTable[823], '#',
				Blocks.redstoneTorch, 'X', SymbolRegistry.redstone,
				'I', Blocks.stone);

		addPattern(new ItemStack2(SymbolRegistry.comparator, 1),
				StringPool.strings[954],
				ConstantStringTable.stringTable[805],
				ConstantStringTable.stringTable[823], '#',
				Blocks.redstoneTorch, 'X', SymbolRegistry.quartz,
				'I', Blocks.stone);

		addPattern(new ItemStack2(SymbolRegistry.clock, 1),
				StringPool.strings[954],
				ConstantStringTable.stringTable[805],
				StringPool.strings[954], '#',
				SymbolRegistry.goldIngot, 'X', SymbolRegistry.redstone);

		addPattern(new ItemStack2(SymbolRegistry.compass, 1),
				StringPool.strings[954],
				ConstantStringTable.stringTable[805],
				StringPool.strings[954], '#',
				SymbolRegistry.ironIngot, 'X', SymbolRegistry.redstone);

		addPattern(new ItemStack2(SymbolRegistry.emptyMap, 1),
				ConstantStringTable.stringTable[758],
				ConstantStringTable.stringTable[805],
				ConstantStringTable.stringTable[758], '#',
				SymbolRegistry.paper, 'X', SymbolRegistry.compass);

		addPattern(new ItemStack2(Blocks.stoneButton, 1),
				StringPool.strings[762], '#',
				Blocks.stone);

		addPattern(new ItemStack2(Blocks.woodenButton, 1),
				StringPool.strings[762], '#',
				Blocks.planks);

		addPattern(new ItemStack2(Blocks.stonePressurePlate, 1),
				ConstantStringTable.stringTable[762], '#',
				Blocks.stone);

		addPattern(new ItemStack2(Blocks.woodenPressurePlate, 1),
				ConstantStringTable.stringTable[762], '#',
				Blocks.planks);

		addPattern(new ItemStack2(Blocks.heavyPressurePlate, 1),
				ConstantStringTable.stringTable[762], '#',
				SymbolRegistry.ironIngot);

		addPattern(new ItemStack2(Blocks.lightPressurePlate, 1),
				ConstantStringTable.stringTable[762], '#',
				SymbolRegistry.goldIngot);

		addPattern(new ItemStack2(Blocks.dispenser, 1),
				ConstantStringTable.stringTable[758],
				ConstantStringTable.stringTable[805],
				ConstantStringTable.stringTable[824], '#',
				Blocks.cobblestone, 'X', SymbolRegistry.bow,
				'R', SymbolRegistry.redstone);

		addPattern(new ItemStack2(Blocks.dropper, 1),
				ConstantStringTable.stringTable[758],
				ConstantStringTable.stringTable[759],
				ConstantStringTable.stringTable[824], '#',
				Blocks.cobblestone, 'R', SymbolRegistry.redstone);

		addPattern(new ItemStack2(Blocks.piston, 1),
				ConstantStringTable.stringTable[825],
				ConstantStringTable.stringTable[805],
				ConstantStringTable.stringTable[824], '#',
				Blocks.cobblestone, 'X', SymbolRegistry.ironIngot,
				'R', SymbolRegistry.redstone, 'T', Blocks.planks);

		// The rows come from a third table, StringBank, mixed with ConstantStringTable. Each
		// argument is only a String to addPattern, whatever table it comes from.
		addPattern(new ItemStack2(Blocks.stickyPiston, 1),
				StringBank.values[102],
				ConstantStringTable.stringTable[826], 'S',
				SymbolRegistry.slimeBall, 'P', Blocks.piston);

		addPattern(new ItemStack2(SymbolRegistry.bed, 1),
				ConstantStringTable.stringTable[758],
				StringPool.strings[953], '#',
				Blocks.wool, 'X', Blocks.planks);

		addPattern(new ItemStack2(Blocks.enchantingTable, 1),
				ConstantStringTable.stringTable[817],
				ConstantStringTable.stringTable[827],
				ConstantStringTable.stringTable[758], '#',
				Blocks.obsidian, 'B', SymbolRegistry.book,
				'D', SymbolRegistry.diamond);

		addPattern(new ItemStack2(Blocks.anvil, 1),
				ConstantStringTable.stringTable[823],
				ConstantStringTable.stringTable[828],
				ConstantStringTable.stringTable[829], 'I',
				Blocks.ironBlock, 'i', SymbolRegistry.ironIngot);

		addEntry(new ItemStack2(SymbolRegistry.enderEye, 1),
				SymbolRegistry.enderPearl, SymbolRegistry.blazePowder);

		// Fire charges follow the torch pattern: one list with the coal Actor and one with an
		// explicit coal stack of damage 1.
		addEntry(new ItemStack2(SymbolRegistry.fireCharge, 3),
				SymbolRegistry.gunpowder, SymbolRegistry.blazePowder,
				SymbolRegistry.coal);

		addEntry(new ItemStack2(SymbolRegistry.fireCharge, 3),
				SymbolRegistry.gunpowder, SymbolRegistry.blazePowder,
				new ItemStack2(SymbolRegistry.coal, 1, 1));

		addPattern(new ItemStack2(Blocks.daylightSensor),
				ConstantStringTable.stringTable[765],
				ConstantStringTable.stringTable[830],
				ConstantStringTable.stringTable[831], 'G',
				Blocks.glass, 'Q', SymbolRegistry.quartz,
				'W', Blocks.woodenSlab);

		addPattern(new ItemStack2(Blocks.hopper),
				ConstantStringTable.stringTable[832],
				ConstantStringTable.stringTable[833],
				ConstantStringTable.stringTable[834], 'I',
				SymbolRegistry.ironIngot, 'C', Blocks.chest);

		// Sorting last puts every entry registered above, including those from the tables, into
		// comparator order before match can run. Because match returns the first hit, this order
		// decides between overlapping rules.
		Collections.sort(this.entries, new RenderPriorityComparator(this));
	}

	/** The rows and the symbol/ingredient pairs given apart (RecipeTable, BlockRecipeTable): one argument list. */
	public final TilePattern addPattern(ItemStack2 recipe, String[] rows, Object[] keys) {
		// The extra slot holds the rows. For example, two symbol and ingredient pairs are 4 keys
		// and give 5 parts.
		Object[] parts = new Object[keys.length + 1];
		parts[0] = rows;
		// The rows array at index 0 sends the varargs overload into its String[] branch, and it
		// reads the pairs from index 1.
		System.arraycopy(keys, 0, parts, 1, keys.length);
		// An Object[] passed here binds as the varargs array itself, not as a single element.
		return this.addPattern(recipe, parts);
	}

	/**
	 * Builds a grid pattern from rows and symbol and ingredient pairs, appends it to entries and
	 * returns it so a caller can adjust it further. At least one row is required; otherwise
	 * patternHeight stays 0 and the width division throws ArithmeticException. After the rows come
	 * pairs of a char and an ingredient, with nothing after the last pair.
	 */
	public final TilePattern addPattern(ItemStack2 recipe, Object... recipeFiring) {
		// Rows are appended to this starting string, and cells are later read from it by index
		// starting at 0.
		String uLen = StringPool.strings[29];
		int partIndex = 0;
		int vLen = 0;
		int patternHeight = 0;
		// Rows come either as one String[] or as leading String arguments
		if ((recipeFiring[0] instanceof String[])) {
			partIndex++;
			String[] rows = (String[]) recipeFiring[0];
			for (int rowIndex = 0; rowIndex < rows.length; rowIndex++) {
				String row = rows[rowIndex];
				patternHeight++;
				uLen = uLen + row;
			}
		} else {
			// Takes leading String arguments until the first non-String, which must be the first
			// symbol. With no pair after the rows, the loop reads past the end and throws
			// ArrayIndexOutOfBoundsException.
			while ((recipeFiring[partIndex] instanceof String)) {
				String row = (String) recipeFiring[(partIndex++)];
				patternHeight++;
				uLen = uLen + row;
			}
		}
		// Every row is read at the rows' mean length, the last row's when all rows are equal. Rows
		// of differing length no longer line up with the grid, and a row wider than the grid makes
		// the pattern wider than the grid too, so it never matches.
		vLen = uLen.length() / patternHeight;
		// A repeated symbol in a later pair replaces the earlier ingredient. The map is raw, so
		// values are cast when read back.
		HashMap keys = new HashMap();
		while (partIndex < recipeFiring.length) {
			// Each symbol must be a char boxed to Character, or the cast throws
			// ClassCastException. A trailing symbol with no ingredient makes the read at partIndex
			// + 1 go out of bounds.
			Character key = (Character) recipeFiring[partIndex];
			ItemStack2 ingredient = null;
			if ((recipeFiring[(partIndex + 1)] instanceof Actor)) {
				// Actor values are wrapped with the one-argument constructor, Block values get
				// count 1 and damage 32767, and ItemStack2 values are used as given. Any other
				// type maps the symbol to null, which throws NullPointerException at copy() if a
				// row uses that symbol.
				ingredient = new ItemStack2((Actor) recipeFiring[(partIndex + 1)]);
			} else if ((recipeFiring[(partIndex + 1)] instanceof Block)) {
				ingredient = new ItemStack2((Block) recipeFiring[(partIndex + 1)], 1, 32767);
			} else if ((recipeFiring[(partIndex + 1)] instanceof ItemStack2)) {
				ingredient = (ItemStack2) recipeFiring[(partIndex + 1)];
			}
			keys.put(key, ingredient);
			partIndex += 2;
		}
		// Cells are row-major, so the index is row * vLen + column. With 3 rows and a combined
		// string of 9 characters, vLen is 3 and cell 4 is the middle of the middle row.
		ItemStack2[] newRecipe = new ItemStack2[vLen * patternHeight];
		for (int cellIndex = 0; cellIndex < vLen * patternHeight; cellIndex++) {
			char symbol = uLen.charAt(cellIndex);
			// A character with no mapped symbol leaves its cell null.
			if (keys.containsKey(Character.valueOf(symbol))) {
				// Each cell takes its own copy() of the mapped stack instead of the stack held in
				// keys.
				newRecipe[cellIndex] = ((ItemStack2) keys.get(Character
						.valueOf(symbol))).copy();
			} else {
				newRecipe[cellIndex] = null;
			}
		}
		// The pattern is already in entries when the caller receives it, so later changes through
		// the returned reference affect the registered rule.
		TilePattern pattern = new TilePattern(vLen, patternHeight, newRecipe, recipe);
		this.entries.add(pattern);
		return pattern;
	}

	/**
	 * Builds a rule from a flat list of ingredients with no row layout and appends it to entries.
	 * Each ItemStack2 is copied, and Actor and Block are wrapped with their one-argument
	 * constructors, so a Block here does not get the damage 32767 that addPattern gives it. Any
	 * other type throws RuntimeException before anything is added. The result stack itself is
	 * passed on without copying.
	 */
	public final void addEntry(ItemStack2 result, Object... parts) {
		ArrayList arrayList = new ArrayList();

		for (Object part : parts) {
			if (part instanceof ItemStack2) {
				arrayList.add(((ItemStack2) part).copy());
			} else if (part instanceof Actor) {
				arrayList.add(new ItemStack2((Actor) part));
			} else if (part instanceof Block) {
				arrayList.add(new ItemStack2((Block) part));
			} else {
				throw new RuntimeException(
						ConstantStringTable.stringTable[835]);
			}
		}

		// Ingredients keep the order given. An empty parts list still registers a rule, with an
		// empty list.
		this.entries.add(new ShapedRecipeMatcher(result, arrayList));
	}

}

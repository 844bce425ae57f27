/*
 * Weighted loot entry made of an item stack with a minimum and maximum count; the parent holds the
 * weight. populateChest and populateDispenser each draw itemTypeCount entries by weight, pick a
 * count in the inclusive range, and put copies into random slots. appendItems builds a longer
 * entry array.
 */
package unnamed;

import java.util.Random;

public class WeightedItemStack extends StateHolder8 {

	public static void populateChest(Random rand, WeightedItemStack[] weightedItems, Inventory chest, int itemTypeCount) {
		for (int type = 0; type < itemTypeCount; ++type) {
			final WeightedItemStack entry = (WeightedItemStack) WeightedRandom.selectByWeight(rand, weightedItems);
			// The count range is inclusive: min 2 and max 5 give 2 + nextInt(4), so 2 to 5. A
			// maxCount below minCount makes nextInt throw.
			final int amount = entry.minCount + rand.nextInt(entry.maxCount - entry.minCount + 1);
			// A count above the stack limit is split into single items, each sent to a random
			// slot; 20 items with a limit of 16 become 20 stacks of 1.
			if (entry.stack.getMaxStackSize() < amount) {
				for (int n = 0; n < amount; ++n) {
					final ItemStack2 copy = entry.stack.copy();
					copy.count = 1;
					// Slots are drawn from the whole chest, so later items can still overwrite
					// earlier ones in the same slot.
					chest.set(rand.nextInt(chest.size2()), copy);
				}
			} else {
				final ItemStack2 copy = entry.stack.copy();
				// Otherwise one copy holds the whole count in a single random slot.
				copy.count = amount;
				chest.set(rand.nextInt(chest.size2()), copy);
			}
		}
	}

	// All of the additional entries are appended.
	public static WeightedItemStack[] appendItems(WeightedItemStack[] inventory, WeightedItemStack... additions) {
		// Allocates one array sized for both inputs, so neither input array is changed.
		final WeightedItemStack[] result = new WeightedItemStack[inventory.length + additions.length];
		int index = 0;
		for (int i = 0; i < inventory.length; ++i) {
			result[index++] = inventory[i];
		}

		// The additional entries follow the existing ones in order.
		for (int i = 0; i < additions.length; ++i) {
			result[index++] = additions[i];
		}

		return result;
	}

	/**
	 * u and v are the minimum and maximum count.
	 */
	public WeightedItemStack(final ItemStack2 stack, final int u, final int v, final int weight) {
		super(weight);
		this.stack = stack;
		this.minCount = u;
		this.maxCount = v;
	}

	public WeightedItemStack(final Actor world, final int meta, final int minCount, final int maxCount, final int weight) {
		super(weight);
		// Builds a stack of one item with the given meta.
		this.stack = new ItemStack2(world, 1, meta);
		this.minCount = minCount;
		this.maxCount = maxCount;
	}

	public static void populateDispenser(final Random random, final WeightedItemStack[] weightedItems, final Inventory dispenser,
			final int itemTypeCount) {
		for (int type = 0; type < itemTypeCount; ++type) {
			final WeightedItemStack entry = (WeightedItemStack) WeightedRandom.selectByWeight(random, weightedItems);
			// Same weighted pick, inclusive count and stack-limit split as populateChest.
			final int amount = entry.minCount + random.nextInt(entry.maxCount - entry.minCount + 1);
			if (entry.stack.getMaxStackSize() < amount) {
				for (int n = 0; n < amount; ++n) {
					final ItemStack2 copy = entry.stack.copy();
					copy.count = 1;
					// As in populateChest, the slot range here follows dispenser.size2().
					dispenser.set(random.nextInt(dispenser.size2()), copy);
				}
			} else {
				final ItemStack2 copy = entry.stack.copy();
				copy.count = amount;
				dispenser.set(random.nextInt(dispenser.size2()), copy);
			}
		}
	}

	private StringValue item;

	private int minCount;

	private int maxCount;

	private ItemStack2 stack;

	private CachedResource weight;

	private TerminalWidget extra;
}

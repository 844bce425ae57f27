package unnamed;

import java.util.Comparator;

public final class EntryOrderComparator implements Comparator {

	private ItemFilterGui sortContext;

	public EntryOrderComparator(ItemFilterGui gui, MainMenuScreen2 menu) {
		sortContext = gui;
	}

	@Override
	public final int compare(Object left, Object right) {

		EntryNode leftNode = (EntryNode) left;
		EntryNode rightNode = (EntryNode) right;

		EntryNode leftCopy = leftNode;
		EntryOrderComparator self = this;

		EntryNode leftEntry = leftCopy;
		int leftIndex = EntryIds.idOf(leftEntry.index);

		EntryNode rightEntry = rightNode;
		int rightIndex = EntryIds.idOf(rightEntry.index);

		RegistryEntry3 leftItem = null;
		RegistryEntry3 rightItem = null;

		// Mode 2, 0 and 1 each read a different registry array; any other mode leaves both items
		// null, so only index order applies.
		if (self.sortContext.sortMode == 2) {
			leftItem = EntryRegistry.entryArray[leftIndex];
			rightItem = EntryRegistry.entryArray[rightIndex];
		} else if (self.sortContext.sortMode == 0) {
			leftItem = EntryRegistry.primaryEntries[leftIndex];
			rightItem = EntryRegistry.primaryEntries[rightIndex];
		} else if (self.sortContext.sortMode == 1) {
			leftItem = EntryRegistry.secondaryEntries[leftIndex];
			rightItem = EntryRegistry.secondaryEntries[rightIndex];
		}

		if (leftItem != null || rightItem != null) {

			// entries without a registry item sort last
			if (leftItem == null) {
				return 1;
			}

			if (rightItem == null) {
				return -1;
			}

			int leftKey = MainMenuScreen2.lookupSortKey(self.sortContext.itemStacks).get(leftItem);
			int rightKey = MainMenuScreen2.lookupSortKey(self.sortContext.itemStacks).get(rightItem);

			// A negative sortDirection reverses the key order; equal keys fall through to index
			// order.
			if (leftKey != rightKey)
				return (leftKey - rightKey) * self.sortContext.sortDirection;
		}

		// Index difference gives a fixed order when keys tie or neither entry has an item.
		return leftIndex - rightIndex;
	}

}

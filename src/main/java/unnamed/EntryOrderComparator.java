package unnamed;

import java.util.Comparator;

public final class EntryOrderComparator implements Comparator {

	private ItemFilterGui sortContext;

	public EntryOrderComparator(ItemFilterGui gui, MainMenuScreen2 menu) {
		sortContext = gui;
	}

	@Override
	public final int compare(Object left, Object right) {

		Slot leftNode = (Slot) left;
		Slot rightNode = (Slot) right;

		Slot leftCopy = leftNode;
		EntryOrderComparator self = this;

		Slot leftEntry = leftCopy;
		int leftIndex = Actor.idOf(leftEntry.itemType);

		Slot rightEntry = rightNode;
		int rightIndex = Actor.idOf(rightEntry.itemType);

		RegistryEntry3 leftItem = null;
		RegistryEntry3 rightItem = null;

		// Column 2, 0 and 1 each read a different registry array; any other column leaves both items
		// null, so only index order applies.
		if (self.sortContext.lastClickedButton == 2) {
			leftItem = EntryRegistry.entryArray[leftIndex];
			rightItem = EntryRegistry.entryArray[rightIndex];
		} else if (self.sortContext.lastClickedButton == 0) {
			leftItem = EntryRegistry.primaryEntries[leftIndex];
			rightItem = EntryRegistry.primaryEntries[rightIndex];
		} else if (self.sortContext.lastClickedButton == 1) {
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

			int leftKey = MainMenuScreen2.getStatWriter(self.sortContext.guiRenderer).getCount(leftItem);
			int rightKey = MainMenuScreen2.getStatWriter(self.sortContext.guiRenderer).getCount(rightItem);

			// A negative sortMode reverses the key order; equal keys fall through to index
			// order.
			if (leftKey != rightKey)
				return (leftKey - rightKey) * self.sortContext.sortMode;
		}

		// Index difference gives a fixed order when keys tie or neither entry has an item.
		return leftIndex - rightIndex;
	}

}

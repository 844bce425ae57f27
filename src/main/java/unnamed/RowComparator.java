/*
 * Orders picker slots by a statistic read for each slot's item from the registry table that the
 * picker's last clicked button selects, with item id as the fallback.
 */
package unnamed;

import java.util.Comparator;

public final class RowComparator
	implements Comparator
{
	private ItemPickerContainer picker;

	public RowComparator(ItemPickerContainer picker, MainMenuScreen2 screen)
	{
		this.picker = picker;
	}

	@Override
	public final int compare(Object obj1, Object obj2)
	{
		Slot enumrow = (Slot)obj1;
		Slot enumrow1 = (Slot)obj2;

		Slot a = enumrow;
		RowComparator comparator = this;
		Slot b = a;

		int i = Actor.idOf(a.itemType);
		Slot c = enumrow1;
		int j = Actor.idOf(enumrow1.itemType);

		RegistryEntry3 obj1item = null;
		RegistryEntry3 j1item = null;

		// Buttons 0, 1 and 2 select the overlay, primary or secondary table; any other value
		// leaves both entries null, so only the ids decide.
		if(comparator.picker.lastClickedButton == 0)
		{
			obj1item = EntryRegistry.overlayEntries[i];
			j1item = EntryRegistry.overlayEntries[j];
		}
		else if(comparator.picker.lastClickedButton == 1)
		{
			obj1item = EntryRegistry.primaryEntries[i];
			j1item = EntryRegistry.primaryEntries[j];
		}
		else if(comparator.picker.lastClickedButton == 2)
		{
			obj1item = EntryRegistry.secondaryEntries[i];
			j1item = EntryRegistry.secondaryEntries[j];
		}

		// A slot that has an entry sorts before one that has none.
		if(obj1item != null || j1item != null)
		{
			if(obj1item == null)
			{
				return 1;
			}

			if(j1item == null)
			{
				return -1;
			}

			int m = MainMenuScreen2.getStatWriter(comparator.picker.guiRenderer)
					.readStat(obj1item);
			int k1 = MainMenuScreen2.getStatWriter(comparator.picker.guiRenderer)
					.readStat(j1item);

			if(m != k1)
			{
				// sortMode scales the difference, so its sign sets the direction: stats 5 and 3
				// with sortMode -1 give -2, which puts the larger stat first.
				return (m - k1) * comparator.picker.sortMode;
			}
		}

		// Ties, and pairs where neither slot has an entry, fall back to ascending item id.
		return i - j;
	}
}

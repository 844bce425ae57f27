/*
 * Builds a sortable slot list from EntryRegistry.pendingList and keeps an entry when the
 * renderer's count is positive for the entry itself or for the overlay or primary entry registered
 * under its item's id. Each row draws the item icon and then three columns at x offsets 115, 165
 * and 215: the overlay entry, the primary entry and the entry itself. drawBackground draws the
 * column headers and getLabel names them. The list is sorted by a RowComparator that is built only
 * after all entries are collected.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Slot list of the pending entries that have a positive weight themselves or
 * through their overlay or primary entry.
 */
public class ItemPickerContainer extends SortableSlotList
{

	public MainMenuScreen2	guiRenderer;
	private RenderState		cachedSlots;

	private LogContext		recipeList;

	private BytePayloadPacket			itemPool;

	/**
	 * Collects the entries to show, using the sort order of the given renderer.
	 */
	public ItemPickerContainer(MainMenuScreen2 renderer)
	{
		super(renderer);
		guiRenderer = renderer;
		this.entries = new ArrayList<Slot>();
		// The cast assumes every pending entry is a Slot; kept entries stay in pending-list order
		// until sorted.
		for (Slot entry : (List<Slot>) EntryRegistry.pendingList)
		{
			boolean interesting = false;
			Actor item = entry.itemType;

			// The id indexes both registry arrays, and either slot may be null, which the null
			// checks below guard.
			int itemId = Actor.idOf(item);

			// The checks stop at the first positive count, so an entry is added at most once.
			if (MainMenuScreen2.getEmptyState(renderer).getCount(entry) > 0)
			{
				interesting = true;
			}
			else if (EntryRegistry.overlayEntries[itemId] != null
					&& MainMenuScreen2.getEmptyState(renderer).getCount(EntryRegistry.overlayEntries[itemId]) > 0)
			{
				interesting = true;
			}
			else if (EntryRegistry.primaryEntries[itemId] != null
					&& MainMenuScreen2.getEmptyState(renderer).getCount(EntryRegistry.primaryEntries[itemId]) > 0)
			{
				interesting = true;
			}
			if (interesting)
			{
				entries.add(entry);
			}
		}

		sortComparator = new RowComparator(this, renderer);
	}

	@Override
	public final void drawBackground(int x, int y, Tessellator tessellator)
	{
		super.drawBackground(x, y, tessellator);

		// a pressed column header is drawn shifted by one pixel
		if (pressedButton == 0)
		{

			// Header 0 starts 18 pixels left of the overlay column at 115 and is 72 pixels wide;
			// pressing it moves it one pixel right and down.
			MainMenuScreen2.drawBackgroundTile(guiRenderer, x + 115 - 18 + 1, y + 1 + 1, 72, 18);
		}
		else
		{
			MainMenuScreen2.drawBackgroundTile(guiRenderer, x + 115 - 18, y + 1, 72, 18);
		}

		if (pressedButton == 1)
		{
			// Header 1 is 18 pixels wide above the primary column.
			MainMenuScreen2.drawBackgroundTile(guiRenderer, x + 165 - 18 + 1, y + 1 + 1, 18, 18);
		}
		else
		{
			MainMenuScreen2.drawBackgroundTile(guiRenderer, x + 165 - 18, y + 1, 18, 18);
		}

		if (pressedButton == 2)
		{
			// Header 2 is 36 pixels wide above the entry column.
			MainMenuScreen2.drawBackgroundTile(guiRenderer, x + 215 - 18 + 1, y + 1 + 1, 36, 18);
		}
		else
		{
			MainMenuScreen2.drawBackgroundTile(guiRenderer, x + 215 - 18, y + 1, 36, 18);
		}
	}

	@Override
	public final void drawSlot(int slot, int xPos, int yPos, int slotHeight, Tessellator tessellator, int mouseX,
			int mouseY)
	{
		Slot entry = getEntry(slot);
		Slot entry2 = entry;
		Slot entry3 = entry;
		Actor item = entry2.itemType;
		MainMenuScreen2.drawActorIcon(guiRenderer, xPos + 40, yPos, item);

		int itemId = Actor.idOf(item);

		// Every column gets the same flag, true for even slots, so the flag alternates row by row.
		drawEntry(EntryRegistry.overlayEntries[itemId], xPos + 115, yPos, slot % 2 == 0);
		drawEntry(EntryRegistry.primaryEntries[itemId], xPos + 165, yPos, slot % 2 == 0);
		drawEntry(entry3, xPos + 215, yPos, slot % 2 == 0);
	}

	@Override
	public final String getLabel(int clicked)
	{
		// Columns 1 and 2 have their own labels; any other value, including 0, gets the third.
		if (clicked == 1)
		{
			return CommonStrings.literals[641];
		}
		if (clicked == 2)
		{
			return CommonStrings.literals[642];
		}
		return CommonStrings.literals[643];
	}
}

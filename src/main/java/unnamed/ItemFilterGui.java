/*
 * Lists the linked registry entries that have a nonzero count in the screen's state, counted on
 * the entry itself or on the primary or secondary entry registered for its item id, and draws each
 * one as a row. Each row shows the item icon and then three entry columns at x offsets 115, 165
 * and 215. The three sort buttons in the header line up with those columns, and the button
 * matching sortMode is drawn one pixel lower and further right. Sorting uses the comparator set at
 * the end of construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class ItemFilterGui extends SortableSlotList {
   private SlotContainer container;
   private StackList itemStacks;
   private SettingsHolder slotRenderer;
   private ItemSlots itemStackCache;
   public MainMenuScreen2 guiRenderer;

   @Override
   public final void drawSlot(int i, int j, int k, int l, Tessellator tessellator, int i1, int j1) {
      Slot entry;
      // The entry is read once: its itemType gives both the icon and the id that indexes the two
      // registry arrays.
      Actor actor = (entry = this.getEntry(i)).itemType;
      MainMenuScreen2.drawActorIcon(this.guiRenderer, j + 40, k, actor);
      int itemId = Actor.idOf(actor);
      // The last flag is true on even rows, so adjacent rows alternate.
      this.drawEntry(EntryRegistry.primaryEntries[itemId], j + 115, k, i % 2 == 0);
      this.drawEntry(EntryRegistry.secondaryEntries[itemId], j + 165, k, i % 2 == 0);
      this.drawEntry(entry, j + 215, k, i % 2 == 0);
   }

   public ItemFilterGui(MainMenuScreen2 screen) {
      super(screen);
      this.guiRenderer = screen;
      this.entries = new ArrayList<>();
      Iterator iterator = EntryRegistry.linkedEntries.iterator();

      while(true) {
         Slot entry;
         int itemStackCache;
         boolean action;
         do {
            if(!iterator.hasNext()) {
               // The comparator is set only after the iterator is exhausted, so the entry list is
               // complete before it is used.
               this.sortComparator = new EntryOrderComparator(this, screen);
               return;
            }

            entry = (Slot)iterator.next();
            action = false;
            itemStackCache = Actor.idOf(entry.itemType);
            // An entry is kept as soon as one count is positive, checked in this order: the entry
            // itself, its secondary entry, then its primary entry. Null registry slots are
            // skipped.
            if(MainMenuScreen2.getEmptyState(screen).getCount(entry) > 0) {
               action = true;
            } else if(EntryRegistry.secondaryEntries[itemStackCache] != null && MainMenuScreen2.getEmptyState(screen).getCount(EntryRegistry.secondaryEntries[itemStackCache]) > 0) {
               action = true;
            } else if(EntryRegistry.primaryEntries[itemStackCache] != null && MainMenuScreen2.getEmptyState(screen).getCount(EntryRegistry.primaryEntries[itemStackCache]) > 0) {
               action = true;
            }
         } while(!action);

         this.entries.add(entry);
      }
   }

   @Override
   public final void drawBackground(int mx, int my, Tessellator tessellator) {
      super.drawBackground(mx, my, tessellator);
      if(this.sortMode == 0) {
         MainMenuScreen2.drawSortButton(this.guiRenderer, mx + 115 - 18 + 1, my + 1 + 1, 18, 18);
      } else {
         MainMenuScreen2.drawSortButton(this.guiRenderer, mx + 115 - 18, my + 1, 18, 18);
      }

      if(this.sortMode == 1) {
         MainMenuScreen2.drawSortButton(this.guiRenderer, mx + 165 - 18 + 1, my + 1 + 1, 36, 18);
      } else {
         MainMenuScreen2.drawSortButton(this.guiRenderer, mx + 165 - 18, my + 1, 36, 18);
      }

      if(this.sortMode == 2) {
         MainMenuScreen2.drawSortButton(this.guiRenderer, mx + 215 - 18 + 1, my + 1 + 1, 54, 18);
      } else {
         MainMenuScreen2.drawSortButton(this.guiRenderer, mx + 215 - 18, my + 1, 54, 18);
      }

   }

   @Override
   public final String getLabel(int sortMode) {
      return sortMode == 0?Literals.strings[641]:(sortMode == 1?Literals.strings[642]:StringTable5.stringTable[916]);
   }
}

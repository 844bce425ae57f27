/*
 * Shows a scrolling, non-selectable list of registry entries. An entry is listed when either of
 * two counts read from the owning screen is non-zero. The constructor filters
 * EntityRegistry.idToEntry once, so entries whose counts change later are not added or removed.
 * Each row is drawn as a translated name followed by two translated count lines. Clicking does
 * nothing, and updateEntries asks the owner screen to redraw.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemListSlots extends ScrollableList3 {
   private ChannelDispatcher font;
   private ResourceLoader2 background2;
   private MainMenuScreen2 owner;
   private List entries = new ArrayList();
   private ChunkProvider2 tooltip;

   @Override
   public final void slotClicked(int slot, boolean doubleClick, int mouseX, int mouseY) {
   }

   @Override
   public final void drawSlot(int slot, int x, int y, int slotHeight, Tessellator tessellator, int mouseX, int mouseY) {
      // blockX gives the name, and southEdge and northEdge are the keys for the first and second
      // counts.
      GridPosition entry = (GridPosition)this.entries.get(slot);
      String name = UpdateInfo.translate(
         ApiStrings.strings[437] + EntityRegistry.getEntityName(entry.blockX) + StringTable2.stringTable[585], new Object[0]
      );
      int firstCount = MainMenuScreen2.getEmptyState(this.owner).getCount(entry.southEdge);
      int secondCount = MainMenuScreen2.getEmptyState(this.owner).getCount(entry.northEdge);
      String firstLine = UpdateInfo.translate(CommandMessages.stringTable[630], firstCount, name);
      String secondLine = UpdateInfo.translate(ConstantKeys.stringTable[1011], name, secondCount);
      // A zero count switches to a separate translated line that has no number in it.
      if (firstCount == 0) {
         firstLine = UpdateInfo.translate(CommandMessages.stringTable[631], name);
      }

      if (secondCount == 0) {
         secondLine = UpdateInfo.translate(CommandMessages.stringTable[632], name);
      }

      // The name starts 8 pixels left of the slot x, which is 10 left of the count lines, and is
      // drawn in white (0xFFFFFF). The count lines use grey 0x606060 when the count is zero and
      // the lighter 0x909090 otherwise.
      MainMenuScreen2.drawString(this.owner.fontRenderer, name, x + 2 - 10, y + 1, 16777215);
      MainMenuScreen2.drawString(
         this.owner.fontRenderer,
         firstLine,
         x + 2,
         y + 1 + this.owner.fontRenderer.FONT_HEIGHT,
         firstCount == 0 ? 6316128 : 9474192
      );
      // The second count line sits two font heights below the row top. With a 9-pixel font that is
      // y + 19, inside the four-line row.
      MainMenuScreen2.drawString(
         this.owner.fontRenderer,
         secondLine,
         x + 2,
         y + 1 + (this.owner.fontRenderer.FONT_HEIGHT << 1),
         secondCount == 0 ? 6316128 : 9474192
      );
   }

   @Override
   public final int getSlotCount() {
      return this.entries.size();
   }

   @Override
   public final void updateEntries() {
      this.owner.redrawScreen();
   }

   @Override
   public final boolean isSelected(int slot) {
      return false;
   }

   @Override
   public final int getContentHeight() {
      // Multiplication binds tighter than the shift, so this is (slots × FONT_HEIGHT) << 2. For
      // example, 3 slots with a 9-pixel font give 27 << 2 = 108.
      return this.getSlotCount() * this.owner.fontRenderer.FONT_HEIGHT << 2;
   }

   public ItemListSlots(MainMenuScreen2 screen) {
      // The list spans from y 32 to height − 64, and each slot is four font heights tall.
      super(screen.game, screen.width, screen.height, 32, screen.height - 64, screen.fontRenderer.FONT_HEIGHT << 2);
      this.owner = screen;
      this.selectable = false;
      Iterator iterator = EntityRegistry.idToEntry.values().iterator();

      // Only list entries that have at least one non-zero count
      while (true) {
         GridPosition entry;
         // The inner loop skips any entry whose two counts are both ≤ 0. The return ends the
         // constructor once the iterator runs out.
         do {
            if (!iterator.hasNext()) {
               return;
            }
         } while (MainMenuScreen2.getEmptyState(screen).getCount((entry = (GridPosition)iterator.next()).southEdge) <= 0
            && MainMenuScreen2.getEmptyState(screen).getCount(entry.northEdge) <= 0);

         this.entries.add(entry);
      }
   }
}

package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The waypoint list of StatusScreen: one row per entry of the waypoint manager, in the order the
 * screen's sort buttons chose. A click selects the row's entry, a double click opens it for
 * editing, and the row under the mouse shows the entry's coordinates as a tooltip.
 */
public final class StatusList extends ScrollableList3 {
   private final StatusScreen screen;
   private final ArrayList<PathNode> entries;

   public StatusList(StatusScreen screen) {
      // The list runs from below the sort buttons (y 54) to above the two button rows.
      super(screen.game, screen.width, screen.height, 54, screen.height - 58, 18);
      this.screen = screen;
      this.entries = new ArrayList<PathNode>(screen.screenManager.getPlayers());
   }

   /**
    * Sorts the rows: mode 1 by name, 2 as the manager keeps them (the order they were added), 3 by
    * distance to the player, 4 by colour hue; descending reverses the order.
    */
   public final void updateLabel(int mode, boolean ascending) {
      this.entries.clear();
      this.entries.addAll(this.screen.screenManager.getPlayers());
      if (mode == 1) {
         Collections.sort(this.entries, new Comparator<PathNode>() {
            @Override
            public int compare(PathNode a, PathNode b) {
               return String.valueOf(a.angle).compareToIgnoreCase(String.valueOf(b.angle));
            }
         });
      } else if (mode == 3) {
         Collections.sort(this.entries);
      } else if (mode == 4) {
         Collections.sort(this.entries, new Comparator<PathNode>() {
            @Override
            public int compare(PathNode a, PathNode b) {
               return Float.compare(hue(a), hue(b));
            }
         });
      }

      if (!ascending) {
         Collections.reverse(this.entries);
      }
   }

   private static float hue(PathNode entry) {
      return Color.RGBtoHSB((int) (entry.rotation * 255.0F), (int) (entry.weight * 255.0F), (int) (entry.cost * 255.0F), null)[0];
   }

   @Override
   public final int getSlotCount() {
      return this.entries.size();
   }

   @Override
   public final void slotClicked(int index, boolean doubleClick, int mouseX, int mouseY) {
      PathNode entry = this.entries.get(index);
      this.screen.setPendingTask(entry);
      if (doubleClick) {
         this.screen.openDialog(entry);
      }
   }

   @Override
   public final boolean isSelected(int index) {
      return this.entries.get(index) == this.screen.pendingTask;
   }

   @Override
   public final void drawSlot(int index, int x, int y, int slotHeight, Tessellator tessellator, int mouseX, int mouseY) {
      PathNode entry = this.entries.get(index);
      // Disabled waypoints are drawn grey.
      int color = entry.enabled ? 16777215 : 9474192;
      Gui.drawCenteredString(this.screen.fontRenderer, entry.angle, this.width / 2, y + 3, color);
      if (mouseX >= x && mouseX <= x + this.getSlotWidth() && mouseY >= y && mouseY <= y + slotHeight) {
         StatusScreen.setHoverText(this.screen, entry.getPosX() + StringTable.strings[123] + entry.posY + StringTable.strings[123] + entry.getPosZ());
      }
   }
}

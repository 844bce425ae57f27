/*
 * Scrolling list of Slot rows with three sortable header buttons, hosted by a menu screen.
 * onScrollChanged maps a header offset to a button, advances that button's sort cycle and re-sorts
 * entries with sortComparator. drawBackground paints the pressed and sort-state icons from
 * pressedButton, lastClickedButton and sortMode. onMouseUp shows a tooltip for a row's icon column
 * or for the header button under the pointer, with header text from the subclass's getLabel.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.lwjgl.input.Mouse;

public abstract class SortableSlotList extends ScrollableList3 {
   private MainMenuScreen2 host;
   public List entries;
   private SignBlockEntity ownerScreen;
   /**
    * Header button being held, 0 to 2, or -1 for none; drawBackground clears it once mouse button
    * 0 is released.
    */
   public int pressedButton = -1;
   public int lastClickedButton = -1;
   /**
    * Set to -1 by the first click on a column and 1 by the second; the third click sets it to 0
    * and clears lastClickedButton.
    */
   public int sortMode;
   public Comparator sortComparator;

   public abstract String getLabel(int level);

   @Override
   public final int getSlotCount() {
      return this.entries.size();
   }

   @Override
   public final boolean isSelected(int slot) {
      return false;
   }

   @Override
   public final void updateEntries() {
      this.host.redrawScreen();
   }

   @Override
   public final void slotClicked(int slot, boolean doubleClick, int mouseX, int mouseY) {
   }

   /**
    * Casts the raw list element, so entries must hold only Slot objects or this throws
    * ClassCastException.
    */
   public final Slot getEntry(int id) {
      return (Slot)this.entries.get(id);
   }

   @Override
   public final void onScrollChanged(int index) {
      this.pressedButton = -1;
      // Each button spans 36 units. For example, index 140 falls in 129 to 164 and picks button 1,
      // while index 120 matches none and nothing is sorted.
      if(index >= 79 && index < 115) {
         this.pressedButton = 0;
      } else if(index >= 129 && index < 165) {
         this.pressedButton = 1;
      } else if(index >= 179 && index < 215) {
         this.pressedButton = 2;
      }

      if(this.pressedButton >= 0) {
         int sortedBy = this.pressedButton;
         SortableSlotList self = this;
         // clicking the same column cycles: descending, ascending, unsorted
         if(sortedBy != self.lastClickedButton) {
            self.lastClickedButton = sortedBy;
            self.sortMode = -1;
         } else if(self.sortMode == -1) {
            self.sortMode = 1;
         } else {
            self.lastClickedButton = -1;
            self.sortMode = 0;
         }

         // Sorting runs after the state update on every press, including the reset click.
         Collections.sort(self.entries, self.sortComparator);
         GameClient display = this.host.game;
         String sounds = LocalizedStrings.strings[440];
         display.blockPos.add(Particle3.createScaled(new ResourceLocation(sounds), 1.0F));
      }

   }

   public final void drawEntry(RegistryEntry3 entry, int x, int y, boolean highlighted) {
      if(entry != null) {
         String text = entry.getLabel(MainMenuScreen2.getEmptyState(this.host).getCount(entry));
         // Right-aligns the label so it ends at x, 5 below y, with a different color for
         // highlighted rows.
         MainMenuScreen2.drawString(this.host.fontRenderer, text, x - this.host.fontRenderer.getStringWidth(text), y + 5, highlighted?16777215:9474192);
      } else {
         String placeholder = LocalizedStrings.strings[584];
         MainMenuScreen2.drawString(this.host.fontRenderer, placeholder, x - this.host.fontRenderer.getStringWidth(placeholder), y + 5, highlighted?16777215:9474192);
      }

   }

   public SortableSlotList(MainMenuScreen2 screen) {
      super(screen.game, screen.width, screen.height, 32, screen.height - 64, 20);
      this.host = screen;
      int layoutIndex = 0;
      SortableSlotList self = this;

      // Rows are not selectable, which matches isSelected, and the header is enabled with 20 as
      // its size argument.
      this.selectable = false;
      this.showHeader(true, 20);
   }

   @Override
   public void drawBackground(int mouseY, int mouseX, Tessellator tessellator) {
      if(!Mouse.isButtonDown(0)) {
         this.pressedButton = -1;
      }

      // Each button is drawn 18 left of its edge at 115, 165 or 215 past mouseY; the last argument
      // is 0 when the button is pressed and 18 otherwise.
      if(this.pressedButton == 0) {
         MainMenuScreen2.drawTexturedRect(this.host, mouseY + 115 - 18, mouseX + 1, 0, 0);
      } else {
         MainMenuScreen2.drawTexturedRect(this.host, mouseY + 115 - 18, mouseX + 1, 0, 18);
      }

      if(this.pressedButton == 1) {
         MainMenuScreen2.drawTexturedRect(this.host, mouseY + 165 - 18, mouseX + 1, 0, 0);
      } else {
         MainMenuScreen2.drawTexturedRect(this.host, mouseY + 165 - 18, mouseX + 1, 0, 18);
      }

      if(this.pressedButton == 2) {
         MainMenuScreen2.drawTexturedRect(this.host, mouseY + 215 - 18, mouseX + 1, 0, 0);
      } else {
         MainMenuScreen2.drawTexturedRect(this.host, mouseY + 215 - 18, mouseX + 1, 0, 18);
      }

      // The active column gets a sort icon at 79, 129 or 179; the value passed as width is 18
      // after the first click and 36 when sortMode is 1.
      if(this.lastClickedButton != -1) {
         int x = 79;
         int width = 18;
         if(this.lastClickedButton == 1) {
            x = 129;
         } else if(this.lastClickedButton == 2) {
            x = 179;
         }

         if(this.sortMode == 1) {
            width = 36;
         }

         MainMenuScreen2.drawTexturedRect(this.host, mouseY + x, mouseX + 1, width, 0);
      }

   }

   @Override
   public final void onMouseUp(int mouseX, int mouseY) {
      if(mouseY >= this.top && mouseY <= this.bottom) {
         int slot = this.getSlotAtPosition(mouseX, mouseY);
         // Left reference for the hit tests: with width 320 it is 52, so the row icon column
         // covers x 92 to 112.
         int plotX0 = this.width / 2 - 92 - 16;
         if(slot >= 0) {
            if(mouseX >= plotX0 + 40 && mouseX <= plotX0 + 40 + 20) {
               Slot label = this.getEntry(slot);
               if(label != null) {
                  Actor s = label.itemType;
                  String tooltip;
                  // The tooltip is a prefix plus the translated qualified name and suffix; if it
                  // is blank after trim, nothing is drawn.
                  if((tooltip = (LocalizedStrings.strings[29] + UpdateInfo.translate(s.getQualifiedName() + LocalizedStrings.strings[585], new Object[0])).trim()).length() > 0) {
                     int mouseX1 = mouseX + 12;
                     int mouseY1 = mouseY - 12;
                     // Draws a flat dark box with 3 of padding around one 8-high text line, placed
                     // 12 right of and 12 above the pointer.
                     Gui.drawGradientRect(mouseX1 - 3, mouseY1 - 3, mouseX1 + this.host.fontRenderer.getStringWidth(tooltip) + 3, mouseY1 + 8 + 3, -1073741824, -1073741824);
                     this.host.fontRenderer.drawString(tooltip, (float)mouseX1, (float)mouseY1, -1);
                  }
               }
            }
         } else {
            String[] strings = LocalizedStrings.strings;
            String header;
            // With no row under the pointer, the header is tested: each button covers the 18 units
            // ending at plotX0 + 115, 165 or 215, and missing all three returns.
            if(mouseX < plotX0 + 115 - 18 || mouseX > plotX0 + 115) {
               if(mouseX < plotX0 + 165 - 18 || mouseX > plotX0 + 165) {
                  if(mouseX < plotX0 + 215 - 18 || mouseX > plotX0 + 215) {
                     return;
                  }

                  header = this.getLabel(2);
               } else {
                  header = this.getLabel(1);
               }
            } else {
               header = this.getLabel(0);
            }

            String headerTooltip;
            if((headerTooltip = (LocalizedStrings.strings[29] + UpdateInfo.translate(header, new Object[0])).trim()).length() > 0) {
               int tooltipX = mouseX + 12;
               int tooltipY = mouseY - 12;
               Gui.drawGradientRect(tooltipX - 3, tooltipY - 3, tooltipX + this.host.fontRenderer.getStringWidth(headerTooltip) + 3, tooltipY + 8 + 3, -1073741824, -1073741824);
               this.host.fontRenderer.drawString(headerTooltip, (float)tooltipX, (float)tooltipY, -1);
            }
         }
      }

   }
}

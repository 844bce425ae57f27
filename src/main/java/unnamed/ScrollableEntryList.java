/*
 * Shows a scrollable, search-filtered list of server entries, or two status messages while the
 * socket client is disconnected. setBounds sorts the children, lays out only the entries that pass
 * isEntryVisible in 22-pixel rows under the search field, and sets the scroll bar's content height
 * from that row count. keyTyped calls setBounds and mouseReleased may call relayout, so typing a
 * filter re-runs this layout. Input and drawing for entries and the search field subtract the
 * scroll bar's offset from the mouse y, so their positions stay in unscrolled list space.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.opengl.GL11;

public final class ScrollableEntryList extends WidgetGroup<ServerEntryWidget> {
   private TextField3 searchField;
   private ScrollableWidget scrollBar;
   public List<ServerEntryWidget> removedEntries;
   // The desktop screen's name for the children: the same list.
   public List<ServerEntryWidget> items;

   @Override
   public final void tick() {
      this.searchField.tick();
      this.scrollBar.tick();
   }

   /**
    * When the search text equals LocalizedStrings.values[29] every entry passes; otherwise the
    * entry's translated tag must start with the search text, ignoring case, so "ab" matches a tag
    * translated to "Abyss".
    */
   private boolean isEntryVisible(ServerEntryWidget widget) {
      if (!this.searchField.text.equals(LocalizedStrings.values[29])
         && !UpdateInfo.translate(widget.entry.tag).toLowerCase().startsWith(this.searchField.text.toLowerCase())) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final void keyTyped(char typedChar, int keyCode) {
      super.keyTyped(typedChar, keyCode);
      this.searchField.keyTyped(typedChar, keyCode);
      this.scrollBar.keyTyped(typedChar, keyCode);
      // Re-runs sorting and layout so the rows follow the updated search text.
      this.setBounds(this.x, this.y, this.width, this.height);
   }

   @Override
   public final boolean mouseClicked(float mouseX, float mouseY, int button, boolean active) {
      this.searchField.mouseClicked(mouseX, mouseY - this.scrollBar.scrollOffset, button, active);
      this.scrollBar.mouseClicked(mouseX, mouseY, button, active);
      if (!active) {
         return false;
      } else {
         boolean handled = false;

         // A copy is walked because a child's click handler may change the children list during
         // the loop.
         for(ServerEntryWidget widget : ImmutableList.copyOf(this.children)) {
            if (this.isEntryVisible(widget)) {
               // Once one visible entry reports the click handled, the loop stops at the next
               // visible entry, so later entries do not get the click.
               if (handled) {
                  break;
               }

               handled = widget.mouseClicked(mouseX, mouseY - this.scrollBar.scrollOffset, button, active);
            }
         }

         return handled;
      }
   }

   @Override
   public final boolean mouseReleased(float mouseX, float mouseY, int button, boolean active) {
      this.searchField.mouseReleased(mouseX, mouseY - this.scrollBar.scrollOffset, button, active);
      // A right click on the focused search field while its text equals the same string that
      // disables filtering re-lays out the list, so every entry shows again.
      if (this.searchField.focused && button == 1 && this.searchField.text.equals(LocalizedStrings.values[29])) {
         this.relayout();
      }

      if (!active) {
         return false;
      } else {
         this.scrollBar.mouseReleased(mouseX, mouseY, button, active);
         boolean handled = false;

         for(ServerEntryWidget widget : this.children) {
            if (this.isEntryVisible(widget)) {
               if (handled) {
                  break;
               }

               // Entries are told the release is inactive when the mouse is over the scroll bar,
               // so a release on the bar does not reach the entry under it.
               handled = widget.mouseReleased(
                  mouseX, mouseY - this.scrollBar.scrollOffset, button, active && !this.scrollBar.isMouseOver(mouseX, mouseY)
               );
            }
         }

         return handled;
      }
   }

   @Override
   public final void onGuiClosed() {
      this.searchField.onGuiClosed();
      this.scrollBar.onGuiClosed();
   }

   @Override
   public final void render(float mouseX, float mouseY, boolean hovered) {
      // Entries queued in removedEntries are taken out of children before drawing, and the
      // desktop's start menu is laid out again.
      if (!this.removedEntries.isEmpty()) {
         this.children.removeAll(this.removedEntries);
         DesktopScreen desktop = DesktopScreen.getInstance();
         desktop.startMenu.relayout();
      }

      Launcher client = Launcher.getInstance();
      if (!client.socketClient.isConnected()) {
         Launcher.getInstance()
            .fontRenderer
            .drawString(MessageTable.values[511], this.x + this.width / 2.0F, this.y + 10.0F, -1);
         Launcher.getInstance()
            .fontRenderer
            .drawString(CommonStrings.values[998], this.x + this.width / 2.0F, this.y + 22.0F, -1);
      } else {
         GL11.glPushMatrix();
         // 3089 = GL_SCISSOR_TEST, clips the entries to the list bounds
         GL11.glEnable(3089);
         DesktopScreen screen = DesktopScreen.getInstance();
         this.scrollBar.beginScrollFrameInverted(mouseX, mouseY, hovered);
         Draw.scissor(
            (int)this.x,
            (int)this.y,
            (int)(this.x + this.width),
            (int)(this.y + this.height),
            (int)(screen.scaleHolder.zoomLevel * screen.getScaleFactor()),
            (int)screen.scaledHeight
         );
         ImmutableList entries = ImmutableList.copyOf(this.children);
         Iterator iterator = entries.iterator();

         while(iterator.hasNext()) {
            ServerEntryWidget widget = (ServerEntryWidget)iterator.next();
            if (this.isEntryVisible(widget)) {
               widget.draw(mouseX, mouseY - this.scrollBar.scrollOffset, hovered && !this.scrollBar.isMouseOver(mouseX, mouseY));
            }
         }

         // This message depends only on children being empty, not on the search hiding every
         // entry.
         if (entries.isEmpty()) {
            Launcher.getInstance()
               .fontRenderer
               .drawString(MessageTable.values[512], this.x + this.width / 2.0F, this.y + 30.0F, -1);
         }

         // Drawn inside the clipped, scrolled region, so the search field scrolls along with the
         // entries.
         this.searchField.render(mouseX, mouseY - this.scrollBar.scrollOffset, hovered);
         GL11.glDisable(3089);
         GL11.glPopMatrix();
         this.scrollBar.render(mouseX, mouseY, hovered);
      }
   }

   public ScrollableEntryList(List<ServerEntryWidget> entries) {
      super(entries);
      this.items = this.children;
      this.removedEntries = new ArrayList();
      // The placeholder text and the two colour values are passed to TextField3 as given.
      this.searchField = new TextField3(
         Launcher.getInstance().fontRenderer, MessageTable.values[510], 805306367, 1879048191
      );
      this.scrollBar = new ScrollableWidget(this);
   }

   @Override
   public final void update() {
      this.scrollBar.update();
   }

   @Override
   public final void setBounds(float x, float y, float width, float height) {
      super.setBounds(x, y, width, height);
      // The search field is 13 pixels high, and the first entry row starts 14 pixels below y.
      this.searchField.setBounds(0.0F, y, width, 13.0F);
      this.scrollBar.setBounds(x + width - 4.0F, y, 4.0F, height);
      // online entries first, then alphabetical
      this.children.sort((first, second) -> {
         String firstName = UpdateInfo.translate(first.entry.tag);
         String secondName = UpdateInfo.translate(second.entry.tag);
         return first.entry.relative == second.entry.relative ? firstName.compareTo(secondName) : (first.entry.relative ? -1 : 1);
      });
      int row = 0;

      for(ServerEntryWidget widget : this.children) {
         if (this.isEntryVisible(widget)) {
            // Rows are 22 pixels apart, so the third visible entry (row 2) goes at y + 14 + 44.
            // Hidden entries keep the bounds they had before.
            widget.setBounds(x, y + 14.0F + (float)(row * 22), width, 22.0F);
            ++row;
         }
      }

      // This uses the visible entries only. For example, 5 visible entries give 14 + 5 * 22 = 124.
      this.scrollBar.contentHeight = 14 + row * 22;
   }

   /**
    * Lays out the list again within its current bounds.
    */
   public final void relayout() {
      this.setBounds(this.x, this.y, this.width, this.height);
   }
}

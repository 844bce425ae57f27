/*
 * Draws a collapsible panel: a fixed-height header strip shows the current entry's icon, title and
 * subtitle, and while hovered the panel grows downward to reveal a slider, a search field, a
 * toggle label, a scrollbar and a filtered list of entry buttons. render steps the hover fade in
 * hoverTimer, enlarges the bounds and limits drawing of the expanded area with a scissor
 * rectangle. setBounds sorts the entries and lays the matching ones out in 20-pixel rows below a
 * 21-pixel control strip, then passes the total row height to the scrollbar. The key and click
 * handlers forward input to the child widgets and call relayout so that typing in the search field
 * reflows the rows. Clicks in the header strip outside the small button area start a drag through
 * the inherited drag handling.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public final class ServerSelectionList2 extends AbstractDragHandler {

   /**
    * Height of the collapsed header strip; the expanded area, the controls and the rows are all
    * placed relative to it.
    */
   private float listHeight;
   private TextField3 searchBox;
   private Timer3 hoverTimer;
   private FontRenderer3 fontRenderer;
   private ResourceLocation defaultIcon;
   private List<ServerSelectButton> entries;
   private DragonEntityRenderer labelRenderer;
   private ResourceLocation overlayIcon;
   private ColoredText statusLabel;
   private ScrollableWidget scrollBar;
   /**
    * Turned on while the fade is active and off only once the fade has stopped and the mouse is
    * outside, so the expanded area keeps drawing while it closes.
    */
   private boolean clipEnabled;
   private ValueSlider headerPanel;
   private WhitelistGenerator contextMenu;
   private FooterPanel footerPanel;


   /**
    * The button list is filled only here, with one button for each entry in the registry at
    * construction time.
    */
   public ServerSelectionList2() {
      this.defaultIcon = new ResourceLocation(StringTable3.strings[220]);
      this.overlayIcon = new ResourceLocation(StringTable3.strings[221]);
      this.hoverTimer = new Timer3(300L);
      this.headerPanel = new ValueSlider(Launcher.getInstance().settings.scale);
      this.scrollBar = new ScrollableWidget(this);
      this.searchBox = new TextField3(launcher.textFont, StringTable4.strings[510], -11842741, -11842741);
      this.statusLabel = new ColoredText(((Boolean) launcher.settings.styleNode.content).booleanValue()
            ? StringTable3.strings[222]
            : StringTable3.strings[223]);
      this.entries = new ArrayList<>();
      for (DataEntry entry : Launcher.getInstance().serverConnection.registry) {
         this.entries.add(new ServerSelectButton(this, entry));
      }
   }

   /**
    * An entry passes when the search text equals table string 29, or when its name or download URL
    * starts with the search text, ignoring case; for example, the text "Ab" matches the name
    * "abcd".
    */
   private boolean matchesFilter(ServerSelectButton button) {
      if (!this.searchBox.text.equals(StringTable2.stringTable[29])) {
         if (!button.entry.getName().toLowerCase().startsWith(this.searchBox.text.toLowerCase())) {
            if (!button.entry.getDownloadUrl().toLowerCase().startsWith(this.searchBox.text.toLowerCase())) {
               return false;
            }
         }
      }
      return true;
   }

   @Override
   public final void render(float mouseX, float mouseY, boolean hovered) {
      // The drag position is updated before anything is drawn, so this frame is drawn where the
      // panel has moved to.
      this.updateDrag(mouseX, mouseY);
      Gui.drawRect(this.x, this.y, this.x + this.width, this.y + this.listHeight, -14540254);
      Gui.drawRect(this.x, this.y, this.x + this.listHeight, this.y + this.listHeight, -1);
      DataEntry current = Launcher.getInstance().serverConnection.initialEntry;
      if (current != null) {
         // An icon texture is requested only while icon is null, so each entry is fetched once;
         // any older loaded texture is deleted first so it does not stay in the texture manager.
         if (current.icon == null && !current.getImageUrl().equals(StringTable2.stringTable[29])) {
            if (current.loadedTexture != null) {
               this.client.textureManager.deleteTexture(current.loadedTexture);
               current.loadedTexture = null;
            }
            current.icon = new ResourceLocation(StringTable5.strings[532] + current.getTitle());
            RemoteImageTexture texture = new RemoteImageTexture(null, current.getImageUrl(), this.defaultIcon, null);
            ScreenManager.getInstance().textureManager.uploadTexture(current.icon, texture);
         }
         Draw.drawTexture(current.icon == null ? this.defaultIcon : current.icon,
               this.listHeight / 2.0F, this.x, this.y);
         float textX = this.x + 50.0F;
         // On the desktop screen the text starts at x+50 to leave room for the button drawn
         // between x+34 and x+44; on other screens no button is drawn and the text starts at x+34.
         if (this.client.activeScreen != DesktopScreen.getInstance()) {
            textX = this.x + 34.0F;
         } else {
            // play/pause button area next to the icon
            boolean overButton = this.isMouseOver(mouseX, mouseY) && mouseX > this.x + 34.0F
                  && mouseX < this.x + 44.0F && mouseY < this.y + this.listHeight;
            if (!SoundHandler2.isCompact()) {
               GL11.glColor4f(1.0F, 1.0F, 1.0F, overButton ? 1.0F : 0.8F);
               Draw.drawTexture(this.overlayIcon, 6.0F, this.x + 34.0F, this.y + 7.5F);
            } else {
               Gui.drawRect(this.x + 36.0F, this.y + 9.0F, this.x + 38.0F,
                     this.y + this.listHeight - 11.0F, overButton ? -1 : -1342177281);
               Gui.drawRect(this.x + 40.0F, this.y + 9.0F, this.x + 42.0F,
                     this.y + this.listHeight - 11.0F, overButton ? -1 : -1342177281);
            }
         }

         String title = current.getTitle();
         // Titles wider than the space beside the icon are drawn with labelRenderer instead of the
         // main font renderer.
         if (Launcher.getInstance().fontRenderer.getStringWidth(title) > this.width - 52.0F) {
            Launcher.getInstance().labelRenderer.drawString(title, textX, this.y + 4.0F, -1);
         } else {
            Launcher.getInstance().fontRenderer.drawString(title, textX, this.y + 4.0F, -1);
         }

         Launcher.getInstance().labelRenderer.drawString(current.getSubtitle(), textX, this.y + 14.0F, -1342177281);
      }

      // The bounds grow to listHeight + 120 * progress; for example, progress 0.5 with a 30-pixel
      // strip gives a height of 90. Each such setBounds call also re-sorts and re-places the rows.
      float progress = this.hoverTimer.toggleFade(this.isMouseOver(mouseX, mouseY) && hovered);
      if (this.hoverTimer.isActive()) {
         this.setBounds(this.x, this.y, this.width, this.listHeight + 120.0F * progress);
         this.clipEnabled = true;
      } else if (!this.hoverTimer.isActive() && !this.isMouseOver(mouseX, mouseY)) {
         this.clipEnabled = false;
      }

      if (this.clipEnabled) {
         GL11.glPushMatrix();
         // 3089 = GL_SCISSOR_TEST
         GL11.glEnable(3089);
         DesktopScreen desktop = DesktopScreen.getInstance();
         int left = (int) this.x;
         int top = (int) (this.y + this.listHeight);
         int right = (int) (this.x + this.width);
         // The bottom of the clip follows the fade, so the list is revealed in step with the
         // growing bounds.
         int bottom = (int) (this.y + this.listHeight + (this.height - this.listHeight) * progress);
         float displayHeight = (int) (desktop.scaleHolder.zoomLevel * desktop.getScaleFactor());
         Draw.scissor(left, top, right, bottom, displayHeight, (int) desktop.scaledHeight);
         Gui.drawRect(this.x, this.y + this.listHeight, this.x + this.width, this.y + this.height, -14540254);
         this.scrollBar.handleWheel(mouseX, mouseY, hovered);

         for (ServerSelectButton button : this.entries) {
            if (this.matchesFilter(button)) {
               // The mouse Y is shifted by the scroll offset so rows test hits in unscrolled
               // coordinates; rows get no hover while the scrollbar is dragged or under the mouse.
               button.draw(mouseX, mouseY - this.scrollBar.scrollOffset,
                     hovered && !this.scrollBar.dragging && !this.scrollBar.isMouseOver(mouseX, mouseY));
            }
         }

         this.scrollBar.render(mouseX, mouseY, hovered);
         this.headerPanel.render(mouseX, mouseY, hovered);
         this.searchBox.render(mouseX, mouseY, hovered);
         this.statusLabel.render(mouseX, mouseY, hovered);
         GL11.glDisable(3089);
         GL11.glPopMatrix();
      }
   }

   @Override
   public final void update() {
      this.searchBox.reset();
      this.statusLabel.update();
   }

   @Override
   public final void keyTyped(char typedChar, int keyCode) {
      this.searchBox.handleKeyTyped(typedChar, keyCode);
      this.statusLabel.keyTyped(typedChar, keyCode);
      this.scrollBar.keyTyped(typedChar, keyCode);
      // Relaying out while the search field has focus applies the filter to the newly typed text
      // at once.
      if (this.searchBox.focused) {
         this.relayout();
      }
   }

   @Override
   public final void onClose() {
      this.searchBox.onClose();
      this.statusLabel.onClose();
   }

   @Override
   public final void handleScrollEnd() {
      this.scrollBar.handleScrollEnd();
   }

   /**
    * Reapplying the current bounds re-sorts, re-filters and re-places every row.
    */
   public final void relayout() {
      this.setBounds(this.x, this.y, this.width, this.height);
   }

   @Override
   public final boolean mouseClicked(float mouseX, float mouseY, int mouseButton, boolean hovered) {
      this.searchBox.handleMouseClick(mouseX, mouseY, mouseButton, hovered);
      // A right-click in the focused search field whose text equals table string 29 also triggers
      // a relayout.
      if (this.searchBox.focused && mouseButton == 1 && this.searchBox.text.equals(StringTable2.stringTable[29])) {
         this.relayout();
      }

      if (!hovered) {
         return false;
      }

      // Uses the same hit box as the button drawn in render, and only on the desktop screen.
      boolean overButton = this.client.activeScreen == DesktopScreen.getInstance()
            && this.isMouseOver(mouseX, mouseY) && mouseX > this.x + 34.0F
            && mouseX < this.x + 44.0F && mouseY < this.y + this.listHeight;
      if (overButton) {
         // In the non-compact mode the click toggles the current entry; in the compact mode it
         // toggles SoundHandler2 instead.
         if (!SoundHandler2.isCompact()) {
            DataEntry selected = Launcher.getInstance().serverConnection.initialEntry;
            if (selected != null) {
               selected.toggle();
            }
         } else {
            SoundHandler2.toggle();
         }
      }

      float progress = this.hoverTimer.toggleFade(this.isMouseOver(mouseX, mouseY) && hovered);
      if (this.hoverTimer.active) {
         this.headerPanel.mouseClicked(mouseX, mouseY, mouseButton, hovered);
         this.scrollBar.mouseClicked(mouseX, mouseY, mouseButton, hovered);
         this.searchBox.handleMouseClick(mouseX, mouseY, mouseButton, hovered);
         this.statusLabel.mouseClicked(mouseX, mouseY, mouseButton, hovered);
         // Rows start 21 pixels below the strip, after the 8-pixel slider and the 13-pixel search
         // row. With listHeight 30 and height 150, the area runs from y+51 to y+51+99*progress,
         // which matches the 99-pixel scrollbar.
         boolean insideList = mouseX > (int) this.x
               && mouseX < (int) (this.x + this.width)
               && mouseY > (int) (this.y + this.listHeight + 21.0F)
               && mouseY < (int) (this.y + this.listHeight + 21.0F
                     + (this.height - this.listHeight - 21.0F) * progress);
         if (insideList) {
            for (ServerSelectButton button : this.entries) {
               if (this.matchesFilter(button)
                     && button.mouseClicked(mouseX, mouseY - this.scrollBar.scrollOffset, mouseButton, hovered)) {
                  // Stops at the first row that reports the click as handled, so one click reaches
                  // at most one row.
                  break;
               }
            }
         }

         // A click on the label flips the stored boolean and rebuilds the label text from the new
         // value, keeping the two in step.
         if (this.statusLabel.isMouseOver(mouseX, mouseY)) {
            StyleNode styleNode = launcher.settings.styleNode;
            Boolean enabled = !(Boolean) launcher.settings.styleNode.content;
            styleNode.setValue(enabled, true);
            this.statusLabel.text = ((Boolean) launcher.settings.styleNode.content).booleanValue()
                  ? StringTable3.strings[222]
                  : StringTable3.strings[223];
         }
      }

      // A drag starts only in the header strip and not on the button, the slider or the scrollbar,
      // so clicks on those controls do not move the panel.
      if (this.isMouseOver(mouseX, mouseY) && mouseY < this.y + this.listHeight && !overButton
            && !this.headerPanel.isMouseOver(mouseX, mouseY) && !this.scrollBar.isMouseOver(mouseX, mouseY)) {
         this.startDrag(mouseX, mouseY);
      }

      return super.mouseClicked(mouseX, mouseY, mouseButton, hovered);
   }

   @Override
   public final boolean mouseMoved(float mouseX, float mouseY) {
      // Focus is dropped as soon as the mouse leaves the search field; the event is never reported
      // as handled.
      if (!this.searchBox.isMouseOver(mouseX, mouseY) && this.searchBox.focused) {
         this.searchBox.setFocused(false);
      }

      return false;
   }

   @Override
   public final void setBounds(float x, float y, float width, float height) {
      super.setBounds(x, y, width, height);
      // Set by the first call with a non-zero height; later calls made while the panel expands
      // pass larger heights and leave it unchanged.
      if (this.listHeight == 0.0F) {
         this.listHeight = height;
      }

      // mandatory entries first
      this.entries.sort((first, second) -> {
         if (first.entry.isMandatory() && !second.entry.isMandatory()) {
            return -1;
         }
         if (!first.entry.isMandatory() && second.entry.isMandatory()) {
            return 1;
         }
         return 0;
      });
      // The control strip holds the 8-pixel slider, then a 13-pixel row split between the search
      // field and a 30-pixel label at the right.
      this.headerPanel.setBounds(x, y + this.listHeight, width, 8.0F);
      this.searchBox.setBounds(x, y + this.listHeight + 8.0F, width - 30.0F, 13.0F);
      this.statusLabel.setBounds(x + width - 30.0F, y + this.listHeight + 8.0F, 30.0F, 13.0F);
      this.scrollBar.setPlacement(x + width - 5.0F, y + this.listHeight + 21.0F, 5.0F, 99.0F);

      int offset = 0;
      for (ServerSelectButton button : this.entries) {
         if (this.matchesFilter(button)) {
            // Only matching entries get rows, each 20 pixels high; three matches are placed at
            // offsets 0, 20 and 40, which leaves contentHeight at 60.
            button.setPosition(x, y + 21.0F + this.listHeight + offset, width - 5.0F, 20.0F);
            offset += 20;
         }
      }

      this.scrollBar.contentHeight = offset;
   }
}

/*
 * Draws and runs a draggable chat panel. A narrow left column lists friend entries from the chat
 * manager, and the wider right side shows the selected entry's header, its message history and a
 * text field with a send label. Input events are passed on to the child widgets. Render does the
 * drawing, picks list entries by polling the mouse button, and works out the message scrollbar
 * itself. Sending goes through commitText, which stores the text locally, sends a packet over the
 * socket client and resets the field. Child positions are set only in setBounds, relative to the
 * panel bounds.
 */
package unnamed;

import java.util.List;
import java.util.regex.Pattern;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public final class ServerListPanel extends AbstractDragHandler {
   /**
    * Holds the message being typed, limited to 256 characters; commitText resets it to
    * LocalizedStrings.STRINGS[29].
    */
   private TextField3 searchField;
   private TextLabel refreshLabel;
   /**
    * Scroll state for the message history; setBounds gives it a 4-wide strip along the right edge,
    * and render computes and draws its bar by hand.
    */
   private ScrollableWidget listScroll;
   private TextLabel titleLabel;
   private TextLabel toggleLabel;
   /**
    * The entry whose messages are shown; render replaces it when a left-column row is clicked, and
    * it is passed to any ScrollListPanel opened from the title label.
    */
   public TimeLabel selectedEntry;
   /**
    * Scroll state for the left column; setBounds gives it zero width, so it only supplies an
    * offset, and render sets its content height each frame from the number of listed rows.
    */
   private ScrollableWidget scrollBar;

   public ServerListPanel(TimeLabel entry) {
      this.selectedEntry = entry;
      this.searchField = new TextField3(Launcher.getInstance().textRenderer, LocalizedStrings.STRINGS[989], 805306367, 1879048191);
      this.searchField.setMaxLength(256);
      this.refreshLabel = new TextLabel(LocalizedStrings.STRINGS[990]);
      this.listScroll = new ScrollableWidget(this);
      this.scrollBar = new ScrollableWidget(this);
      this.titleLabel = new TextLabel(LocalizedStrings.STRINGS[991]);
      this.toggleLabel = new TextLabel(LocalizedStrings.STRINGS[439]);
   }

   @Override
   public final void init() {
      this.searchField.init();
      this.refreshLabel.init();
      this.listScroll.init();
      this.titleLabel.init();
      this.toggleLabel.init();
   }

   @Override
   public final void keyTyped(char typedChar, int keyCode) {
      // The text is sent before the key reaches the field, so the field handles key code 28 with
      // the text already reset; nothing is sent while the text still equals the reset value.
      if (this.searchField.focused && !this.searchField.text.equals(LocalizedStrings.STRINGS[29]) && keyCode == 28) {
         this.commitText();
      }

      this.searchField.keyTyped(typedChar, keyCode);
      this.refreshLabel.keyTyped(typedChar, keyCode);
      this.listScroll.keyTyped(typedChar, keyCode);
      this.titleLabel.keyTyped(typedChar, keyCode);
      this.toggleLabel.keyTyped(typedChar, keyCode);
   }

   @Override
   public final boolean mouseReleased(float mouseX, float mouseY, int button, boolean active) {
      if (!active) {
         return false;
      } else {
         this.searchField.mouseReleased(mouseX, mouseY, button, active);
         this.refreshLabel.mouseReleased(mouseX, mouseY, button, active);
         this.listScroll.mouseReleased(mouseX, mouseY, button, active);
         this.titleLabel.mouseReleased(mouseX, mouseY, button, active);
         this.toggleLabel.mouseReleased(mouseX, mouseY, button, active);
         return false;
      }
   }

   @Override
   public final void onMouseReleased() {
      // Only the two scroll widgets need release notices, presumably to end their own drags; the
      // labels and field are not told.
      this.listScroll.onMouseReleased();
      this.scrollBar.onMouseReleased();
   }

   @Override
   public final boolean mouseClicked(float mouseX, float mouseY, int button, boolean active) {
      // The field gets the click before the active check, so it can update its focus even when the
      // panel is inactive.
      this.searchField.mouseClicked(mouseX, mouseY, button, active);
      if (!active) {
         return false;
      } else {
         if (!this.searchField.text.equals(LocalizedStrings.STRINGS[29]) && this.refreshLabel.isMouseOver(mouseX, mouseY)) {
            this.commitText();
         }

         this.refreshLabel.mouseClicked(mouseX, mouseY, button, active);
         this.listScroll.mouseClicked(mouseX, mouseY, button, active);
         this.titleLabel.mouseClicked(mouseX, mouseY, button, active);
         // The drag handle is the top 22 units of the panel, outside the title label; the toggle
         // label is not excluded here, so a click on it may also begin a drag before the panel
         // closes.
         if (!this.titleLabel.isMouseOver(mouseX, mouseY) && this.isMouseOver(mouseX, mouseY) && mouseY < this.y + 22.0F) {
            this.startDrag(mouseX, mouseY);
         }

         if (this.toggleLabel.isMouseOver(mouseX, mouseY)) {
            this.client.soundHandler.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.STRINGS[440]), 1.0F));
            // Removes this panel from the desktop and returns true so the click goes no further.
            DesktopScreen.getInstance().removeWidgets(new AbstractWidget[]{this});
            return true;
         } else if (this.titleLabel.isMouseOver(mouseX, mouseY)) {
            this.client.soundHandler.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.STRINGS[440]), 1.0F));
            AbstractWidget[] widgets = new AbstractWidget[1];
            // Opens a second panel for the current entry at fixed screen bounds; its bounds are
            // set after it is added.
            ScrollListPanel panel = new ScrollListPanel(this.selectedEntry);
            widgets[0] = panel;
            DesktopScreen.getInstance().addWidgets(widgets);
            panel.setBounds(60.0F, 30.0F, 140.0F, 30.0F);
            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * Stores the text under the selected entry's key in the chat manager, sends the same pair as a
    * packet, then clears the field and plays the click sound.
    */
   private void commitText() {
      String text = this.searchField.text;
      Launcher.getInstance().chatManager.addMessage(this.selectedEntry.text, text);
      Launcher.getInstance().socketClient.sendPacket((AbstractPacket2) new StringPairTag2(this.selectedEntry.text, text));
      this.searchField.setText(LocalizedStrings.STRINGS[29]);
      this.client.soundHandler.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.STRINGS[440]), 1.0F));
   }

   @Override
   public final boolean handleMouseMove(float mouseX, float mouseY) {
      // Focus is cleared whenever this is called with the pointer outside a focused field; it
      // never consumes the event.
      if (!this.searchField.isMouseOver(mouseX, mouseY) && this.searchField.focused) {
         this.searchField.setFocused(false);
      }

      return false;
   }

   @Override
   public final void render(float mouseX, float mouseY, boolean active) {
      // Running vertical position of left-column rows, 18 units per listed entry.
      int offset = 0;
      this.updateDrag(mouseX, mouseY);
      // Left column 23 units wide, then the content area filling the rest of the width, each drawn
      // with its own fill colour.
      Draw.drawBorderedRect(this.x, this.y, this.x + 23.0F, this.y + this.height, 0.5F, -16777216, -14869219);
      Draw.drawBorderedRect(this.x + 23.0F, this.y, this.x + this.width, this.y + this.height, 0.5F, -16777216, -15395563);
      GL11.glPushMatrix();
      Draw.drawRect(this.x + 25.0F, this.y - 0.5F, this.x + this.width, this.y, -1357572843);
      Draw.drawRect(this.x + 25.0F, this.y + this.height, this.x + this.width, this.y + this.height + 0.5F, -1357572843);
      // Status square behind the header head; it takes the level-based colour only when relative
      // is set, otherwise a fixed grey.
      Draw.drawRect(this.x + 27.0F, this.y + 3.0F, this.x + 43.0F, this.y + 19.0F, this.selectedEntry.relative ? TimeLabel.getStatusColor(this.selectedEntry.level) : -13158601);
      Launcher.getInstance().fontRenderer.drawString(this.selectedEntry.tag, this.x + 52.0F, this.y + 2.0F, -1);
      Launcher.getInstance().statusFont.drawString(this.selectedEntry.getStatusText(), this.x + 52.0F, this.y + 11.0F, -5460820);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      Launcher instance = Launcher.getInstance();
      String headName = ChatFormat.format(this.selectedEntry.tag);
      Draw.drawHead(instance.getHeadTexture(headName), 7.0F, this.x + 28.0F, this.y + 4.0F);
      Draw.drawRect(this.x + 27.0F, this.y + 22.0F, this.x + this.width - 2.0F, this.y + this.height - 17.0F, -1356783327);
      this.scrollBar.beginOffset(mouseX, mouseY, active);
      GL11.glPushMatrix();
      GL11.glEnable(3089);
      DesktopScreen screen = DesktopScreen.getInstance();
      float displayHeight = (int)(screen.scaleHolder.zoomLevel * screen.getScaleFactor());
      // Clips the left-column rows to the panel height minus 2 units at top and bottom, across the
      // whole screen width.
      Draw.scissor(0, (int)(this.y + 2.0F), (int)screen.scaledWidth, (int)(this.y + this.height - 2.0F), displayHeight, (int)screen.scaledHeight);

      // the selected entry, entries with messages and online entries are listed
      for (TimeLabel entry : this.launcher.chatManager.friends.values()) {
         if (entry == this.selectedEntry || this.launcher.chatManager.messages.containsKey(entry.text) || entry.relative) {
            float entryY = this.y + 3.0F + (float)offset;
            // Row bounds are shifted by the scroll offset to match where the row appears, and the
            // pointer must also lie inside the panel vertically, so rows scrolled out of the clip
            // area do not react.
            boolean hovered = mouseX > this.x && mouseX < this.x + 25.0F && mouseY > entryY - this.scrollBar.scrollOffset && mouseY < entryY + 16.0F - this.scrollBar.scrollOffset && mouseY > this.y && mouseY < this.y + this.height;
            float left = this.x + 3.0F;
            float right = this.x + 19.0F;
            float bottom = entryY + 16.0F;
            int color;
            if (entry.relative) {
               color = TimeLabel.getStatusColor(entry.level);
            } else {
               color = -13158601;
            }

            Draw.drawRect(left, entryY, right, bottom, color);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, hovered ? 1.0F : 0.85F);
            instance = Launcher.getInstance();
            headName = ChatFormat.format(entry.tag);
            Draw.drawHead(instance.getHeadTexture(headName), 7.0F, this.x + 4.0F, this.y + 4.0F + (float)offset);
            if (hovered) {
               float nameWidth = this.launcher.tooltipFont.getStringWidth(ChatFormat.format(entry.tag));
               // The name tooltip sits to the left of the panel, sized from the measured width of
               // the formatted name.
               Draw.drawRoundedRect(this.x - 10.0F - nameWidth, entryY + 2.0F, this.x - 2.0F, entryY + 14.0F, 6.0D, -1895825408);
               this.launcher.tooltipFont.drawString(entry.tag, this.x - 6.0F - nameWidth, entryY + 4.0F, -1);
               // Selection is polled during render rather than in mouseClicked; the inequality
               // check makes the sound play once, not on every frame the button stays down.
               if (Mouse.isButtonDown(0) && this.selectedEntry != entry) {
                  this.client.soundHandler.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.STRINGS[440]), 1.0F));
                  this.selectedEntry = entry;
               }
            }

            offset += 18;
         }
      }

      // For example, three listed entries give an offset of 54, so the left column can scroll over
      // 54 units.
      this.scrollBar.contentHeight = (float)offset;
      GL11.glDisable(3089);
      GL11.glPopMatrix();
      this.scrollBar.render(mouseX, mouseY, active);
      this.listScroll.beginRender(mouseX, mouseY, active);

      try {
         if (Launcher.getInstance().chatManager.messages.containsKey(this.selectedEntry.text)) {
            GL11.glPushMatrix();
            GL11.glEnable(3089);
            int left = (int)(this.x + 2.0F);
            int top = (int)(this.y + 22.0F);
            int right = (int)(this.x + this.width - 2.0F);
            int bottom = (int)(this.y + this.height - 17.0F);
            float scissorHeight = (int)(screen.scaleHolder.zoomLevel * screen.getScaleFactor());
            Draw.scissor(left, top, right, bottom, scissorHeight, (int)screen.scaledHeight);
            List list = Launcher.getInstance().chatManager.messages.get(this.selectedEntry.text);
            int textHeight = 0;

            // Walks from the last message back to the first, adding each one's height before
            // drawing it, so the newest sits just above the input area and older ones stack
            // upward. A newest message of 2 lines gives textHeight 20 and lines at y+h-39 and
            // y+h-29; an older 1-line message then gets textHeight 30 at y+h-49.
            for (int index = list.size() - 1; index >= 0; --index) {
               String message = (String)list.get(index);
               // Wraps to the content width minus 33 units, then splits on
               // LocalizedStrings.STRINGS[573] to get the separate lines.
               String[] lines = Launcher.getInstance().textRenderer.wrapText(message, this.width - 33.0F).split(Pattern.quote(LocalizedStrings.STRINGS[573]));
               textHeight += lines.length * 10;
               int lineIndex = 0;
               String[] lineArray = lines;
               int length = lines.length;

               for (int i = 0; i < length; ++i) {
                  String line = lineArray[i];
                  Launcher.getInstance().textRenderer.drawString(line, this.x + 31.0F, this.y + this.height - 19.0F - (float)textHeight + (float)(lineIndex * 10), -1);
                  ++lineIndex;
               }
            }

            // Adds 4 units of padding to the total line height.
            this.listScroll.contentHeight = (float)(textHeight + 4);
            GL11.glDisable(3089);
            GL11.glPopMatrix();
         } else {
            this.listScroll.contentHeight = 0.0F;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // scrollbar of the message list
      ScrollableWidget scroll = this.listScroll;
      scroll.drawing = true;
      GL11.glPopMatrix();
      boolean canScroll = scroll.canScroll();
      if (scroll.dragging && !Mouse.isButtonDown(0)) {
         scroll.dragging = false;
      }

      float visibleHeight = scroll.height;
      // The bar is scaled to the visible share of the content: with height 100 and content 400,
      // percent is 25 and barHeight 25, and a scrollOffset of -150 gives a barOffset of -37.5.
      float percent = visibleHeight / scroll.contentHeight * 100.0F;
      float barHeight = visibleHeight / 100.0F * percent;
      float barOffset = scroll.scrollOffset / 100.0F * percent;
      if (Mouse.isButtonDown(0) && scroll.dragging) {
         float relativeY = (mouseY - scroll.y) / scroll.height;
         // Maps the pointer's place along the track to an offset. With content 400, height 100 and
         // barHeight 25, halfway gives -350+200+12.5 = -137.5, while the bottom end gives 62.5,
         // which the clamp below brings back to 0.
         scroll.scrollOffset = -(scroll.contentHeight - scroll.height / 2.0F) + scroll.contentHeight * relativeY + barHeight / 2.0F;
      }

      if (canScroll) {
         float scrollHeight = scroll.height;
         boolean barHovered = mouseX >= scroll.x && mouseX <= scroll.x + scroll.width && mouseY > scroll.y + scroll.height - barHeight + barOffset && mouseY < scroll.y + scroll.height + barOffset;
         Mouse.isButtonDown(0);
         // Keeps the offset between -(content-height) and 0, for example -300 to 0 for 400 over
         // 100, and stops any momentum at either limit.
         if (scroll.scrollOffset < -scroll.contentHeight + scrollHeight) {
            scroll.scrollOffset = -scroll.contentHeight + scrollHeight;
            scroll.scrollVelocity = 0.0D;
         }

         if (scroll.scrollOffset > 0.0F) {
            scroll.scrollOffset = 0.0F;
            scroll.scrollVelocity = 0.0D;
         }

         Draw.drawRect(scroll.x, scroll.y, scroll.x + scroll.width, scroll.y + scroll.height, -13158601);
         // The bar hangs from the bottom of the track and rises as the offset goes negative,
         // matching the bottom-anchored message layout.
         Draw.drawRect(scroll.x, scroll.y + scroll.height + barOffset, scroll.x + scroll.width, scroll.y + scroll.height - barHeight + barOffset, barHovered ? -52429 : -4180940);
      }

      // When everything fits, any leftover offset is reset, so later messages do not appear
      // shifted.
      if (!canScroll && scroll.scrollOffset != 0.0F) {
         scroll.scrollOffset = 0.0F;
      }

      GL11.glPopMatrix();
      this.searchField.postRender(mouseX, mouseY, active);
      this.refreshLabel.postRender(mouseX, mouseY, active);
      this.titleLabel.postRender(mouseX, mouseY, active);
      this.toggleLabel.postRender(mouseX, mouseY, active);
   }

   @Override
   public final void setBounds(float x, float y, float w, float h) {
      super.setBounds(x, y, w, h);
      // The field and send label share a 13-high row 15 units above the bottom; the message bar
      // spans from 22 below the top to 17 above the bottom, the same band the messages are clipped
      // to.
      this.searchField.setBounds(x + 26.0F, y + h - 15.0F, w - 62.0F, 13.0F);
      this.refreshLabel.setBounds(x + w - 37.0F, y + h - 15.0F, 35.0F, 13.0F);
      this.listScroll.setBounds(x + w - 6.0F, y + 22.0F, 4.0F, h - 39.0F);
      this.scrollBar.setBounds(x + 2.0F, y + 2.0F, 0.0F, h - 4.0F);
      this.titleLabel.setBounds(x + w - 54.0F, y + 2.0F, 40.0F, 16.0F);
      this.toggleLabel.setBounds(x + w - 12.0F, y + 2.0F, 10.0F, 16.0F);
   }

   @Override
   public final void update() {
      // Passes ticks to all children except scrollBar, as init does.
      this.searchField.update();
      this.refreshLabel.update();
      this.listScroll.update();
      this.titleLabel.update();
      this.toggleLabel.update();
   }
}

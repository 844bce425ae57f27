package unnamed;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public final class EditorScreen extends GuiScreenHandler {
   public static EditorScreen instance;
   private float boardX;
   private boolean ready;
   public ScrollBarWidget leftScrollBar;
   public ScrollBarWidget contentPanel;
   private ScrollBarWidget focusPanel;
   private static Widget2 selectedWidget;
   private List<LayoutSnapshot> undoHistory;
   private List<LayoutSnapshot> redoHistory;
   private boolean flipped;
   private int dragStartY2;
   private int dragStartX;
   public MenuButton4 pressedZone;
   private static boolean clickHandled = false;
   private float dragStartY;
   private TextureResource cursorIcon = new TextureResource(StringConstants2.stringTable[60]);
   private TextureResource closeIcon = new TextureResource(StringPool.strings[69]);
   private int idleTicks;
   public ScrollBarWidget activeSlot;
   public ScrollBarWidget draggingSlot;
   private LayoutState slotLayout;
   private MenuButton4 hoveredZone;
   private List<MenuButton4> buttons;
   private List<Widget2> elements;
   private float alpha;
   private List<ScrollBarWidget> childPanels;
   private List<OffsetPoint> pendingDrops;
   private ScrollBarWidget dragTarget;
   private ScreenState screenState;
   private boolean toggled;
   private ScrollBarWidget lastPanel;
   private ScrollBarWidget secondaryPanel;

   @Override
   public final void onTick() {
      // scale is the inverse of the GUI scale, so width / scale is the width multiplied by the GUI
      // scale.
      float scale = 1.0F / Launcher.getGuiScale();
      int scaledWidth = (int)(this.width / scale);
      if (clickHandled) {
         if (this.dragTarget != null) {
            this.updateDragState(this.dragTarget, true, scaledWidth);
         }
      } else if (this.draggingSlot != null) {
         if (this.dragTarget != null) {
            this.updateDragState(this.dragTarget, true, scaledWidth);
         }

         this.updateDragState(this.draggingSlot, false, scaledWidth);
      }

      if (!this.pendingDrops.isEmpty()) {
         // These are the LWJGL codes for the left, right, up and down arrows; only one direction
         // applies per tick, in that order.
         boolean left = Keyboard.isKeyDown(203);
         boolean right = Keyboard.isKeyDown(205);
         boolean up = Keyboard.isKeyDown(200);
         boolean down = Keyboard.isKeyDown(208);
         if (left || right || up || down) {
            ++this.idleTicks;
            // arrow keys nudge every selected widget by one pixel once held long enough
            if (this.idleTicks > 10) {
               for (OffsetPoint point : this.pendingDrops) {
                  Widget2 widget;
                  if ((widget = point.target) != null) {
                     if (left) {
                        // Offsets are cast to int first, so a fractional offset snaps to a whole
                        // pixel before the step.
                        widget.setOffset((float)((int)widget.offsetX - 1), (float)((int)widget.offsetY));
                     } else if (right) {
                        widget.setOffset((float)((int)widget.offsetX + 1), (float)((int)widget.offsetY));
                     } else if (up) {
                        widget.setOffset((float)((int)widget.offsetX), (float)((int)widget.offsetY - 1));
                     } else if (down) {
                        widget.setOffset((float)((int)widget.offsetX), (float)((int)widget.offsetY + 1));
                     }
                  }
               }
            }
         }
      }

      // The fade speeds up once alpha passes 30 and truncates each step, e.g. from 5: 9, 13, … 33,
      // then 33 + 18.5 → 51, then 51 + 27.5 → 78, and it is capped at 255.
      float step = this.alpha > 30.0F ? 2.0F + this.alpha / 2.0F : 4.0F;
      if (this.alpha + step >= 255.0F) {
         this.alpha = 255.0F;
      } else {
         this.alpha += step;
         this.alpha = (float)((int)this.alpha);
      }
   }

   @Override
   public final void initWidgets() {
      this.updateScreen();
      Keyboard.enableRepeatEvents(true);
      this.elements = new ArrayList<>();
      this.elements.addAll(Launcher.getInstance().eventBus.entries);
      this.undoHistory = new ArrayList<>();
      this.redoHistory = new ArrayList<>();
      this.dragStartX = -1;
      this.dragStartY2 = -1;
      this.idleTicks = 0;
      instance = this;
      selectedWidget = null;
      this.dragTarget = null;
      this.draggingSlot = null;
      this.slotLayout = null;
      clickHandled = false;
      float scale = 1.0F / Launcher.getGuiScale();
      int scaledWidth = (int)(this.width / scale);
      int scaledHeight = (int)(this.height / scale);
      // The lists are cleared because initWidgets can run again on the same instance, and entries
      // would otherwise pile up.
      this.childPanels.clear();
      this.buttons.clear();
      List entries = Launcher.getInstance().eventBus.entries;
      List serverEntries = Launcher.getInstance().eventBus.serverEntries;
      // The 370-wide panels sit at centre - 565 and centre + 195, e.g. width 1920 gives x 395 and
      // 1155; focusPanel and activeSlot share one rectangle.
      this.leftScrollBar = new ChildListWidget(scale, scaledWidth / 2 - 565, scaledHeight / 2 + 14, 370, scaledHeight / 2 - 35);
      this.childPanels.add(this.leftScrollBar);
      this.focusPanel = new EntryListScreen(serverEntries, scale, scaledWidth / 2 + 195, scaledHeight / 2 + 14, 370, scaledHeight / 2 - 35);
      this.childPanels.add(this.focusPanel);
      this.activeSlot = new EntryListScreen(entries, scale, scaledWidth / 2 + 195, scaledHeight / 2 + 14, 370, scaledHeight / 2 - 35);
      this.childPanels.add(this.activeSlot);
      this.contentPanel = new FileListScreen(scale, scaledWidth / 2 - 565, scaledHeight / 2 + 14, 370, scaledHeight / 2 - 35);
      this.childPanels.add(this.contentPanel);
      this.hoveredZone = new MenuButton4(null, StringConstants2.stringTable[61], 4, scaledHeight - 32, 28, 28, -12418828, scale);
      this.pressedZone = new MenuButton4(null, StringArchive.values[822], 36, scaledHeight - 32, 28, 28, -12418828, scale);
      // The focusPanel button exists only while the event bus is enabled.
      if (Launcher.getInstance().eventBus.isEnabled()) {
         this.buttons.add(new MenuButton4(this.focusPanel, StringConstants2.stringTable[62], scaledWidth / 2 - 50, scaledHeight / 2 - 44, 100, 20, -9442858, scale));
      }

      this.buttons.add(new MenuButton4(this.leftScrollBar, StringTable2.strings[156], scaledWidth / 2 - 50, scaledHeight / 2 - 19, 100, 28, -13916106, scale));
      this.buttons.add(new MenuButton4(this.activeSlot, StringConstants2.stringTable[63], scaledWidth / 2 + 54, scaledHeight / 2 - 19, 28, 28, -12418828, scale));
      this.buttons.add(new MenuButton4(this.contentPanel, StringConstants2.stringTable[64], scaledWidth / 2 - 82, scaledHeight / 2 - 19, 28, 28, -12418828, scale));
      clickHandled = false;
      this.dragTarget = null;
      // Alpha restarts at 5 so that every init fades the screen in again.
      this.alpha = 5.0F;
   }

   public EditorScreen() {
      // The lists are created here so that initWidgets can clear them.
      this.pendingDrops = new ArrayList<>();
      this.childPanels = new ArrayList<>();
      this.buttons = new ArrayList<>();
      this.dragTarget = null;
      this.draggingSlot = null;
      this.flipped = false;
      this.ready = false;
      this.alpha = 0.0F;
   }

   private void dragItem(OffsetPoint point, int mouseX, int mouseY, Slot slot) {
      // Only visible widgets with an alignment that are interactive or focused can be dragged, and
      // the event bus root never moves.
      if (point.target.alignment != null && point.target.visible && point.target != Launcher.getInstance().eventBus.root && (point.target.interactive || point.target.isFocused())) {
         float newX = (float)mouseX - point.grabX;
         float newY = (float)mouseY - point.grabY;
         // record an undo snapshot once, when the selected widget first moves
         if (!this.flipped && point.target == selectedWidget && (mouseX != this.boardX || mouseY != this.dragStartY)) {
            // The oldest entry is dropped only when the size is over 50 before adding, so the
            // history settles at 51 snapshots.
            if (this.undoHistory.size() > 50) {
               this.undoHistory.remove(0);
            }

            this.undoHistory.add(new LayoutSnapshot(this, this.pendingDrops));
            Launcher.getInstance().refreshPack();
            this.flipped = true;
         }

         float[] position = point.target.computePosition(slot, false);
         // Holding the right mouse button skips clamping and moves no other widgets; only the
         // selected widget is clamped.
         if (!Mouse.isButtonDown(1) && this.flipped && point.target == selectedWidget) {
            float rawX = newX;
            float rawY = newY;
            newX = this.clampSlotX(point.target, newX, position, (int)(point.target.width * point.target.getScale()));
            newY = this.clampSlotY(point.target, newY, position, (int)(point.target.height * point.target.getScale()));
            // shiftX and shiftY are how far clamping pulled the lead back, e.g. raw 120 clamped to
            // 100 gives 20, and each other widget is moved back by that amount and then clamped
            // itself.
            float shiftX = rawX - newX;
            float shiftY = rawY - newY;

            // move the rest of the selection along, clamped to the screen
            for (OffsetPoint other : this.pendingDrops) {
               if (other != point) {
                  float[] otherPosition = other.target.computePosition(slot, false);
                  float otherX = this.clampSlotX(other.target, other.target.offsetX - shiftX, otherPosition, (int)(other.target.width * other.target.getScale()));
                  float otherY = this.clampSlotY(other.target, other.target.offsetY - shiftY, otherPosition, (int)(other.target.height * other.target.getScale()));
                  other.target.setOffset(otherX, otherY);
               }
            }
         }

         if (this.flipped) {
            point.target.setOffset(newX, newY);
         }
      }
   }

   /**
    * This keeps the widget 2 px inside the top and bottom edges, e.g. position[1] 10, scale 2,
    * size 40, height 480 gives a range of -18 to 418; if the widget is taller than the screen, the
    * top rule wins.
    */
   private float clampSlotY(Widget2 widget, float y, float[] position, int size) {
      float clamped = y;
      if (y + position[1] * widget.getScale() < 2.0F) {
         clamped = -position[1] * widget.getScale() + 2.0F;
      } else if (clamped + position[1] * widget.getScale() + size > this.height - 2.0F) {
         clamped = this.height - position[1] * widget.getScale() - size - 2.0F;
      }

      return clamped;
   }

   private static void drawLabel(String text, int x, int y) {
      FontRenderer4 font = Launcher.getInstance().fontRenderer;
      // The backdrop is 4 px wider than the text, which is drawn at x + 2, leaving 2 px on each
      // side.
      Draw.drawBackdrop(x, y, (float)x + font.getStringWidth(text) + 4.0F, y + 10, 2.0, -1073741825);
      font.drawString(text, x + 2, y, -16777216);
   }
}

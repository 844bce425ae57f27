package unnamed;
import java.awt.Color;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public final class EditorScreen extends GuiScreenHandler {
   /**
    * Set to the screen on each initWidgets call, so it refers to the editor that was initialised
    * most recently.
    */
   public static EditorScreen instance;
   /**
    * boardX and dragStartY hold the mouse position of the press that picked selectedWidget;
    * dragItem treats the press as a drag only once the mouse has left that point.
    */
   private float boardX;
   private boolean ready;
   /**
    * Panel that the main menu button opens.
    */
   public ScrollBarWidget leftScrollBar;
   public ScrollBarWidget contentPanel;
   private ScrollBarWidget focusPanel;
   /**
    * The element under the last left press on an element, from handleMousePress until
    * releaseWidgetPress. While it is set, renderWidgets moves the selection with the mouse and
    * hides the panels. It is static, so every instance shares it.
    */
   private static Widget2 selectedWidget;
   /**
    * Layout snapshots, oldest first. Each add trims the oldest entry only when the list already
    * holds more than 50, so it can reach 51.
    */
   private List<SampleSeries> undoHistory;
   private List<SampleSeries> redoHistory;
   /**
    * Whether the current press on selectedWidget has turned into a drag. dragItem sets it on the
    * first mouse movement, and the next press on an element clears it. Until it is true nothing
    * moves, and a release drops nothing.
    */
   private boolean flipped;
   /**
    * dragStartX and dragStartY2 are the start corner of an area selection, and both are -1 when
    * none is in progress; handleMousePress sets them on a click in empty space, and renderWidgets
    * resets them once the left button is up.
    */
   private int dragStartY2;
   private int dragStartX;
   /**
    * Bottom-left button whose text onZoneHover shows as a label while the mouse is over it.
    */
   public MenuButton4 pressedZone;
   /**
    * A static request, set by pressing the button of the panel that is already open, for onTick to
    * close that panel; updateDragState clears it.
    */
   private static boolean clickHandled = false;
   private float dragStartY;
   private ResourceLocation cursorIcon = new ResourceLocation(StringConstants2.stringTable[60]);
   private ResourceLocation closeIcon = new ResourceLocation(StringPool.strings[69]);
   /**
    * Counts onTick calls while an arrow key is held with a selection. Each key event, and each
    * press that leaves a selection, resets it, so held-key nudging restarts its delay.
    */
   private int idleTicks;
   public ScrollBarWidget activeSlot;
   /**
    * A panel waiting to open: handleMousePress sets it, and the next onTick makes it dragTarget
    * and clears it.
    */
   public ScrollBarWidget draggingSlot;
   private LayoutState slotLayout;
   /**
    * Bottom-left button that flips toggled.
    */
   private MenuButton4 hoveredZone;
   private List<MenuButton4> buttons;
   /**
    * Copy of the module list's entries, made in initWidgets; renderWidgets sorts this copy while
    * an element is pressed, so the launcher's own list keeps its order.
    */
   private List<Widget2> elements;
   /**
    * Fade-in level of the centre logo: onTick raises it from 5 to 255 and renderWidgets reads it.
    */
   private float alpha;
   /**
    * All four panels built by initWidgets; renderWidgets draws only the open one and focusPanel.
    */
   private List<ScrollBarWidget> childPanels;
   /**
    * The current selection: one entry per selected element, with its grab point (posX, posY) =
    * mouse position minus the element's offset, so that dragItem keeps each element at the same
    * distance from the mouse.
    */
   private List<OffsetPoint> pendingDrops;
   /**
    * The panel now open, centred by updateDragState, or null; clicks inside it are passed to it
    * and the mouse wheel scrolls it.
    */
   private ScrollBarWidget dragTarget;
   private ScreenState screenState;
   /**
    * When true, renderWidgets draws no outlines and no settings or close icons.
    */
   private boolean toggled;
   private ScrollBarWidget lastPanel;
   private ScrollBarWidget secondaryPanel;
   /**
    * The corner resize in progress, from a left press on a corner handle until the left button is
    * released.
    */
   private PathCursor anchorItem;
   /**
    * Panel that shows one element's settings; drawContent fills it when that element's settings
    * button is clicked.
    */
   public ScrollBarWidget settingsPanel;

   /**
    * Carries out panel requests, repeats held arrow-key nudges and advances the logo fade-in, once
    * per call.
    */
   @Override
   public final void onTick() {
      // scaledWidth is the width in the GUI-scaled space the panels were laid out in, that is,
      // width times the GUI scale.
      float scale = 1.0F / Launcher.getGuiScale();
      int scaledWidth = (int)(this.width / scale);
      // A close request wins over an open request in the same call; draggingSlot is then left for
      // a later call.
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
         // LWJGL codes: 203 left, 205 right, 200 up, 208 down. Only one direction applies per
         // call, checked in that order, so holding left and up moves only left.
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
                        // Offsets are cut to whole pixels before the step, so a fractional offset
                        // from a Shift nudge, say 10.5, becomes 9 on a left step.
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

      // The step is 4 until alpha passes 30, then 2 plus half of alpha. From the starting 5 the
      // values run 9, 13, 17, 21, 25, 29, 33, 51, 78, 119, 180, and then alpha clamps to 255,
      // twelve calls in all.
      float step = this.alpha > 30.0F ? 2.0F + this.alpha / 2.0F : 4.0F;
      if (this.alpha + step >= 255.0F) {
         this.alpha = 255.0F;
      } else {
         this.alpha += step;
         this.alpha = (float)((int)this.alpha);
      }
   }

   /**
    * Builds the screen's state from nothing: the element copy, empty histories, no selection, no
    * area selection, no open panel, the four panels and the menu buttons. Each call also discards
    * the undo and redo history.
    */
   @Override
   public final void initWidgets() {
      this.updateScreen();
      // Key repeat lets a held arrow key send repeated events to handleCharTyped; onClose turns it
      // off again.
      Keyboard.enableRepeatEvents(true);
      this.elements = new ArrayList<>();
      this.elements.addAll(Launcher.getInstance().modules.entries);
      this.undoHistory = new ArrayList<>();
      this.redoHistory = new ArrayList<>();
      // -1 in both marks that no area selection is in progress.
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
      // These lists are cleared, not replaced, so the constructor must already have created them.
      this.childPanels.clear();
      this.buttons.clear();
      List entries = Launcher.getInstance().modules.entries;
      List serverEntries = Launcher.getInstance().modules.serverEntries;
      // Panels are 370 wide and start with their left edge 565 left of centre or 195 right of it,
      // so they begin beside the centre. updateDragState moves an opened panel to centre minus
      // 185, which centres the 370 width.
      this.leftScrollBar = new ChildListWidget(scale, scaledWidth / 2 - 565, scaledHeight / 2 + 14, 370, scaledHeight / 2 - 35);
      this.childPanels.add(this.leftScrollBar);
      // focusPanel and settingsPanel share a position and size but are given different lists:
      // serverEntries and entries.
      this.focusPanel = new EntryListScreen(serverEntries, scale, scaledWidth / 2 + 195, scaledHeight / 2 + 14, 370, scaledHeight / 2 - 35);
      this.childPanels.add(this.focusPanel);
      this.settingsPanel = new EntryListScreen(entries, scale, scaledWidth / 2 + 195, scaledHeight / 2 + 14, 370, scaledHeight / 2 - 35);
      this.childPanels.add(this.settingsPanel);
      this.contentPanel = new FileListScreen(scale, scaledWidth / 2 - 565, scaledHeight / 2 + 14, 370, scaledHeight / 2 - 35);
      this.childPanels.add(this.contentPanel);
      // The two bottom-left buttons sit 32 above the bottom edge, are 28 square, and stand at x 4
      // and 36. They are kept out of buttons, so handleMousePress and clickHitsOverlay check them
      // on their own.
      this.hoveredZone = new MenuButton4(null, StringConstants2.stringTable[61], 4, scaledHeight - 32, 28, 28, -12418828, scale);
      this.pressedZone = new MenuButton4(null, StringArchive.values[822], 36, scaledHeight - 32, 28, 28, -12418828, scale);
      // The focusPanel button exists only while the event bus is enabled, so buttons holds three
      // or four entries.
      if (Launcher.getInstance().eventBus.isEnabled()) {
         this.buttons.add(new MenuButton4(this.focusPanel, StringConstants2.stringTable[62], scaledWidth / 2 - 50, scaledHeight / 2 - 44, 100, 20, -9442858, scale));
      }

      // Each button's first argument is the panel it opens; the wide main button is centred below
      // the logo, with the two small buttons on either side.
      this.buttons.add(new MenuButton4(this.leftScrollBar, StringTable2.strings[156], scaledWidth / 2 - 50, scaledHeight / 2 - 19, 100, 28, -13916106, scale));
      this.buttons.add(new MenuButton4(this.settingsPanel, StringConstants2.stringTable[63], scaledWidth / 2 + 54, scaledHeight / 2 - 19, 28, 28, -12418828, scale));
      this.buttons.add(new MenuButton4(this.contentPanel, StringConstants2.stringTable[64], scaledWidth / 2 - 82, scaledHeight / 2 - 19, 28, 28, -12418828, scale));
      clickHandled = false;
      this.dragTarget = null;
      // The fade-in starts from 5, not 0; see onTick.
      this.alpha = 5.0F;
   }

   /**
    * Creates the lists that initWidgets clears and refills; initWidgets must still run before the
    * screen is used.
    */
   public EditorScreen() {
      this.pendingDrops = new ArrayList<>();
      this.childPanels = new ArrayList<>();
      this.buttons = new ArrayList<>();
      this.dragTarget = null;
      this.draggingSlot = null;
      this.flipped = false;
      this.ready = false;
      this.alpha = 0.0F;
   }

   /**
    * Moves one selected element so that it keeps its grab point from the mouse; for the pressed
    * element it also clamps the move and carries the rest of the selection along. renderWidgets
    * calls it for every selection entry each frame, with the pressed element last.
    */
   private void dragItem(OffsetPoint point, int mouseX, int mouseY, ZoomScaler slot) {
      // Only anchored, visible elements that are hovered or enabled move, and the module root
      // never does.
      if (point.target.alignment != null && point.target.visible && point.target != Launcher.getInstance().modules.root && (point.target.hovered || point.target.isEnabled())) {
         // Example: grab point (12, 5) and mouse (100, 40) give the offset (88, 35).
         float newX = (float)mouseX - point.posX;
         float newY = (float)mouseY - point.posY;
         // record an undo snapshot once, when the selected widget first moves
         if (!this.flipped && point.target == selectedWidget && (mouseX != this.boardX || mouseY != this.dragStartY)) {
            // Trimming happens before the add, so the history peaks at 51 snapshots.
            if (this.undoHistory.size() > 50) {
               this.undoHistory.remove(0);
            }

            // The snapshot is taken before any offset changes, so undo returns to the layout as it
            // was at the press.
            this.undoHistory.add(new SampleSeries(this, this.pendingDrops));
            Launcher.getInstance().refreshPack();
            this.flipped = true;
         }

         // Position with false, the form the clamp methods add the offset to.
         float[] position = point.target.computePosition(slot, false);
         // While the right button is held the pressed element is not clamped, so it can be pushed
         // past the screen edges.
         if (!Mouse.isButtonDown(1) && this.flipped && point.target == selectedWidget) {
            float rawX = newX;
            float rawY = newY;
            newX = this.clampSlotX(point.target, newX, position, (int)(point.target.width * point.target.getScale()));
            newY = this.clampSlotY(point.target, newY, position, (int)(point.target.height * point.target.getScale()));
            // shift is how far clamping pulled the pressed element back. Example: raw x -10
            // clamped to 2 gives shiftX -12; every other selected element then moves 12 to the
            // right and is clamped in turn, which keeps the group's spacing.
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

         // Until flipped is set the element keeps its offset. For entries other than the pressed
         // one this holds through the first frame, because the pressed one comes last and is the
         // one that sets flipped.
         if (this.flipped) {
            point.target.setOffset(newX, newY);
         }
      }
   }

   /**
    * Keeps the widget at least 2 px inside the top and bottom edges: its top is the offset plus
    * the anchor position times the scale, and its bottom is that plus size. Example with anchor y
    * 0, scale 1, height 240 and size 20: y 230 puts the bottom at 250, past 238, so y becomes 218;
    * y -5 becomes 2.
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

   /**
    * Draws the text on a box 4 px wider than the text and 10 high, with the text 2 px in from the
    * box's left edge.
    */
   private static void drawLabel(String text, int x, int y) {
      FontRenderer4 font = Launcher.getInstance().fontRenderer;
      Draw.drawBackdrop(x, y, (float)x + font.getStringWidth(text) + 4.0F, y + 10, 2.0, -1073741825);
      font.drawString(text, x + 2, y, -16777216);
   }

   /**
    * How far an animation that moves speed units a second moves in this frame, at the frame rate
    * of the last second (one more, so that the first second does not divide by zero).
    */
   public static float getDelta(float speed) {
      return speed / (GameClient.fps + 1);
   }

   /**
    * Divides the scale by one more than the instance count and never returns less than 1. Example:
    * 6 with two instances gives 2; 2 with three instances gives 1.
    */
   public static float scaleForSlots(float scale) {
      return Math.max(scale / (GameClient.instanceCount + 1), 1);
   }

   /**
    * Moves every selected element across by the same amount, so snapping shifts the group without
    * changing its layout.
    */
   private void shiftElements(float offsetX) {
      for (OffsetPoint entry : pendingDrops) {
         entry.target
               .setOffset(entry.target.offsetX + offsetX, entry.target.offsetY);
      }
   }

   /**
    * Orders widgets by their distance from selectedWidget, farther first: -1 when left is farther,
    * 0 when both are equally far and 1 when left is closer. selectedWidget and unaligned widgets
    * come after all the others and compare as equal among themselves.
    */
   public final int compareWidgets(ZoomScaler ZoomScaler, Widget2 left,
                            Widget2 right) {
      if (left == selectedWidget
            || right == selectedWidget
            || left.alignment == null
            || right.alignment == null) {
         return Boolean.compare(left == selectedWidget || left.alignment == null, right == selectedWidget || right.alignment == null);
      }
      // Each element's computed position and dimensions, multiplied by its own scale, become a
      // Rectangle for rectDistanceSq.
      float[] leftPt = left
            .computePosition(ZoomScaler, true);
      float[] rightPt = right
            .computePosition(ZoomScaler, true);
      float[] centerPt = selectedWidget
            .computePosition(ZoomScaler, true);
      Rectangle leftRect = new Rectangle((int) (leftPt[0] * left.getScale()),
            (int) (leftPt[1] * left.getScale()),
            (int) (left.height * left.getScale()),
            (int) (left.width * left.getScale()));
      Rectangle rightRect = new Rectangle(
            (int) (rightPt[0] * right.getScale()),
            (int) (rightPt[1] * right.getScale()),
            (int) (right.height * right.getScale()),
            (int) (right.width * right.getScale()));
      Rectangle centerRect = new Rectangle((int) (centerPt[0]
            * selectedWidget.getScale()),
            (int) (centerPt[1] * selectedWidget.getScale()),
            (int) (selectedWidget.width
                  * selectedWidget.getScale()),
            (int) (selectedWidget.height
                  * selectedWidget.getScale()));
      // Any exception while measuring makes the pair compare as equal.
      try {
         if (rectDistanceSq(leftRect, centerRect) > rectDistanceSq(
               rightRect, centerRect)) {
            return -1;
         }
         if (rectDistanceSq(leftRect, centerRect) == rectDistanceSq(rightRect, centerRect)) {
            return 0;
         }
      } catch (Exception e) {
         return 0;
      }
      return 1;
   }

   /**
    * Finds the selection entry for a widget by identity, or null if the widget is not selected, by
    * searching the selection in order.
    */
   private OffsetPoint findPendingDrop(Widget2 widget) {
      for (OffsetPoint entry : pendingDrops) {
         if (widget == entry.target) {
            return entry;
         }
      }
      return null;
   }

   // Key codes are LWJGL keyboard codes.
   @Override
   public final void handleCharTyped(char ch, int keyCode) {
      if (keyCode == 1) {
         // Closing the menu keeps what was changed in it: the profile in use is saved.
         Launcher.getInstance().refreshPack();
      }
      // The refresh runs before the base handler gets the key.
      super.handleCharTyped(ch, keyCode);
      // Ctrl+A adds every visible anchored element that is not yet selected; elements already in
      // the selection keep their entries and grab points.
      if (keyCode == 30 && isCtrlKeyDown()) {
         for (Widget2 element : this.elements) {
            if (element.visible
                  && element.alignment != null
                  && findPendingDrop(element) == null) {
               // The grab point comes from the area-selection start, which is -1 unless a box drag
               // is in progress; a later press on an element recomputes every entry's grab point
               // from the mouse.
               pendingDrops.add(new OffsetPoint(element, dragStartX - element.offsetX * element.getScale(),
                      dragStartY2 - element.offsetY * element.getScale()));
            }
         }
      }
      // Ctrl+X disables every selected element and keeps the selection.
      if (keyCode == 45 && isCtrlKeyDown()) {
         for (Widget2 element : this.elements) {
            if (findPendingDrop(element) != null) {
               element.setEnabled(false);
            }
         }
      }
      // Ctrl+R sets each selected element's header value to 1, the value that a corner drag
      // changes.
      if (keyCode == 19 && isCtrlKeyDown()) {
         for (Widget2 element : this.elements) {
            if (findPendingDrop(element) != null) {
               element.headerElement.setValue(
                     (Float) 1f, true);
            }
         }
      }
      // Ctrl+Z and Ctrl+Y restore the last snapshot of one history and save the current state
      // to the other. Each move
      // restores the alignment, offset and header value of every label. The minValues,
      // maxValues, entries and averages lists must each be at least as long as labels.
      if (keyCode == 44 && isCtrlKeyDown()) {
         // An empty history does nothing, and the key still never reaches the nudge branch.
         if (!undoHistory.isEmpty()) {
            int lastIndex = undoHistory.size() - 1;
            // current records the present layout for the current selection before the snapshot is
            // applied, so redo can return to the layout that undo replaced.
            SampleSeries current = new SampleSeries(this, this.pendingDrops);
            SampleSeries entry = undoHistory
                  .get(undoHistory.size() - 1);
            for (int i = 0; i < entry.labels.size(); i++) {
               Widget2 element = entry.labels
                     .get(i);
               float x = entry.minValues.get(i).floatValue();
               float y = entry.maxValues.get(i).floatValue();
               Node3 node = entry.entries.get(i);
               Float tmp = (Float) entry.averages.get(i);
               element.applyAlignment(node);
               element.setOffset(x, y);
               element.headerElement.setValue(tmp, true);
            }
            // Same cap as undoHistory: trimmed only above 50, so up to 51 are kept.
            if (redoHistory.size() > 50) {
               redoHistory.remove(0);
            }
            redoHistory.add(current);
            // lastIndex points into undoHistory, which has not changed since it was taken, so the
            // snapshot removed is the one just restored.
            undoHistory.remove(lastIndex);
         }
      } else if (keyCode == 21 && isCtrlKeyDown()) {
         if (!redoHistory.isEmpty()) {
            int lastIndex = redoHistory.size() - 1;
            SampleSeries current = new SampleSeries(this, this.pendingDrops);
            SampleSeries entry = redoHistory
                  .get(redoHistory.size() - 1);
            for (int i = 0; i < entry.labels.size(); i++) {
               Widget2 element = entry.labels
                     .get(i);
               float x = entry.minValues.get(i).floatValue();
               float y = entry.maxValues.get(i).floatValue();
               Node3 node = entry.entries.get(i);
               Float tmp = (Float) entry.averages.get(i);
               element.applyAlignment(node);
               element.setOffset(x, y);
               element.headerElement.setValue(tmp, true);
            }
            if (undoHistory.size() > 50) {
               undoHistory.remove(0);
            }
            undoHistory.add(current);
            redoHistory.remove(lastIndex);
         }
      } else {
         idleTicks = 0;
         for (OffsetPoint entry : pendingDrops) {
            if (entry.target == null) {
               continue;
            }
            // Step size: 1 by default, 4 with Ctrl, half a scaled pixel with Shift, and a quarter
            // with both. Example at GUI scale 2: Shift gives 0.25 and Ctrl+Shift gives 0.125.
            float amount = 1f;
            if (isCtrlKeyDown() && isShiftDown()) {
               amount = (1f / Launcher.getGuiScale()) / 4;
            } else if (isCtrlKeyDown()) {
               amount = 4;
            } else if (isShiftDown()) {
               amount = (1f / Launcher.getGuiScale()) / 2;
            }
            // Arrow keys nudge the selected elements.
            switch (keyCode) {
               case 203:
                  entry.target
                        .setOffset(entry.target.offsetX - amount, entry.target.offsetY);
                  break;
               case 205:
                  entry.target
                        .setOffset(entry.target.offsetX + amount, entry.target.offsetY);
                  break;
               case 200:
                  entry.target
                        .setOffset(entry.target.offsetX, entry.target.offsetY - amount);
                  break;
               case 208:
                  entry.target
                        .setOffset(entry.target.offsetX, entry.target.offsetY + amount);
                  break;
            }
         }
      }
   }

   /**
    * Draws a 240 by 200 help box of key labels and their descriptions near the bottom-left corner,
    * scaled by f about the box's own corner; rows sit 12 apart from y 16, and descriptions start
    * at x 80.
    */
   private void drawPanel(float f) {
      GL11.glPushMatrix();
      GL11.glTranslatef(4.0F, this.height - (245.0F * f), 0.0F);
      GL11.glScalef(f, f, f);

      Draw.drawRect(0.0F, 0.0F, 240.0F, 200.0F, -1895825408);
      Launcher.getInstance().titleFont.drawString(StringConstants2.stringTable[67], 4.0F, 2.0F, -1);
      Draw.drawRect(4.0F, 12.0F, 234.0F, 12.5F, 1342177279);

      // arrowPad moves the separator and key label 2 px left in development builds, where a
      // different modifier label is shown.
      String modifierLabel = GameClient.isDevelopment
            ? StringConstants2.stringTable[68]
            : StringConstants2.stringTable[69];
      int arrowPad = GameClient.isDevelopment ? 2 : 0;

      drawLabel(StringConstants2.stringTable[70], 6, 16);
      Launcher.getInstance().fontRenderer.drawString(StringConstants2.stringTable[71] + ChatFormat.formatCode + StringConstants2.stringTable[72] + ChatFormat.resetCode + StringConstants2.stringTable[73], 80.0F, 16.0F, -1);

      drawLabel(StringConstants2.stringTable[70], 6, 28);
      Launcher.getInstance().fontRenderer.drawString(StringConstants2.stringTable[71] + ChatFormat.formatCode + StringConstants2.stringTable[72] + ChatFormat.resetCode + StringConstants2.stringTable[74], 80.0F, 28.0F, -1);

      drawLabel(StringConstants2.stringTable[75], 6, 40);
      Launcher.getInstance().fontRenderer.drawString(StringConstants2.stringTable[71] + ChatFormat.formatCode + StringConstants2.stringTable[76] + ChatFormat.resetCode + StringConstants2.stringTable[77], 80.0F, 40.0F, -1);

      drawLabel(StringConstants2.stringTable[75], 6, 52);
      Launcher.getInstance().fontRenderer.drawString(StringConstants2.stringTable[71] + ChatFormat.formatCode + StringConstants2.stringTable[72] + ChatFormat.resetCode + StringConstants2.stringTable[78], 80.0F, 52.0F, -1);

      drawLabel(modifierLabel, 6, 64);
      Launcher.getInstance().fontRenderer.drawString(LiteralStrings.literals[102], (30 - arrowPad), 64.0F, -1);
      drawLabel(StringConstants2.stringTable[70], (36 - arrowPad), 64);
      Launcher.getInstance().fontRenderer.drawString(StringConstants2.stringTable[79], 80.0F, 64.0F, -1);

      drawLabel(modifierLabel, 6, 76);
      Launcher.getInstance().fontRenderer.drawString(LiteralStrings.literals[102], (30 - arrowPad), 76.0F, -1);
      drawLabel(LiteralStrings.literals[545], (36 - arrowPad), 76);
      Launcher.getInstance().fontRenderer.drawString(StringConstants2.stringTable[80], 80.0F, 76.0F, -1);

      drawLabel(modifierLabel, 6, 88);
      Launcher.getInstance().fontRenderer.drawString(LiteralStrings.literals[102], (30 - arrowPad), 88.0F, -1);
      drawLabel(StringTable2.stringTable[439], (36 - arrowPad), 88);
      Launcher.getInstance().fontRenderer.drawString(StringConstants2.stringTable[81], 80.0F, 88.0F, -1);

      drawLabel(modifierLabel, 6, 100);
      Launcher.getInstance().fontRenderer.drawString(LiteralStrings.literals[102], (30 - arrowPad), 100.0F, -1);
      drawLabel(LiteralStrings.literals[785], (36 - arrowPad), 100);
      Launcher.getInstance().fontRenderer.drawString(StringConstants2.stringTable[82], 80.0F, 100.0F, -1);

      drawLabel(modifierLabel, 6, 112);
      Launcher.getInstance().fontRenderer.drawString(LiteralStrings.literals[102], (30 - arrowPad), 112.0F, -1);
      drawLabel(StringPool.strings[451], (36 - arrowPad), 112);
      Launcher.getInstance().fontRenderer.drawString(StringConstants2.stringTable[83], 80.0F, 112.0F, -1);

      drawLabel(modifierLabel, 6, 124);
      Launcher.getInstance().fontRenderer.drawString(LiteralStrings.literals[102], (30 - arrowPad), 124.0F, -1);
      drawLabel(LiteralStrings.literals[406], (36 - arrowPad), 124);
      Launcher.getInstance().fontRenderer.drawString(StringConstants2.stringTable[84], 80.0F, 124.0F, -1);

      drawLabel(StringConstants2.stringTable[85], 6, 136);
      Launcher.getInstance().fontRenderer.drawString(LiteralStrings.literals[102], 32.0F, 136.0F, -1);
      drawLabel(StringConstants2.stringTable[86], 38, 136);
      Launcher.getInstance().fontRenderer.drawString(StringConstants2.stringTable[87], 80.0F, 136.0F, -1);

      drawLabel(modifierLabel, 6, 148);
      Launcher.getInstance().fontRenderer.drawString(LiteralStrings.literals[102], (30 - arrowPad), 148.0F, -1);
      drawLabel(StringConstants2.stringTable[86], (36 - arrowPad), 148);
      Launcher.getInstance().fontRenderer.drawString(StringConstants2.stringTable[88], 80.0F, 148.0F, -1);

      // The last rows stand apart: one label alone at y 172, and three labels side by side at y
      // 184.
      drawLabel(StringConstants2.stringTable[89], 31, 172);

      drawLabel(StringBank.entries[307], 6, 184);
      drawLabel(StringConstants2.stringTable[90], 26, 184);
      drawLabel(StringBank.entries[308], 51, 184);
      Launcher.getInstance().fontRenderer.drawString(StringConstants2.stringTable[91], 80.0F, 184.0F, -1);
      GL11.glPopMatrix();
   }

   /**
    * On left release, ends a corner resize, and ends an element drag by dropping each selected
    * element onto the anchor under the mouse while keeping it in place.
    */
   @Override
   public final void releaseWidgetPress(int mouseX, int mouseY, int button) {
      ZoomScaler offset = new ZoomScaler(this.game, this.game.width, this.game.height);

      // The corner press moved the element to the opposite corner's anchor; release moves it to
      // anchorItem.neighbor, keeping its screen position, and ends the resize.
      if (anchorItem != null && button == 0) {
         reposition(anchorItem.owner, anchorItem.neighbor, offset);
         anchorItem = null;
      }

      // selectedWidget is static and shared by every instance. It is cleared at the end of this
      // block even when no drag was active, so a later release never drops it again.
      if (selectedWidget != null && button == 0) {
         // Only a press that became a drag drops anything or plays the sound.
         if (flipped) {
            Iterator<OffsetPoint> it = pendingDrops.iterator();
            while (it.hasNext()) {
               OffsetPoint entry = it.next();
               // The lookup does not depend on the entry, so every selected element gets the same
               // anchor; elements already on it are left alone.
               Node3 target = NodeLocator.findNodeAt(mouseX, mouseY, offset);
               if (target != Node3.NONE
                     && target != entry.target.alignment
                     && flipped) {
                  reposition(entry.target, target, offset);
                  // Grab points are refreshed, because the offsets changed with the anchor.
                  entry.posX = mouseX - entry.target.offsetX;
                  entry.posY = mouseY - entry.target.offsetY;
               }
            }

            // Puts the dropped element into the selection if it is not there already.
            if (findPendingDrop(selectedWidget) == null) {
               selectedWidget.computePosition(offset, true);
               pendingDrops.add(new OffsetPoint(
                     selectedWidget,
                     mouseX - selectedWidget.offsetX,
                     mouseY - selectedWidget.offsetY));
            }

            GameClient.getInstance().blockPos
                  .playSound(Particle3.createScaled(
                        new ResourceLocation(StringTable2.stringTable[440]), 1.0F));
         }
         selectedWidget = null;
      }
   }

   // Either restores the panel's stored position, or centers it on the given width and makes it the drag target.
   private void updateDragState(ScrollBarWidget panel, boolean reset, int screenWidth) {
      if (reset) {
         panel.x = panel.posX = panel.homeX;
         clickHandled = false;
         this.dragTarget = null;
         return;
      }
      // 185 is half the 370 panel width from initWidgets. Example: screenWidth 960 puts the
      // panel's left edge at 295, so it spans to 665.
      panel.x = panel.posX = screenWidth / 2 - 185;
      this.draggingSlot = null;
      this.dragTarget = panel;
   }

   /**
    * Turns key repeat back off and clears the game's chunkQueue when the screen closes.
    */
   @Override
   public final void onClose() {
      Keyboard.enableRepeatEvents(false);
      this.game.chunkQueue.clear();
   }

   /**
    * Decides what a press means, in priority order: inside the open panel the panel gets it;
    * otherwise an element's settings or close button, a corner handle, the zone and menu buttons,
    * an element (select, settings, close or right-click reset), and last empty space, which clears
    * the selection and starts an area selection.
    */
   @Override
   public final void handleMousePress(final int mouseX, final int mouseY, final int button) {
      final ZoomScaler layout = new ZoomScaler(this.game, this.game.displayWidth, this.game.displayHeight);
      if (this.dragTarget == null || !this.dragTarget.contains(mouseX, mouseY)) {
         // first anchored element whose settings or close button lies under the cursor
         Widget2 buttonOwner = null;
         // Finds the first anchored element, with visibility not checked, that has a settings or
         // close button under the mouse in either the normal or the compact layout.
         for (final Widget2 element : this.elements) {
            if (element.alignment == null) {
               continue;
            }
            final float[] pos = element.computePosition(layout, true);
            // In element units times the scale: the settings button spans x 0 to 10 and the close
            // button width-10 to width+2, both from height-10 to height+2. Compact ones sit below
            // the centre, settings at half width -10 to -2 and close at half width 0 to +8, from
            // height+2 to height+12.
            final boolean overSettings = !element.children.isEmpty()
                  && mouseX >= pos[0] * element.getScale()
                  && mouseX <= (pos[0] + 10.0F) * element.getScale()
                  && mouseY >= (pos[1] + element.height - 10.0F) * element.getScale()
                  && mouseY <= (pos[1] + element.height + 2.0F) * element.getScale();
            final boolean overClose = mouseX > (pos[0] + element.width - 10.0F) * element.getScale()
                  && mouseX < (pos[0] + element.width + 2.0F) * element.getScale()
                  && mouseY > (pos[1] + element.height - 10.0F) * element.getScale()
                  && mouseY < (pos[1] + element.height + 2.0F) * element.getScale();
            final boolean overCompactSettings = !element.children.isEmpty()
                  && mouseX >= (pos[0] + element.width / 2.0F - 10.0F) * element.getScale()
                  && mouseX <= (pos[0] + element.width / 2.0F - 2.0F) * element.getScale()
                  && mouseY >= (pos[1] + element.height + 2.0F) * element.getScale()
                  && mouseY <= (pos[1] + element.height + 12.0F) * element.getScale();
            final boolean overCompactClose = mouseX > (pos[0] + element.width / 2.0F) * element.getScale()
                  && mouseX < (pos[0] + element.width / 2.0F + 8.0F) * element.getScale()
                  && mouseY > (pos[1] + element.height + 2.0F) * element.getScale()
                  && mouseY < (pos[1] + element.height + 12.0F) * element.getScale();
            if (overClose || overSettings || overCompactSettings || overCompactClose) {
               buttonOwner = element;
               break;
            }
         }
         final Widget2 owner = buttonOwner;
         // Buttons are ignored while a drag is under way.
         if ((selectedWidget == null || !this.flipped) && owner != null) {
            final float[] pos = owner.computePosition(layout, true);
            // small elements show their buttons centred below them
            final boolean compact = owner.width < 22.0F || owner.height < 8.0F;
            final boolean settingsHit = !compact && owner.visible && !owner.children.isEmpty()
                  && mouseX >= pos[0] * owner.getScale()
                  && mouseX <= (pos[0] + 10.0F) * owner.getScale()
                  && mouseY >= (pos[1] + owner.height - 10.0F) * owner.getScale()
                  && mouseY <= (pos[1] + owner.height + 2.0F) * owner.getScale();
            final boolean closeHit = !compact && owner.visible
                  && mouseX > (pos[0] + owner.width - 10.0F) * owner.getScale()
                  && mouseX < (pos[0] + owner.width + 2.0F) * owner.getScale()
                  && mouseY > (pos[1] + owner.height - 10.0F) * owner.getScale()
                  && mouseY < (pos[1] + owner.height + 2.0F) * owner.getScale();
            final boolean compactSettingsHit = compact && owner.visible && !owner.children.isEmpty()
                  && mouseX >= (pos[0] + owner.width / 2.0F - 10.0F) * owner.getScale()
                  && mouseX <= (pos[0] + owner.width / 2.0F - 2.0F) * owner.getScale()
                  && mouseY >= (pos[1] + owner.height + 2.0F) * owner.getScale()
                  && mouseY <= (pos[1] + owner.height + 12.0F) * owner.getScale();
            final boolean compactCloseHit = compact && owner.visible
                  && mouseX > (pos[0] + owner.width / 2.0F) * owner.getScale()
                  && mouseX < (pos[0] + owner.width / 2.0F + 8.0F) * owner.getScale()
                  && mouseY > (pos[1] + owner.height + 2.0F) * owner.getScale()
                  && mouseY < (pos[1] + owner.height + 12.0F) * owner.getScale();
            // Settings wins when both are hit: it fills settingsPanel and asks onTick to open it.
            if (!settingsHit && !compactSettingsHit) {
               if (closeHit || compactCloseHit) {
                  GameClient.getInstance().soundHandler.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.stringTable[440]), 1.0F));
                  owner.setEnabled(false);
               }
            } else {
               GameClient.getInstance().soundHandler.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.stringTable[440]), 1.0F));
               this.settingsPanel.drawContent(owner);
               this.draggingSlot = this.settingsPanel;
            }
            // For a normal element the press ends here even when no button was hit; a compact
            // element's press goes on to the corner and selection checks.
            if (!compact) {
               return;
            }
         }
         // resize handles on the corners of visible elements
         for (final Widget2 element : this.elements) {
            if (element.alignment != null) {
               if (element.visible && element != ModCore.getInstance().hudRegistry.pinnedElement) {
                  final float[] pos = element.computePosition(layout, true);
                  final boolean inside = mouseX > pos[0] * element.getScale()
                        && mouseX < (pos[0] + element.width) * element.getScale()
                        && mouseY > pos[1] * element.getScale()
                        && mouseY < (pos[1] + element.height) * element.getScale();
                  // && binds before ||, so a corner counts if it is the one already being resized,
                  // or if the mouse is within 5 px of it and not inside the element.
                  final boolean topRight = this.anchorItem != null
                        && this.anchorItem.owner == element
                        && this.anchorItem.nodeType == NodeType.TOP_RIGHT || !inside
                        && mouseX >= (pos[0] + element.width - 5.0F) * element.getScale()
                        && mouseX <= (pos[0] + element.width + 5.0F) * element.getScale()
                        && mouseY >= (pos[1] - 5.0F) * element.getScale()
                        && mouseY <= (pos[1] + 5.0F) * element.getScale();
                  final boolean bottomLeft = this.anchorItem != null
                        && this.anchorItem.owner == element
                        && this.anchorItem.nodeType == NodeType.BOTTOM_LEFT || !inside
                        && mouseX >= (pos[0] - 5.0F) * element.getScale()
                        && mouseX <= (pos[0] + 5.0F) * element.getScale()
                        && mouseY >= (pos[1] + element.height - 5.0F) * element.getScale()
                        && mouseY <= (pos[1] + element.height + 5.0F) * element.getScale();
                  final boolean topLeft = this.anchorItem != null
                        && this.anchorItem.owner == element
                        && this.anchorItem.nodeType == NodeType.TOP_LEFT || !inside
                        && mouseX >= (pos[0] - 5.0F) * element.getScale()
                        && mouseX <= (pos[0] + 5.0F) * element.getScale()
                        && mouseY >= (pos[1] - 5.0F) * element.getScale()
                        && mouseY <= (pos[1] + 5.0F) * element.getScale();
                  final boolean bottomRight = this.anchorItem != null
                        && this.anchorItem.owner == element
                        && this.anchorItem.nodeType == NodeType.BOTTOM_RIGHT || !inside
                        && mouseX >= (pos[0] + element.width - 5.0F) * element.getScale()
                        && mouseX <= (pos[0] + element.width + 5.0F) * element.getScale()
                        && mouseY >= (pos[1] + element.height - 5.0F) * element.getScale()
                        && mouseY <= (pos[1] + element.height + 5.0F) * element.getScale();
                  // Corners are ignored during an area selection. When several corners are hit,
                  // top-right is chosen first, then bottom-left, top-left and bottom-right.
                  if (this.dragStartX == -1 && (topRight || bottomLeft || topLeft || bottomRight)) {
                     NodeType corner;
                     Node3 fixedAnchor;
                     // Each corner is paired with the opposite anchor, which stays put while the
                     // grabbed corner moves.
                     if (topRight) {
                        corner = NodeType.TOP_RIGHT;
                        fixedAnchor = Node3.BOTTOM_LEFT;
                     } else if (bottomLeft) {
                        corner = NodeType.BOTTOM_LEFT;
                        fixedAnchor = Node3.TOP_RIGHT;
                     } else if (topLeft) {
                        corner = NodeType.TOP_LEFT;
                        fixedAnchor = Node3.BOTTOM_RIGHT;
                     } else {
                        corner = NodeType.BOTTOM_RIGHT;
                        fixedAnchor = Node3.TOP_LEFT;
                     }
                     // A corner that lies under the editor's own controls is left to those
                     // controls.
                     if (!this.clickHitsOverlay(layout, mouseX, mouseY)) {
                        if (button == 0) {
                           this.undoHistory.add(new SampleSeries(this, this.pendingDrops));
                           // anchorItem is set after the undoHistory entry has been added
                           // with the current pendingDrops.
                           this.anchorItem = new PathCursor(this, element, corner, mouseX, mouseY);
                           // Re-anchoring to the opposite corner, without moving the element,
                           // leaves it anchored at that corner while the value changes.
                           this.reposition(element, fixedAnchor, layout);
                           return;
                        }
                        if (button == 1) {
                           // reset the scale relative to the opposite corner, then restore the anchor
                           final Node3 previousAnchor = element.alignment;
                           this.reposition(element, fixedAnchor, layout);
                           element.scaleSetting.setValue(1.0F, true);
                           this.reposition(element, previousAnchor, layout);
                        }
                        // Any other button on a corner also ends the press here.
                        return;
                     }
                  }
               }
            }
         }
         // Zone buttons, menu buttons and element presses are handled only when no element is
         // pressed.
         if (selectedWidget == null) {
            // The zone button flips toggled, which hides outlines and icons.
            if (this.hoveredZone.contains(mouseX, mouseY)) {
               GameClient.getInstance().soundHandler.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.stringTable[440]), 1.0F));
               this.toggled = !this.toggled;
            }
            for (final MenuButton4 menuButton : this.buttons) {
               if (button == 0 && menuButton.contains(mouseX, mouseY) && !EditorScreen.clickHandled) {
                  if (menuButton.scrollBar != null
                        && this.dragTarget != menuButton.scrollBar
                        && this.draggingSlot == null) {
                     GameClient.getInstance().soundHandler.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.stringTable[440]), 1.0F));
                     this.draggingSlot = menuButton.scrollBar;
                     // The loop keeps going, but draggingSlot is now non-null, so no later
                     // button can open its panel during this click.
                     continue;
                  }
                  // This is reached when the button's panel is already open. Pressing
                  // it again sets clickHandled instead of reopening the panel.
                  if (menuButton.scrollBar != null && this.draggingSlot == null) {
                     GameClient.getInstance().soundHandler.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.stringTable[440]), 1.0F));
                     EditorScreen.clickHandled = true;
                  }
               }
            }
            // start dragging or selecting the element under the cursor
            for (final Widget2 element : this.elements) {
               if (element.alignment != null) {
                  if (element.visible) {
                     float[] pos;
                     // The element is skipped when its name holds the given text while the pinned
                     // element's lock is on, or when the mouse is not strictly inside it. pos is
                     // assigned inside the condition and read only after the whole condition has
                     // come out false, by which point the assignment has run.
                     if (element.name.contains(EditorStrings.stringTable[836])
                           && ModCore.getInstance().hudRegistry.pinnedElement.options.lockSetting.enabled
                           || !(mouseX > (pos = element.computePosition(layout, true))[0]
                           * element.getScale())
                           || !(mouseX < (pos[0] + element.width) * element.getScale())
                           || !(mouseY > pos[1] * element.getScale())
                           || !(mouseY < (pos[1] + element.height) * element.getScale())) {
                        continue;
                     }
                     final boolean settingsHit = !element.children.isEmpty()
                           && mouseX >= pos[0] * element.getScale()
                           && mouseX <= (pos[0] + 10.0F) * element.getScale()
                           && mouseY >= (pos[1] + element.height - 10.0F) * element.getScale()
                           && mouseY <= (pos[1] + element.height + 2.0F) * element.getScale();
                     final boolean closeHit = mouseX > (pos[0] + element.width - 10.0F) * element.getScale()
                           && mouseX < (pos[0] + element.width + 2.0F) * element.getScale()
                           && mouseY > (pos[1] + element.height - 10.0F) * element.getScale()
                           && mouseY < (pos[1] + element.height + 2.0F) * element.getScale();
                     final boolean compactSettingsHit = !element.children.isEmpty()
                           && mouseX >= (pos[0] + element.width / 2.0F - 10.0F) * element.getScale()
                           && mouseX <= (pos[0] + element.width / 2.0F - 2.0F) * element.getScale()
                           && mouseY >= (pos[1] + element.height + 2.0F) * element.getScale()
                           && mouseY <= (pos[1] + element.height + 12.0F) * element.getScale();
                     final boolean compactCloseHit = mouseX > (pos[0] + element.width / 2.0F) * element.getScale()
                           && mouseX < (pos[0] + element.width / 2.0F + 8.0F) * element.getScale()
                           && mouseY > (pos[1] + element.height + 2.0F) * element.getScale()
                           && mouseY < (pos[1] + element.height + 12.0F) * element.getScale();
                     final boolean compact = element.width < 22.0F || element.height < 8.0F;
                     final boolean notOnButton = compact
                           ? !compactSettingsHit && !compactCloseHit
                           : !settingsHit && !closeHit;
                     // Left press off the buttons: a new element replaces the selection, or joins
                     // it with Shift; an element that is already selected stays selected along
                     // with the rest, or leaves the selection with Shift while still becoming
                     // selectedWidget.
                     if (button == 0 && notOnButton
                           && element != ModCore.getInstance().hudRegistry.pinnedElement) {
                        boolean newSelection = true;
                        if (this.findPendingDrop(element) != null) {
                           this.pendingDrops.removeIf(entry -> entry.target == element);
                           newSelection = false;
                        }
                        final float offsetX = mouseX - element.offsetX * element.getScale();
                        final float offsetY = mouseY - element.offsetY * element.getScale();
                        // The press point and a cleared flipped let dragItem start the drag only
                        // after the mouse moves.
                        this.boardX = mouseX;
                        this.dragStartY = mouseY;
                        this.flipped = false;
                        selectedWidget = element;
                        if (this.findPendingDrop(element) == null) {
                           if (!isShiftDown() && newSelection) {
                              this.pendingDrops.clear();
                           }
                           if (newSelection || !isShiftDown()) {
                              this.pendingDrops.add(new OffsetPoint(element, offsetX, offsetY));
                           }
                        }
                        // Every selected element gets a grab point from this mouse position, so
                        // the whole selection moves together from here on.
                        for (final OffsetPoint entry : this.pendingDrops) {
                           if (entry.target != null && entry.target.alignment != null) {
                              entry.posX = mouseX - entry.target.offsetX;
                              entry.posY = mouseY - entry.target.offsetY;
                           }
                        }
                     }
                     // The open-panel check here matches the one at the top of the method. A press
                     // on the element's own settings or close button, which skipped the selection
                     // above, acts on that button here.
                     if (button == 0 && (this.dragTarget == null
                           || !this.dragTarget.contains(mouseX, mouseY))) {
                        if (compact ? compactSettingsHit : settingsHit) {
                           GameClient.getInstance().soundHandler.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.stringTable[440]), 1.0F));
                           this.settingsPanel.drawContent(element);
                           this.draggingSlot = this.settingsPanel;
                        } else if (compact ? compactCloseHit : closeHit) {
                           GameClient.getInstance().soundHandler.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.stringTable[440]), 1.0F));
                           element.setEnabled(false);
                        }
                     } else if (button == 1) {
                        // right click moves the element back to its default offset
                        GameClient.getInstance().soundHandler.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.stringTable[440]), 1.0F));
                        // The snapshot lets Ctrl+Z undo the reset.
                        this.undoHistory.add(new SampleSeries(this, this.pendingDrops));
                        final Node3 anchor = element.alignment;
                        float offsetX = 0.0F;
                        float offsetY = 0.0F;
                        // The cases are values from AnchorSwitchMap, not Node3 ordinals.
                        // The resulting offsets are (-2, 0), (0, -50), (2, -34), and (0,
                        // 0) for any other anchor.
                        switch (AnchorSwitchMap.ordinalMap[anchor.ordinal()]) {
                           case 5:
                              offsetX = -2.0F;
                              break;
                           case 6:
                              offsetY = -50.0F;
                              offsetX = 0.0F;
                              break;
                           case 7:
                              offsetX = 2.0F;
                              offsetY = -34.0F;
                              break;
                           default:
                              break;
                        }
                        final float[] defaultOffset = {offsetX, offsetY};
                        // primaryElement and secondaryElement go back to their own default offset,
                        // but only while they are on their default anchor.
                        if (element == ModCore.getInstance().hudRegistry.primaryElement
                              || element == ModCore.getInstance().hudRegistry.secondaryElement) {
                           if (element.alignment == element.defaultAnchor) {
                              element.setOffset(element.defaultX, element.defaultY);
                           } else {
                              element.setOffset(defaultOffset[0], defaultOffset[1]);
                           }
                        } else {
                           element.setOffset(defaultOffset[0], defaultOffset[1]);
                        }
                     }
                     // Only the first element hit is handled; when that element is the pinned one,
                     // the search goes on to elements beneath it.
                     if (element != ModCore.getInstance().hudRegistry.pinnedElement) {
                        break;
                     }
                  }
               }
            }
         }
         // A press on a menu button ends here, so it neither clears the selection nor starts an
         // area selection.
         for (final MenuButton4 clickable : this.buttons) {
            if (clickable.contains(mouseX, mouseY)) {
               return;
            }
         }
         if (this.clickHitsOverlay(layout, mouseX, mouseY)) {
            return;
         }
         // A click on an element (selectedWidget set above) keeps the selection it made.
         if (selectedWidget != null) {
            this.idleTicks = 0;
            return;
         }
         // A press on empty space clears the selection, with a sound if there was one, and starts
         // an area selection at the mouse.
         if (!this.pendingDrops.isEmpty()) {
            this.pendingDrops.clear();
            GameClient.getInstance().soundHandler.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.stringTable[440]), 1.0F));
         }
         this.dragStartX = mouseX;
         this.dragStartY2 = mouseY;
      } else {
         // Inside the open panel, the panel takes the click and nothing else on the screen does.
         this.dragTarget.mouseClicked(mouseX, mouseY, button);
      }
      // This also runs after a click forwarded to the open panel. idleTicks restarts whenever a
      // selection remains.
      if (!this.pendingDrops.isEmpty()) {
         this.idleTicks = 0;
      }
   }

   /**
    * Each frame this drags and snaps the selection, applies a corner resize and keeps elements on
    * screen; it then draws outlines, handles and labels, then the logo, buttons and open panel,
    * and last completes an area selection.
    */
   @Override
   public final void renderWidgets(final int mouseX, final int mouseY, final float partialTicks) {
      super.renderWidgets(mouseX, mouseY, partialTicks);
      this.updateWidgets();
      final ZoomScaler resolution = new ZoomScaler(this.game, this.game.displayWidth, this.game.displayHeight);
      final float scaleX;
      // One GUI-scale factor serves both axes.
      final float scaleY = scaleX = 1.0f / Launcher.getGuiScale();
      if (selectedWidget != null) {
         // With debug info on, each selected element shows its anchor and its x and y offsets just
         // below it.
         if (Launcher.getInstance().settings.debugInfo.isEnabled()) {
            for (final Widget2 element : this.elements) {
               if (this.findPendingDrop(element) != null) {
                  this.game.fontRenderer.drawString(new StringBuilder().append(element.alignment).append(LocalizedStrings.stringTable[291]).append(element.offsetX).append(LocalizedStrings.stringTable[291]).append(element.offsetY).toString(), element.computePosition(resolution, true)[0] * element.getScale(), element.computePosition(resolution, true)[1] * element.getScale() + element.height * element.getScale() + 1.0f, -1, true);
               }
            }
         }
         if (!Mouse.isButtonDown(1)) {
            Draw.drawRect((double)(0.0f + 2.0f), (double)(0.0f + 2.0f), (double)(0.0f + 2.0f + 0.5f), (double)(this.height - 2), 0.0, -15599126);
            Draw.drawRect((double)(this.width - 2.5f), (double)(0.0f + 2.0f), (double)(this.width - 2), (double)(this.height - 2), 0.0, -15599126);
            Draw.drawRect((double)(0.0f + 2.0f), (double)(0.0f + 2.0f), (double)(this.width - 2), (double)(0.0f + 2.0f + 0.5f), 0.0, -15599126);
            Draw.drawRect((double)(0.0f + 2.0f), (double)(this.height - 2.5f), (double)(this.width - 2), (double)(this.height - 2), 0.0, -15599126);
         }
         // Elements are ordered farthest from the pressed element first, so in the snap loop below
         // the nearest element is handled last and its snap is applied last.
         try {
            this.elements.sort((first, second) -> compareWidgets(resolution, first, second));
         }
         catch (Exception e) {
            e.printStackTrace();
         }
         // The pressed element goes to the end, so its dragItem call, which clamps and shifts the
         // rest of the group, runs after theirs, and snapping then acts on the placed group.
         OffsetPoint dragged;
         if ((dragged = this.findPendingDrop(selectedWidget)) != null) {
            // move the dragged element's entry to the end of the list
            this.pendingDrops.remove(dragged);
            this.pendingDrops.add(dragged);
         }
         for (final OffsetPoint drop : this.pendingDrops) {
            this.dragItem(drop, mouseX, mouseY, resolution);
            // Snapping runs only for the pressed element, with snapping on, after the drag has
            // begun and while the right button is up; each shift moves the whole selection.
            if ((Boolean)Launcher.getInstance().settings.snapEnabled.content && this.flipped && !Mouse.isButtonDown(1) && drop.target == selectedWidget) {
               for (final Widget2 other : this.elements) {
                  final float[] computePosition = drop.target.computePosition(resolution, true);
                  // n and n2 are the vertical and horizontal distances from the element's centre
                  // to the screen centre; within snapRange the selection is pulled onto the centre
                  // line. Example: width 320, element x 150, width 18, scale 1: centre 159, n2 =
                  // 1. They are recomputed for every other element in the loop.
                  final float n = this.height / 2 - (computePosition[1] + drop.target.height / 2.0f) * drop.target.getScale();
                  final float n2 = this.width / 2 - (computePosition[0] + drop.target.width / 2.0f) * drop.target.getScale();
                  final float snapRange = (Float)Launcher.getInstance().settings.snapRange.content;
                  if (n2 >= -snapRange && n2 <= snapRange) {
                     this.shiftElements(n2);
                  }
                  if (n >= -snapRange && n <= snapRange) {
                     this.moveElements(n);
                  }
                  // Other selected elements, unanchored, disabled or hidden ones, and the named
                  // element while the tracker is active are not snap targets.
                  if (this.findPendingDrop(other) != null || other.alignment == null || !other.isEnabled() || !other.visible || (other.name.contains(CommandMessages.stringTable[836]) && Launcher.getInstance().statusBar.element.module.tracker.isActive)) {
                     continue;
                  }
                  final float[] computePosition2 = other.computePosition(resolution, true);
                  boolean b = true;
                  boolean b2 = true;
                  // Horizontal gaps to the other element: n3 left to left, n4 right to right, n6
                  // this element's right edge to the other's left, n5 its left edge to the other's
                  // right; n7, n8, n10 and n9 are the same for top and bottom.
                  final float n3 = computePosition2[0] * other.getScale() - computePosition[0] * drop.target.getScale();
                  final float n4 = (computePosition2[0] + other.width) * other.getScale() - (computePosition[0] + drop.target.width) * drop.target.getScale();
                  final float n5 = (computePosition2[0] + other.width) * other.getScale() - computePosition[0] * drop.target.getScale();
                  final float n6 = computePosition2[0] * other.getScale() - (computePosition[0] + drop.target.width) * drop.target.getScale();
                  final float n7 = computePosition2[1] * other.getScale() - computePosition[1] * drop.target.getScale();
                  final float n8 = (computePosition2[1] + other.height) * other.getScale() - (computePosition[1] + drop.target.height) * drop.target.getScale();
                  final float n9 = (computePosition2[1] + other.height) * other.getScale() - computePosition[1] * drop.target.getScale();
                  final float n10 = computePosition2[1] * other.getScale() - (computePosition[1] + drop.target.height) * drop.target.getScale();
                  // On each axis only the first gap within snapRange is used, in the order n3, n4,
                  // n6, n5. Example: range 4, own left edge at 100, the other's at 103: n3 is 3,
                  // so the selection moves 3 to the right.
                  if (n3 >= -snapRange && n3 <= snapRange) {
                     b = false;
                     this.shiftElements(n3);
                  }
                  if (n4 >= -snapRange && n4 <= snapRange && b) {
                     b = false;
                     this.shiftElements(n4);
                  }
                  if (n6 >= -snapRange && n6 <= snapRange && b) {
                     b = false;
                     this.shiftElements(n6);
                  }
                  if (n5 >= -snapRange && n5 <= snapRange && b) {
                     this.shiftElements(n5);
                  }
                  // Vertical order: n7, n8, n10, then n9.
                  if (n7 >= -snapRange && n7 <= snapRange) {
                     b2 = false;
                     this.moveElements(n7);
                  }
                  if (n8 >= -snapRange && n8 <= snapRange && b2) {
                     b2 = false;
                     this.moveElements(n8);
                  }
                  if (n10 >= -snapRange && n10 <= snapRange && b2) {
                     b2 = false;
                     this.moveElements(n10);
                  }
                  if (n9 < -snapRange || n9 > snapRange || !b2) {
                     continue;
                  }
                  this.moveElements(n9);
               }
            }
         }
      }
      else if (this.anchorItem != null) {
         float n13 = 1.0f;
         switch (this.anchorItem.nodeType) {
            case TOP_LEFT: {
               // The value is the starting value plus the diagonal mouse travel divided by
               // 115. Example for BOTTOM_RIGHT: moving 23 right and 23 down adds 46 / 115 = 0.4. If
               // the corner matches none of the cases, it stays 1.0 and is applied as 1.0.
               n13 = this.anchorItem.cost - (mouseY - this.anchorItem.depth + (mouseX - this.anchorItem.index)) / 115.0f;
               break;
            }
            case BOTTOM_RIGHT: {
               n13 = this.anchorItem.cost + (mouseY - this.anchorItem.depth + (mouseX - this.anchorItem.index)) / 115.0f;
               break;
            }
            case BOTTOM_LEFT: {
               n13 = this.anchorItem.cost - (mouseX - this.anchorItem.index - (mouseY - this.anchorItem.depth)) / 115.0f;
               break;
            }
            case TOP_RIGHT: {
               n13 = this.anchorItem.cost + (mouseX - this.anchorItem.index - (mouseY - this.anchorItem.depth)) / 115.0f;
               break;
            }
         }
         // A value outside 0.5 to 1.5 is dropped, so the last applied value stays; any other is
         // rounded to two places, for example 1.234 becomes 1.23, and stored with setValue.
         if (n13 >= 0.5f && n13 <= 1.5f) {
            final Float rounded = (float)(Math.round(n13 * 100.0) / 100.0);
            this.anchorItem.owner.headerElement.setValue(rounded, true);
         }
      }
      this.layoutElements(resolution);
      // flag stays true until an element has drawn a corner marker, so at most one marker is drawn
      // per frame: on the first element in list order whose corner is under the mouse or being
      // resized.
      boolean flag = true;
      for (final Widget2 element : this.elements) {
         // The status bar's element gets no outline, handles or label here.
         if (element.alignment != null && element.visible && element != Launcher.getInstance().statusBar.element && (element.hovered || element.isEnabled())) {
            boolean b3 = false;
            GL11.glPushMatrix();
            final float[] computePosition3 = element.computePosition(resolution, true);
            element.applyTransform(resolution);
            // b4: whether the element, grown by 2 px on each side, touches the area-selection box
            // that runs from its start corner to the mouse.
            boolean b4 = this.dragStartX != -1 && new Rectangle((int)(computePosition3[0] * element.getScale() - 2.0f), (int)(computePosition3[1] * element.getScale() - 2.0f), (int)(element.width * element.getScale() + 4.0f), (int)(element.height * element.getScale() + 4.0f)).intersects(new Rectangle(Math.min(this.dragStartX, mouseX), Math.min(this.dragStartY2, mouseY), Math.max(this.dragStartX, mouseX) - Math.min(this.dragStartX, mouseX), Math.max(this.dragStartY2, mouseY) - Math.min(this.dragStartY2, mouseY)));
            final float[] computePosition4 = element.computePosition(resolution, true);
            final boolean b5 = element.width < 22.0f || element.height < 8.0f;
            final boolean b6 = mouseX > computePosition4[0] * element.getScale() && mouseX < (computePosition4[0] + element.width) * element.getScale() && mouseY > computePosition4[1] * element.getScale() && mouseY < (computePosition4[1] + element.height) * element.getScale();
            final boolean b7 = mouseX > computePosition4[0] * element.getScale() && mouseX < (computePosition4[0] + element.width) * element.getScale() && mouseY > computePosition4[1] * element.getScale() && mouseY < (computePosition4[1] + element.height + 10.0f) * element.getScale();
            // Selected elements and those inside the selection box get the highlight outline, and
            // the fill brightens while the mouse is over the element. Nothing is outlined while
            // toggled is on or while a PreviewScreen is current.
            if (!this.toggled && !(this.game.currentScreen instanceof PreviewScreen)) {
               if (this.findPendingDrop(element) != null || b4) {
                  Gui.drawBorderedRect(0.0f, 0.0f, element.width, element.height, 0.4f, -1627324417, b6 ? 721420287 : 452984831);
               }
               else {
                  Gui.drawBorderedRect(0.0f, 0.0f, element.width, element.height, 0.4f, b6 ? -2130706433 : 1879048191, b6 ? 989855743 : 452984831);
               }
            }
            // Icons show while the mouse is on the element, or, for a compact element, also up to
            // 10 below it, where its icons sit.
            if (!this.toggled && (b6 || (b5 && b7))) {
               final boolean b8 = !element.children.isEmpty() && mouseX >= (computePosition4[0] + 2.0f) * element.getScale() && mouseX <= (computePosition4[0] + 10.0f) * element.getScale() && mouseY >= (computePosition4[1] + element.height - 8.0f) * element.getScale() && mouseY <= (computePosition4[1] + element.height - 2.0f) * element.getScale();
               final boolean b9 = mouseX > (computePosition4[0] + element.width - 10.0f) * element.getScale() && mouseX < (computePosition4[0] + element.width - 2.0f) * element.getScale() && mouseY > (computePosition4[1] + element.height - 8.0f) * element.getScale() && mouseY < (computePosition4[1] + element.height - 2.0f) * element.getScale();
               final boolean b10 = !element.children.isEmpty() && mouseX >= (computePosition4[0] + element.width / 2.0f - 10.0f) * element.getScale() && mouseX <= (computePosition4[0] + element.width / 2.0f - 2.0f) * element.getScale() && mouseY >= (computePosition4[1] + element.height + 2.0f) * element.getScale() && mouseY <= (computePosition4[1] + element.height + 10.0f) * element.getScale();
               final boolean b11 = mouseX > (computePosition4[0] + element.width / 2.0f + 0.0f) * element.getScale() && mouseX < (computePosition4[0] + element.width / 2.0f + 8.0f) * element.getScale() && mouseY > (computePosition4[1] + element.height + 2.0f) * element.getScale() && mouseY < (computePosition4[1] + element.height + 10.0f) * element.getScale();
               // Icon spots: a normal element puts settings at x 2 and close at width - 8, 7.5
               // above its bottom; a compact one puts them at half width -7 and +1, 2 below its
               // bottom.
               final float n14 = b5 ? (element.width / 2.0f - 7.0f) : 2.0f;
               final float n15 = b5 ? (element.width / 2.0f + 1.0f) : (element.width - 8.0f);
               final float n16 = b5 ? (element.height + 2.0f) : (element.height - 7.5f);
               if (!element.children.isEmpty()) {
                  // An icon is drawn fully opaque while the mouse is on it and at 0.6 otherwise;
                  // the close icon is tinted red.
                  GL11.glColor4f(1.0f, 1.0f, 1.0f, (b5 ? b10 : b8) ? 1.0f : 0.6f);
                  Draw.drawIcon(this.cursorIcon, 3.0f, n14, n16);
               }
               GL11.glColor4f(0.8f, 0.2f, 0.2f, (b5 ? b11 : b9) ? 1.0f : 0.6f);
               Draw.drawIcon(this.closeIcon, 3.0f, n15, n16);
            }
            GL11.glPushMatrix();
            // Divides out the element's own scale so markers and the label are drawn at GUI scale;
            // distances in element units are then divided by n17.
            final float n17 = scaleY / element.getScale();
            GL11.glScalef(n17, n17, n17);
            if (flag) {
               final boolean b12 = this.anchorItem != null && this.anchorItem.owner == element && this.anchorItem.nodeType == NodeType.TOP_RIGHT || (this.dragStartX == -1 && mouseX >= (computePosition4[0] + element.width - 5.0f) * element.getScale() && mouseX <= (computePosition4[0] + element.width + 5.0f) * element.getScale() && mouseY >= (computePosition4[1] - 5.0f) * element.getScale() && mouseY <= (computePosition4[1] + 5.0f) * element.getScale());
               final boolean b13 = this.anchorItem != null && this.anchorItem.owner == element && this.anchorItem.nodeType == NodeType.BOTTOM_LEFT || (this.dragStartX == -1 && mouseX >= (computePosition4[0] - 5.0f) * element.getScale() && mouseX <= (computePosition4[0] + 5.0f) * element.getScale() && mouseY >= (computePosition4[1] + element.height - 5.0f) * element.getScale() && mouseY <= (computePosition4[1] + element.height + 5.0f) * element.getScale());
               final boolean b14 = this.anchorItem != null && this.anchorItem.owner == element && this.anchorItem.nodeType == NodeType.TOP_LEFT || (this.dragStartX == -1 && mouseX >= (computePosition4[0] - 5.0f) * element.getScale() && mouseX <= (computePosition4[0] + 5.0f) * element.getScale() && mouseY >= (computePosition4[1] - 5.0f) * element.getScale() && mouseY <= (computePosition4[1] + 5.0f) * element.getScale());
               final boolean b15 = this.anchorItem != null && this.anchorItem.owner == element && this.anchorItem.nodeType == NodeType.BOTTOM_RIGHT || (this.dragStartX == -1 && mouseX >= (computePosition4[0] + element.width - 5.0f) * element.getScale() && mouseX <= (computePosition4[0] + element.width + 5.0f) * element.getScale() && mouseY >= (computePosition4[1] + element.height - 5.0f) * element.getScale() && mouseY <= (computePosition4[1] + element.height + 5.0f) * element.getScale());
               GL11.glPushMatrix();
               // Markers are checked in a different order from the press code: top-left,
               // top-right, bottom-right, bottom-left. Each is a 4 px square centred on its
               // corner.
               if (this.dragStartX == -1 && b14) {
                  GL11.glTranslatef(0.0f, 0.0f, 0.0f);
                  Gui.drawRect(-2.0f, -2.0f, 2.0f, 2.0f, -16711936);
               }
               else if (this.dragStartX == -1 && b12) {
                  GL11.glTranslatef(element.width / n17, 0.0f, 0.0f);
                  Gui.drawRect(-2.0f, -2.0f, 2.0f, 2.0f, -16711936);
               }
               else if (this.dragStartX == -1 && b15) {
                  GL11.glTranslatef(element.width / n17, element.height / n17, 0.0f);
                  Gui.drawRect(-2.0f, -2.0f, 2.0f, 2.0f, -16711936);
               }
               else if (this.dragStartX == -1 && b13) {
                  GL11.glTranslatef(0.0f, element.height / n17, 0.0f);
                  Gui.drawRect(-2.0f, -2.0f, 2.0f, 2.0f, -16711936);
               }
               GL11.glPopMatrix();
               if (this.dragStartX == -1 && (b14 || b12 || b13 || b15)) {
                  b3 = true;
               }
            }
            // place the label below the element when there is no room above it
            final float n18 = (computePosition3[1] - Launcher.getInstance().fontRenderer.getFontHeight() - 6.0f < 0.0f) ? (element.height * element.getScale() / scaleY) : (-Launcher.getInstance().fontRenderer.getFontHeight() - 4);
            if ((Boolean)Launcher.getInstance().settings.labelsEnabled.content) {
               // The name gets an accented suffix while element.dragging is set.
               final String string = new StringBuilder().append(element.name).append(element.dragging ? ChatFormat.accent + LangKeys.stringTable[92] : LocalizedStrings.stringTable[29]).toString();
               // Alignment follows the anchor's fractionX: (int)(fractionX * 2) + 1 gives 1 from 0
               // up to below 0.5 (left-aligned), 2 from 0.5 up to below 1 (centred) and 3 at 1
               // (right-aligned).
               switch ((int)(element.alignment.fractionX * 2.0F) + 1) {
                  case 1: {
                     Launcher.getInstance().fontRenderer.drawString(string, 0.0, n18, -1);
                     break;
                  }
                  case 2: {
                     Launcher.getInstance().fontRenderer.drawCenteredString(string, element.width * element.getScale() / scaleY / 2.0f, n18, -1);
                     break;
                  }
                  case 3: {
                     Launcher.getInstance().fontRenderer.drawString(string, element.width * element.getScale() / scaleY - Launcher.getInstance().fontRenderer.getStringWidth(string), n18, -1);
                     break;
                  }
               }
            }
            GL11.glPopMatrix();
            GL11.glPopMatrix();
            if (!b3) {
               continue;
            }
            flag = false;
         }
      }
      // The logo, zone and menu buttons and the panels are drawn in the GUI-scaled space they were
      // laid out in.
      GL11.glPushMatrix();
      GL11.glScalef(scaleY, scaleY, scaleY);
      final int n19 = (int)(this.width / scaleY);
      final int n20 = (int)(this.height / scaleY);
      this.hoveredZone.render(mouseX, mouseY, partialTicks);
      this.pressedZone.render(mouseX, mouseY, partialTicks);
      // n21 runs from 5 * 8 / 255, about 0.16, up to 8 as alpha fades in.
      final float n21 = this.alpha * 8.0f / 255.0f;
      GL11.glPushMatrix();
      GL11.glColor4f(1.0f, 1.0f, 1.0f, n21);
      // The text is white with alpha n21 / 4 while that value lies strictly between 0 and 1, that
      // is while alpha is under 127.5; after that the plain 16777215 value is passed.
      int rgb = 16777215;
      if (n21 / 4.0f > 0.0f && n21 / 4.0f < 1.0f) {
         rgb = new Color(1.0f, 1.0f, 1.0f, n21 / 4.0f).getRGB();
      }
      GL11.glColor4f(1.0f, 1.0f, 1.0f, n21);
      if (n21 > 1.0f) {
         // Once n21 passes 1 (alpha above 31.875), the logo slides left as alpha grows, by about
         // 40.8 at alpha 255, and the two title strings appear beside it.
         GL11.glTranslatef(-(this.alpha * 2.0f - 32.0f) / 12.0f - 1.0f, 0.0f, 0.0f);
      }
      // The logo and titles sit 22 higher while the status bar is visible.
      Draw.drawTexture(new ResourceLocation(ConstantKeys.stringTable[416]), n19 / 2 - 14, n20 / 2 - 47 - (Launcher.getInstance().statusBar.isVisible() ? 22 : 0), 28.0f, 15.0f);
      if (n21 > 1.0f) {
         Launcher.getInstance().textRenderer.drawString(LangKeys.stringTable[65], n19 / 2.0f + 18.0f, n20 / 2 - 45 - (Launcher.getInstance().statusBar.isVisible() ? 22 : 0), rgb);
         Launcher.getInstance().itemRenderer.drawString(LangKeys.stringTable[66], n19 / 2.0f + 53.0f, n20 / 2 - 45 - (Launcher.getInstance().statusBar.isVisible() ? 22 : 0), rgb);
      }
      GL11.glPopMatrix();
      final Iterator<MenuButton4> iterator = this.buttons.iterator();
      while (iterator.hasNext()) {
         iterator.next().render(mouseX, mouseY, partialTicks);
      }
      // Panels are hidden while an element is pressed.
      if (selectedWidget == null) {
         GL11.glPushMatrix();
         // 3089 is GL_SCISSOR_TEST. The area passed to Draw.scissor runs from 185 left of centre
         // to 185 right of it, and from 15 below the middle to 20 above the bottom.
         GL11.glEnable(3089);
         final int n22 = n19 / 2 - 185;
         final int n23 = n20 / 2 + 15;
         final int n24 = n19 / 2 + 185;
         Draw.scissor(n22, n23, n24, n20 - 20, resolution.zoomLevel * scaleY, n20);
         // Only the open panel and focusPanel are drawn.
         for (final ScrollBarWidget panel : this.childPanels) {
            if (panel != this.dragTarget) {
               if (panel != this.focusPanel) {
                  continue;
               }
            }
            panel.render(mouseX, mouseY, partialTicks);
         }
         GL11.glDisable(3089);
         GL11.glPopMatrix();
      }
      GL11.glPopMatrix();
      // The area selection is completed here, not in releaseWidgetPress: while the left button is
      // down the box is drawn, and on the first frame it is up the selection is replaced.
      if (this.dragStartX != -1) {
         if (Mouse.isButtonDown(0)) {
            // The box is drawn only once the mouse has moved on both axes, so no zero-width or
            // zero-height box is shown.
            if (this.dragStartX != mouseX && this.dragStartY2 != mouseY) {
               this.drawDragSelection(this.dragStartX, this.dragStartY2, mouseX, mouseY, 0.49f, -1358888961, 520159231);
            }
         }
         else {
            // selection released: collect every element inside the selection box
            this.pendingDrops.clear();
            for (final Widget2 element : this.elements) {
               // Same filter as for snap targets but without the enabled check; each element
               // touching the box, with its 2 px margin, is selected with a grab point from the
               // mouse.
               if (element.alignment != null && element.visible && (!element.name.contains(CommandMessages.stringTable[836]) || !Launcher.getInstance().statusBar.element.module.tracker.isActive)) {
                  final float[] computePosition5 = element.computePosition(resolution, true);
                  element.getScale();
                  if (!new Rectangle((int)(computePosition5[0] * element.getScale() - 2.0f), (int)(computePosition5[1] * element.getScale() - 2.0f), (int)(element.width * element.getScale() + 4.0f), (int)(element.height * element.getScale() + 4.0f)).intersects(new Rectangle(Math.min(this.dragStartX, mouseX), Math.min(this.dragStartY2, mouseY), Math.max(this.dragStartX, mouseX) - Math.min(this.dragStartX, mouseX), Math.max(this.dragStartY2, mouseY) - Math.min(this.dragStartY2, mouseY)))) {
                     continue;
                  }
                  this.pendingDrops.add(new OffsetPoint(element, mouseX - element.offsetX, mouseY - element.offsetY));
               }
            }
            // -1 ends the area selection.
            this.dragStartX = -1;
            this.dragStartY2 = -1;
         }
      }
      // The pressedZone label is drawn only when the open panel is not under the mouse.
      if (this.pressedZone.contains(mouseX, mouseY) && (this.dragTarget == null || !this.dragTarget.contains(mouseX, mouseY))) {
         this.onZoneHover(scaleX);
      }
   }
   
   /**
    * Changes an element's anchor without moving it on screen: the new offset is its old position
    * (computePosition with true) minus the new anchor's base position (with false), both scaled.
    * Example: old position 100, new base 300, scale 1: offset -200, so base plus offset is 100
    * again. An unchanged anchor is left alone.
    */
   private static void reposition(final Widget2 element, final Node3 anchor, final ZoomScaler resolution) {
      if (anchor != element.alignment) {
         // keep the element in place on screen while its anchor changes
         final float[] computePosition = element.computePosition(resolution, true);
         element.applyAlignment(anchor);
         final float[] computePosition2 = element.computePosition(resolution, false);
         element.setOffset(computePosition[0] * element.getScale() - computePosition2[0] * element.getScale(), computePosition[1] * element.getScale() - computePosition2[1] * element.getScale());
      }
   }
   
   /**
    * Compares the first rectangle's origin with the second's, less half the second's width and
    * height (integer halves), floored at zero on each axis, and sums the squares. Example: x 100
    * against 40 with width 20 gives 50; y 7 against 5 with height 10 gives 0; the result is 2500.
    */
   private static float rectDistanceSq(final Rectangle rectangle, final Rectangle rectangle2) {
      final float dx = Math.max(Math.abs(rectangle.x - rectangle2.x) - rectangle2.width / 2, 0);
      final float dy = Math.max(Math.abs(rectangle.y - rectangle2.y) - rectangle2.height / 2, 0);
      return dx * dx + dy * dy;
   }
   
   /**
    * The mouse wheel scrolls the open panel only when its content is at least as tall as the
    * panel.
    */
   @Override
   public final void handleMouseInput() {
      super.handleMouseInput();
      final int dWheel = Mouse.getEventDWheel();
      if (this.dragTarget != null) {
         final ScrollBarWidget scrollBarWidget = this.dragTarget;
         // Half the wheel delta, by integer division, is added to the panel's velocity: a delta of
         // 120 adds 60, and -1 adds 0.
         if (dWheel != 0 && scrollBarWidget.contentLength >= scrollBarWidget.height) {
            scrollBarWidget.scrollVelocity += dWheel / 2;
         }
      }
   }

   /**
    * Vertical counterpart of shiftElements: moves the whole selection by the same amount.
    */
   private void moveElements(float offsetY) {
      for (OffsetPoint entry : this.pendingDrops) {
         entry.target.setOffset(entry.target.offsetX, entry.target.offsetY + offsetY);
      }
   }

   // Like clampSlotY, across: the widget stays 2 px inside the left and right edges.
   private float clampSlotX(Widget2 widget, float x, float[] position, int size) {
      float clamped = x;
      // Example: width 320, anchor x 300, scale 1, size 40: x 0 puts the right edge at 340, past
      // 318, so x becomes -22.
      if (x + position[0] * widget.getScale() < 2.0F) {
         clamped = -position[0] * widget.getScale() + 2.0F;
      } else if (clamped + position[0] * widget.getScale() + size > this.width - 2.0F) {
         clamped = this.width - position[0] * widget.getScale() - size - 2.0F;
      }

      return clamped;
   }

   // Whether the point is on the editor's own controls (its buttons or the open panel) rather
   // than on the HUD.
   private boolean clickHitsOverlay(ZoomScaler layout, int mouseX, int mouseY) {
      // The zone buttons are not in buttons, so they are checked first.
      if (this.hoveredZone.contains(mouseX, mouseY) || this.pressedZone.contains(mouseX, mouseY)) {
         return true;
      }
      for (MenuButton4 button : this.buttons) {
         if (button.contains(mouseX, mouseY)) {
            return true;
         }
      }
      return this.dragTarget != null && this.dragTarget.contains(mouseX, mouseY);
   }

   // The area selection box, from its start corner to the mouse.
   private void drawDragSelection(int startX, int startY, int endX, int endY, float border, int borderColor, int fillColor) {
      // min and max give the same box whichever way the mouse moved from the start.
      Gui.drawBorderedRect((float)Math.min(startX, endX), (float)Math.min(startY, endY), (float)Math.max(startX, endX), (float)Math.max(startY, endY), border, borderColor, fillColor);
   }

   // Keeps every shown widget on the screen, e.g. after the window was made smaller.
   private void layoutElements(ZoomScaler resolution) {
      for (Widget2 element : this.elements) {
         // The pressed element is left out, so while the right button is held it can sit past an
         // edge until it is released.
         if (element.alignment != null && element.visible && selectedWidget != element) {
            float[] position = element.computePosition(resolution, false);
            float x = this.clampSlotX(element, element.offsetX, position, (int)(element.width * element.getScale()));
            float y = this.clampSlotY(element, element.offsetY, position, (int)(element.height * element.getScale()));
            element.setOffset(x, y);
         }
      }
   }

   // Names the zone button under the mouse in a label above it.
   private void onZoneHover(float scale) {
      // pressedZone's coordinates are in the GUI-scaled space, and renderWidgets calls this after
      // popping its scaled matrix, so the scale is applied again here.
      GL11.glPushMatrix();
      GL11.glScalef(scale, scale, scale);
      drawLabel(this.pressedZone.text, this.pressedZone.x, this.pressedZone.y - 12);
      GL11.glPopMatrix();
   }
}

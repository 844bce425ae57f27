package unnamed;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Iterator;
import java.util.List;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public final class EditorScreen extends GuiScreenHandler
{
    private int idleTicks;
    private PathCursor anchorItem;
    private float dragStartY;
    private RelayState slotLayout;
    private boolean flipped;
    private static HudElement draggedElement;
    private List<EditorButton> buttons;
    private float boardX;
    private List<ScrollBarWidget> childPanels;
    private static boolean clickHandled = false;
    private List<PlacedSprite> pendingDrops;
    private TextureResource cursorIcon = new TextureResource(LangKeys.stringTable[60]);
    private List<HudElement> elements;
    public ScrollBarWidget listPanel;
    public EditorButton pressedZone;
    private int dragStartY2;
    private int dragStartX;
    private float alpha;
    private ScrollBarWidget activePanel;
    private ScrollBarWidget dragTarget;
    public ScrollBarWidget focusPanel;
    private EditorButton hoveredZone;
    public static EditorScreen instance;
    private ScrollBarWidget sidePanel;
    private boolean dragActive;
    private TextureResource closeIcon = new TextureResource(ApiStrings.strings[69]);
    
    @Override
    public final void renderWidgets(final int mouseX, final int mouseY, final float partialTicks) {
        super.renderWidgets(mouseX, mouseY, partialTicks);
        this.updateWidgets();
        final ZoomScaler resolution = new ZoomScaler(this.game, this.game.displayWidth, this.game.displayHeight);
        final float scaleX;
        // Both factors are the inverse GUI scale, e.g. GUI scale 2 gives 0.5.
        final float scaleY = scaleX = 1.0f / Launcher.getGuiScale();
        if (EditorScreen.draggedElement != null) {
            if (Launcher.getInstance().settings.debugInfo.isEnabled()) {
                for (final HudElement element : this.elements) {
                    if (this.findDragItem(element) != null) {
                        // This shows the anchor and offsets one pixel below each selected element.
                        this.game.fontRenderer.drawString(new StringBuilder().append(element.anchor).append(LocalizedStrings.stringTable[291]).append(element.offsetX).append(LocalizedStrings.stringTable[291]).append(element.offsetY).toString(), element.computePosition(resolution, true)[0] * element.getScale(), element.computePosition(resolution, true)[1] * element.getScale() + element.height * element.getScale() + 1.0f, -1, true);
                    }
                }
            }
            if (!Mouse.isButtonDown(1)) {
                // Four 0.5-pixel lines inset 2 pixels form a screen border. Like snapping, they
                // are hidden while the right button is held.
                Draw.drawRect((double)(0.0f + 2.0f), (double)(0.0f + 2.0f), (double)(0.0f + 2.0f + 0.5f), (double)(this.height - 2), 0.0, -15599126);
                Draw.drawRect((double)(this.width - 2.5f), (double)(0.0f + 2.0f), (double)(this.width - 2), (double)(this.height - 2), 0.0, -15599126);
                Draw.drawRect((double)(0.0f + 2.0f), (double)(0.0f + 2.0f), (double)(this.width - 2), (double)(0.0f + 2.0f + 0.5f), 0.0, -15599126);
                Draw.drawRect((double)(0.0f + 2.0f), (double)(this.height - 2.5f), (double)(this.width - 2), (double)(this.height - 2), 0.0, -15599126);
            }
            try {
                // A comparator failure, such as a broken sort contract, is only logged. The frame
                // then goes on with the list in whatever order it was left.
                this.elements.sort((first, second) -> compareWidgets(resolution, first, second));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            PlacedSprite dragged;
            if ((dragged = this.findDragItem(EditorScreen.draggedElement)) != null) {
                // move the dragged element's entry to the end of the list
                this.pendingDrops.remove(dragged);
                // Being last, the dragged element's entry is moved and snapped after every other
                // selected entry this frame.
                this.pendingDrops.add(dragged);
            }
            for (final PlacedSprite drop : this.pendingDrops) {
                this.dragItem(drop, mouseX, mouseY, resolution);
                // Snapping needs the setting enabled and a drag in progress, and the right button
                // must not be held. It applies only to the entry for the element under the cursor.
                if ((Boolean)Launcher.getInstance().settings.snapEnabled.content && this.dragActive && !Mouse.isButtonDown(1) && drop.target == EditorScreen.draggedElement) {
                    for (final HudElement other : this.elements) {
                        final float[] computePosition = drop.target.computePosition(resolution, true);
                        // This is the gap between the element's centre and the screen centre, e.g.
                        // screen height 240 with the centre at 118 gives 2. It snaps only when
                        // within plus or minus snapRange, and it runs before the skip checks below
                        // for every other element.
                        final float n = this.height / 2 - (computePosition[1] + drop.target.height / 2.0f) * drop.target.getScale();
                        final float n2 = this.width / 2 - (computePosition[0] + drop.target.width / 2.0f) * drop.target.getScale();
                        final float snapRange = (Float)Launcher.getInstance().settings.snapRange.content;
                        if (n2 >= -snapRange && n2 <= snapRange) {
                            this.moveElementsX(n2);
                        }
                        if (n >= -snapRange && n <= snapRange) {
                            this.moveElements(n);
                        }
                        if (this.findDragItem(other) != null || other.anchor == null || !other.isFocused() || !other.visible || (other.name.contains(CommandMessages.stringTable[836]) && Launcher.getInstance().statusBar.element.module.tracker.isActive)) {
                            continue;
                        }
                        final float[] computePosition2 = other.computePosition(resolution, true);
                        boolean b = true;
                        boolean b2 = true;
                        final float n3 = computePosition2[0] * other.getScale() - computePosition[0] * drop.target.getScale();
                        final float n4 = (computePosition2[0] + other.width) * other.getScale() - (computePosition[0] + drop.target.width) * drop.target.getScale();
                        final float n5 = (computePosition2[0] + other.width) * other.getScale() - computePosition[0] * drop.target.getScale();
                        final float n6 = computePosition2[0] * other.getScale() - (computePosition[0] + drop.target.width) * drop.target.getScale();
                        final float n7 = computePosition2[1] * other.getScale() - computePosition[1] * drop.target.getScale();
                        final float n8 = (computePosition2[1] + other.height) * other.getScale() - (computePosition[1] + drop.target.height) * drop.target.getScale();
                        final float n9 = (computePosition2[1] + other.height) * other.getScale() - computePosition[1] * drop.target.getScale();
                        final float n10 = computePosition2[1] * other.getScale() - (computePosition[1] + drop.target.height) * drop.target.getScale();
                        // Each difference is an edge gap in screen pixels, i.e. position times
                        // scale. At most one horizontal snap applies per other element, in this
                        // order: left to left, right to right, dragged right to other left, then
                        // dragged left to other right.
                        if (n3 >= -snapRange && n3 <= snapRange) {
                            b = false;
                            this.moveElementsX(n3);
                        }
                        if (n4 >= -snapRange && n4 <= snapRange && b) {
                            b = false;
                            this.moveElementsX(n4);
                        }
                        if (n6 >= -snapRange && n6 <= snapRange && b) {
                            b = false;
                            this.moveElementsX(n6);
                        }
                        if (n5 >= -snapRange && n5 <= snapRange && b) {
                            this.moveElementsX(n5);
                        }
                        // The vertical pass follows the same one-per-element rule: top to top,
                        // bottom to bottom, dragged bottom to other top, then dragged top to other
                        // bottom.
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
            switch (SwitchMaps.cornerOrdinals[this.anchorItem.nodeType.ordinal()]) {
                case 1: {
                    // The value is the starting value plus the diagonal mouse travel divided by
                    // 115. Example for case 2: moving 23 right and 23 down adds 46 / 115 = 0.4. If
                    // the corner matches none of the cases, it stays 1.0 and is applied as 1.0.
                    n13 = this.anchorItem.cost - (mouseY - this.anchorItem.depth + (mouseX - this.anchorItem.index)) / 115.0f;
                    break;
                }
                case 2: {
                    n13 = this.anchorItem.cost + (mouseY - this.anchorItem.depth + (mouseX - this.anchorItem.index)) / 115.0f;
                    break;
                }
                case 3: {
                    n13 = this.anchorItem.cost - (mouseX - this.anchorItem.index - (mouseY - this.anchorItem.depth)) / 115.0f;
                    break;
                }
                case 4: {
                    n13 = this.anchorItem.cost + (mouseX - this.anchorItem.index - (mouseY - this.anchorItem.depth)) / 115.0f;
                    break;
                }
            }
            // Results outside 0.5 to 1.5 are dropped, not clamped, so the previous value stays.
            // Accepted values are rounded to two decimals, e.g. 1.234 becomes 1.23.
            if (n13 >= 0.5f && n13 <= 1.5f) {
                final Float rounded = (float)(Math.round(n13 * 100.0) / 100.0);
                this.anchorItem.target.style.setValue(rounded, true);
            }
        }
        this.layoutElements(resolution);
        boolean flag = true;
        for (final HudElement element : this.elements) {
            // The status bar element is never outlined here. Others are outlined only when hovered
            // or focused.
            if (element.anchor != null && element.visible && element != Launcher.getInstance().statusBar.element && (element.hovered || element.isFocused())) {
                boolean b3 = false;
                GL11.glPushMatrix();
                final float[] computePosition3 = element.computePosition(resolution, true);
                element.applyTransform(resolution);
                // The element's box is padded by 2 px on each side. The min and max calls
                // normalise the selection so it works when dragged in any direction, and the test
                // applies only while a selection is open.
                boolean b4 = this.dragStartX != -1 && new Rectangle((int)(computePosition3[0] * element.getScale() - 2.0f), (int)(computePosition3[1] * element.getScale() - 2.0f), (int)(element.width * element.getScale() + 4.0f), (int)(element.height * element.getScale() + 4.0f)).intersects(new Rectangle(Math.min(this.dragStartX, mouseX), Math.min(this.dragStartY2, mouseY), Math.max(this.dragStartX, mouseX) - Math.min(this.dragStartX, mouseX), Math.max(this.dragStartY2, mouseY) - Math.min(this.dragStartY2, mouseY)));
                final float[] computePosition4 = element.computePosition(resolution, true);
                // Elements narrower than 22 or shorter than 8 get their icons below the element
                // instead of inside it. The hover area below is extended 10 units to reach them.
                final boolean b5 = element.width < 22.0f || element.height < 8.0f;
                final boolean b6 = mouseX > computePosition4[0] * element.getScale() && mouseX < (computePosition4[0] + element.width) * element.getScale() && mouseY > computePosition4[1] * element.getScale() && mouseY < (computePosition4[1] + element.height) * element.getScale();
                final boolean b7 = mouseX > computePosition4[0] * element.getScale() && mouseX < (computePosition4[0] + element.width) * element.getScale() && mouseY > computePosition4[1] * element.getScale() && mouseY < (computePosition4[1] + element.height + 10.0f) * element.getScale();
                // No tint is drawn while flipped or while a PreviewScreen is open.
                if (!this.flipped && !(this.game.currentScreen instanceof PreviewScreen)) {
                    if (this.findDragItem(element) != null || b4) {
                        Gui.drawQuad(0.0f, 0.0f, element.width, element.height, 0.4f, -1627324417, b6 ? 721420287 : 452984831);
                    }
                    else {
                        Gui.drawQuad(0.0f, 0.0f, element.width, element.height, 0.4f, b6 ? -2130706433 : 1879048191, b6 ? 989855743 : 452984831);
                    }
                }
                if (!this.flipped && (b6 || (b5 && b7))) {
                    // These hit boxes match the icon positions computed below. The first icon
                    // exists only when the element has children.
                    final boolean b8 = !element.children.isEmpty() && mouseX >= (computePosition4[0] + 2.0f) * element.getScale() && mouseX <= (computePosition4[0] + 10.0f) * element.getScale() && mouseY >= (computePosition4[1] + element.height - 8.0f) * element.getScale() && mouseY <= (computePosition4[1] + element.height - 2.0f) * element.getScale();
                    final boolean b9 = mouseX > (computePosition4[0] + element.width - 10.0f) * element.getScale() && mouseX < (computePosition4[0] + element.width - 2.0f) * element.getScale() && mouseY > (computePosition4[1] + element.height - 8.0f) * element.getScale() && mouseY < (computePosition4[1] + element.height - 2.0f) * element.getScale();
                    final boolean b10 = !element.children.isEmpty() && mouseX >= (computePosition4[0] + element.width / 2.0f - 10.0f) * element.getScale() && mouseX <= (computePosition4[0] + element.width / 2.0f - 2.0f) * element.getScale() && mouseY >= (computePosition4[1] + element.height + 2.0f) * element.getScale() && mouseY <= (computePosition4[1] + element.height + 10.0f) * element.getScale();
                    final boolean b11 = mouseX > (computePosition4[0] + element.width / 2.0f + 0.0f) * element.getScale() && mouseX < (computePosition4[0] + element.width / 2.0f + 8.0f) * element.getScale() && mouseY > (computePosition4[1] + element.height + 2.0f) * element.getScale() && mouseY < (computePosition4[1] + element.height + 10.0f) * element.getScale();
                    final float n14 = b5 ? (element.width / 2.0f - 7.0f) : 2.0f;
                    final float n15 = b5 ? (element.width / 2.0f + 1.0f) : (element.width - 8.0f);
                    final float n16 = b5 ? (element.height + 2.0f) : (element.height - 7.5f);
                    if (!element.children.isEmpty()) {
                        GL11.glColor4f(1.0f, 1.0f, 1.0f, (b5 ? b10 : b8) ? 1.0f : 0.6f);
                        Draw.drawIcon(this.cursorIcon, 3.0f, n14, n16);
                    }
                    GL11.glColor4f(0.8f, 0.2f, 0.2f, (b5 ? b11 : b9) ? 1.0f : 0.6f);
                    Draw.drawIcon(this.closeIcon, 3.0f, n15, n16);
                }
                GL11.glPushMatrix();
                // This undoes both the GUI scale and the element's scale, so handles and labels
                // keep a fixed pixel size. Example: GUI scale 2 and element scale 1 give 0.5, and
                // offsets are divided by it to map element units into this space.
                final float n17 = scaleY / element.getScale();
                GL11.glScalef(n17, n17, n17);
                // Only the first element in sorted order with a hovered or dragged corner shows a
                // handle. After that, the flag is cleared below.
                if (flag) {
                    // Each corner flag is true when that corner is the one being dragged. It is
                    // also true when no selection box is open and the mouse is within 5 units of
                    // that corner.
                    final boolean b12 = this.anchorItem != null && this.anchorItem.target == element && this.anchorItem.nodeType == NodeType.topRight || (this.dragStartX == -1 && mouseX >= (computePosition4[0] + element.width - 5.0f) * element.getScale() && mouseX <= (computePosition4[0] + element.width + 5.0f) * element.getScale() && mouseY >= (computePosition4[1] - 5.0f) * element.getScale() && mouseY <= (computePosition4[1] + 5.0f) * element.getScale());
                    final boolean b13 = this.anchorItem != null && this.anchorItem.target == element && this.anchorItem.nodeType == NodeType.target || (this.dragStartX == -1 && mouseX >= (computePosition4[0] - 5.0f) * element.getScale() && mouseX <= (computePosition4[0] + 5.0f) * element.getScale() && mouseY >= (computePosition4[1] + element.height - 5.0f) * element.getScale() && mouseY <= (computePosition4[1] + element.height + 5.0f) * element.getScale());
                    final boolean b14 = this.anchorItem != null && this.anchorItem.target == element && this.anchorItem.nodeType == NodeType.facing || (this.dragStartX == -1 && mouseX >= (computePosition4[0] - 5.0f) * element.getScale() && mouseX <= (computePosition4[0] + 5.0f) * element.getScale() && mouseY >= (computePosition4[1] - 5.0f) * element.getScale() && mouseY <= (computePosition4[1] + 5.0f) * element.getScale());
                    final boolean b15 = this.anchorItem != null && this.anchorItem.target == element && this.anchorItem.nodeType == NodeType.depth || (this.dragStartX == -1 && mouseX >= (computePosition4[0] + element.width - 5.0f) * element.getScale() && mouseX <= (computePosition4[0] + element.width + 5.0f) * element.getScale() && mouseY >= (computePosition4[1] + element.height - 5.0f) * element.getScale() && mouseY <= (computePosition4[1] + element.height + 5.0f) * element.getScale());
                    GL11.glPushMatrix();
                    // When several corners qualify, the priority is top-left, top-right,
                    // bottom-right, then bottom-left.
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
                    final String string = new StringBuilder().append(element.name).append(element.dragging ? TextColors.accent + LangKeys.stringTable[92] : LocalizedStrings.stringTable[29]).toString();
                    // The label is aligned to the anchor's horizontal side: from the left edge,
                    // centred on half the width, or ending at the right edge by subtracting the
                    // string width.
                    switch (SwitchMaps.alignmentOrdinals[Anchors.horizontalAlignment(element.anchor).ordinal()]) {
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
        GL11.glPushMatrix();
        GL11.glScalef(scaleY, scaleY, scaleY);
        final int n19 = (int)(this.width / scaleY);
        final int n20 = (int)(this.height / scaleY);
        this.hoveredZone.render(mouseX, mouseY, partialTicks);
        this.pressedZone.render(mouseX, mouseY, partialTicks);
        // At alpha 32 this is about 1.0, so the text below appears only once alpha exceeds 31.875.
        final float n21 = this.alpha * 8.0f / 255.0f;
        GL11.glPushMatrix();
        GL11.glColor4f(1.0f, 1.0f, 1.0f, n21);
        int rgb = 16777215;
        // The text colour takes alpha n21 / 4 only while that is between 0 and 1. Otherwise it
        // keeps 16777215.
        if (n21 / 4.0f > 0.0f && n21 / 4.0f < 1.0f) {
            rgb = new Color(1.0f, 1.0f, 1.0f, n21 / 4.0f).getRGB();
        }
        GL11.glColor4f(1.0f, 1.0f, 1.0f, n21);
        if (n21 > 1.0f) {
            // The content slides further left as alpha grows: at alpha 32 the shift is about -3.7,
            // and at alpha 64 it is -9.
            GL11.glTranslatef(-(this.alpha * 2.0f - 32.0f) / 12.0f - 1.0f, 0.0f, 0.0f);
        }
        // Everything moves up 22 while the status bar is visible.
        Draw.drawTexture(new TextureResource(ConstantKeys.stringTable[416]), n19 / 2 - 14, n20 / 2 - 47 - (Launcher.getInstance().statusBar.isVisible() ? 22 : 0), 28.0f, 15.0f);
        if (n21 > 1.0f) {
            Launcher.getInstance().textRenderer.drawString(LangKeys.stringTable[65], n19 / 2.0f + 18.0f, n20 / 2 - 45 - (Launcher.getInstance().statusBar.isVisible() ? 22 : 0), rgb);
            Launcher.getInstance().itemRenderer.drawString(LangKeys.stringTable[66], n19 / 2.0f + 53.0f, n20 / 2 - 45 - (Launcher.getInstance().statusBar.isVisible() ? 22 : 0), rgb);
        }
        GL11.glPopMatrix();
        final Iterator<EditorButton> iterator = this.buttons.iterator();
        while (iterator.hasNext()) {
            iterator.next().render(mouseX, mouseY, partialTicks);
        }
        if (EditorScreen.draggedElement == null) {
            GL11.glPushMatrix();
            // 3089 is GL_SCISSOR_TEST. It clips the panels to a box 185 either side of the centre,
            // from 15 below the centre to 20 above the bottom.
            GL11.glEnable(3089);
            final int n22 = n19 / 2 - 185;
            final int n23 = n20 / 2 + 15;
            final int n24 = n19 / 2 + 185;
            Draw.scissor(n22, n23, n24, n20 - 20, resolution.scaleFactor * scaleY, n20);
            // Only the active panel and the focus panel are drawn.
            for (final ScrollBarWidget panel : this.childPanels) {
                if (panel != this.activePanel) {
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
        if (this.dragStartX != -1) {
            if (Mouse.isButtonDown(0)) {
                // No box is drawn until the mouse has moved on both axes, which skips zero-width
                // or zero-height boxes.
                if (this.dragStartX != mouseX && this.dragStartY2 != mouseY) {
                    this.drawDragSelection(this.dragStartX, this.dragStartY2, mouseX, mouseY, 0.49f, -1358888961, 520159231);
                }
            }
            else {
                // selection released: collect every element inside the selection box
                this.pendingDrops.clear();
                for (final HudElement element : this.elements) {
                    if (element.anchor != null && element.visible && (!element.name.contains(CommandMessages.stringTable[836]) || !Launcher.getInstance().statusBar.element.module.tracker.isActive)) {
                        final float[] computePosition5 = element.computePosition(resolution, true);
                        element.getScale();
                        // This uses the same padded box as the highlight test, so what was
                        // highlighted is what gets selected.
                        if (!new Rectangle((int)(computePosition5[0] * element.getScale() - 2.0f), (int)(computePosition5[1] * element.getScale() - 2.0f), (int)(element.width * element.getScale() + 4.0f), (int)(element.height * element.getScale() + 4.0f)).intersects(new Rectangle(Math.min(this.dragStartX, mouseX), Math.min(this.dragStartY2, mouseY), Math.max(this.dragStartX, mouseX) - Math.min(this.dragStartX, mouseX), Math.max(this.dragStartY2, mouseY) - Math.min(this.dragStartY2, mouseY)))) {
                            continue;
                        }
                        // The grab offset from the mouse is stored so the element keeps its
                        // position relative to the cursor while dragged.
                        this.pendingDrops.add(new PlacedSprite(element, mouseX - element.offsetX, mouseY - element.offsetY));
                    }
                }
                // A value of -1 means no selection box is open; the corner handles above rely on
                // it.
                this.dragStartX = -1;
                this.dragStartY2 = -1;
            }
        }
        // Zone hover is skipped while the mouse is over the active panel, so the panel takes
        // precedence.
        if (this.pressedZone.isHovered(mouseX, mouseY) && (this.activePanel == null || !this.activePanel.isHovered(mouseX, mouseY))) {
            this.onZoneHover(scaleX);
        }
    }
    
    private static void reposition(final HudElement element, final Anchor anchor, final ZoomScaler resolution) {
        // If the anchor is unchanged, nothing happens.
        if (anchor != element.anchor) {
            // keep the element in place on screen while its anchor changes
            final float[] computePosition = element.computePosition(resolution, true);
            element.applyAlignment(anchor);
            final float[] computePosition2 = element.computePosition(resolution, false);
            // The offset is the screen-pixel difference between the old position and the
            // re-anchored position.
            element.setOffset(computePosition[0] * element.getScale() - computePosition2[0] * element.getScale(), computePosition[1] * element.getScale() - computePosition2[1] * element.getScale());
        }
    }
    
    /**
     * This is the squared distance from the first rectangle's x,y to the second rectangle's
     * extent, treating x,y as its centre. It is zero inside half the width and height. Halving is
     * integer division, e.g. width 5 gives 2. Example: x gap 10 and width 8 give dx 6, and y gap 3
     * and height 10 give dy 0, so the result is 36.
     */
    private static float rectDistanceSq(final Rectangle rectangle, final Rectangle rectangle2) {
        final float dx = Math.max(Math.abs(rectangle.x - rectangle2.x) - rectangle2.width / 2, 0);
        final float dy = Math.max(Math.abs(rectangle.y - rectangle2.y) - rectangle2.height / 2, 0);
        return dx * dx + dy * dy;
    }
    
    @Override
    public final void k_() {
        super.k_();
        final int dWheel = Mouse.getEventDWheel();
        if (this.activePanel != null) {
            final ScrollBarWidget scrollBarWidget = this.activePanel;
            // Scrolling is ignored when the content is shorter than the viewport. Half the wheel
            // delta goes into velocity by integer division, so 120 adds 60 and a delta of 1 adds
            // nothing.
            if (dWheel != 0 && scrollBarWidget.contentLength >= scrollBarWidget.viewportLength) {
                scrollBarWidget.scrollVelocity += dWheel / 2;
            }
        }
    }
}

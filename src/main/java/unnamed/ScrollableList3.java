package unnamed;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

/**
 * A scrolling list of rows of equal height between top and bottom of the screen: the wheel, a
 * drag of the list or of its scroll bar scroll it, and a click on a row reaches slotClicked (with
 * whether it repeats a click on the same row within 250 ms). Subclasses give the row count and
 * draw each row; the background strips above and below the list cover the rows that scroll out.
 */
public abstract class ScrollableList3 {
    public final GameClient game;
    public int width;
    public int height;
    public int top;
    public int bottom;
    public int left;
    public int right;
    public final int slotHeight;
    // Room above the first row for a header that drawBackground draws.
    public int headerHeight;
    public float scrollPosition;
    // Rows show as selected only while set.
    public boolean selectable = true;
    // Cleared while a row handles a press; the list then ignores the mouse.
    public boolean enabled = true;
    private boolean hasHeader;
    private float initialClickY = -2.0F;
    private float scrollMultiplier;
    private int selectedElement = -1;
    private long lastClicked;
    // Ids of the screen's buttons that scroll the list up and down.
    private int scrollUpButtonId;
    private int scrollDownButtonId;
    // Where the mouse was at the last drawScreen; rows read it when clicked or drawn.
    public int mouseX;
    public int mouseY;

    public ScrollableList3(GameClient game, int width, int height, int top, int bottom, int slotHeight) {
        this.game = game;
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.slotHeight = slotHeight;
        this.left = 0;
        this.right = width;
    }

    public abstract int getSlotCount();

    public abstract void slotClicked(int index, boolean doubleClick, int mouseX, int mouseY);

    public abstract boolean isSelected(int index);

    public abstract void drawSlot(int index, int x, int y, int slotHeight, Tessellator tessellator, int mouseX, int mouseY);

    // Drawn behind the rows, before them.
    public void updateEntries() {
    }

    // Draws the header above the first row, at the given left and top.
    public void drawBackground(int x, int y, Tessellator tessellator) {
    }

    // A click on the header, at that distance from the rows' left edge.
    public void onScrollChanged(int relativeX) {
    }

    // Drawn over the list after everything else, such as the tooltip of the row under the mouse.
    public void onMouseUp(int mouseX, int mouseY) {
    }

    public void postRender() {
    }

    public void showHeader(boolean hasHeader, int headerHeight) {
        this.hasHeader = hasHeader;
        this.headerHeight = hasHeader ? headerHeight : 0;
    }

    public int getContentHeight() {
        return this.getSlotCount() * this.slotHeight + this.headerHeight;
    }

    public int getSlotWidth() {
        return 220;
    }

    public int getScrollBarX() {
        return this.width / 2 + 124;
    }

    public final boolean isInViewport(int mouseY) {
        return mouseY >= this.top && mouseY <= this.bottom;
    }

    // The row under the point, or -1.
    public final int getSlotAtPosition(int mouseX, int mouseY) {
        int rowLeft = this.left + this.width / 2 - this.getSlotWidth() / 2;
        int rowRight = this.left + this.width / 2 + this.getSlotWidth() / 2;
        int relativeY = mouseY - this.top - this.headerHeight + (int)this.scrollPosition - 4;
        int index = relativeY / this.slotHeight;
        return mouseX < this.getScrollBarX() && mouseX >= rowLeft && mouseX <= rowRight && index >= 0 && relativeY >= 0 && index < this.getSlotCount() ? index : -1;
    }

    private int getMaxScroll() {
        return Math.max(0, this.getContentHeight() - (this.bottom - this.top - 4));
    }

    public void clampScrollPosition() {
        int max = this.getMaxScroll();
        if (this.scrollPosition < 0.0F) {
            this.scrollPosition = 0.0F;
        }
        if (this.scrollPosition > (float)max) {
            this.scrollPosition = (float)max;
        }
    }

    /** The ids of the screen's buttons that scroll the list. */
    public final void registerScrollButtons(int upId, int downId) {
        this.scrollUpButtonId = upId;
        this.scrollDownButtonId = downId;
    }

    public final void setUpDownKeys(int upId, int downId) {
        this.registerScrollButtons(upId, downId);
    }

    // The screen hands its buttons here; the two scroll buttons move the list by two thirds of a row.
    public final void actionPerformed(MenuButton button) {
        if (button.enabled) {
            if (button.buttonId == this.scrollUpButtonId) {
                this.scrollBy(-this.slotHeight * 2 / 3);
            } else if (button.buttonId == this.scrollDownButtonId) {
                this.scrollBy(this.slotHeight * 2 / 3);
            }
        }
    }

    public final void handleKeyEvent(MenuButton button) {
        this.actionPerformed(button);
    }

    /** Draws the list; the screen calls it each frame with the mouse position. */
    public final void drawScreen(int mouseX, int mouseY) {
        this.drawScreen(mouseX, mouseY, 0.0F);
    }

    public final void scrollBy(int amount) {
        this.scrollPosition += (float)amount;
        this.clampScrollPosition();
        this.initialClickY = -2.0F;
    }

    // Reads the mouse wheel of the current mouse event; the screen calls this for each event.
    public final void handleMouseInput() {
        int wheel = Mouse.getEventDWheel();
        if (wheel != 0) {
            this.scrollPosition += (float)((wheel > 0 ? -1 : 1) * this.slotHeight / 2);
        }
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        int scrollBarLeft = this.getScrollBarX();
        int scrollBarRight = scrollBarLeft + 6;
        int rowLeft = this.left + this.width / 2 - this.getSlotWidth() / 2;
        int rowRight = this.left + this.width / 2 + this.getSlotWidth() / 2;
        if (mouseX > this.left && mouseX < this.right && mouseY > this.top && mouseY < this.bottom && this.enabled) {
            if (Mouse.isButtonDown(0)) {
                if (this.initialClickY == -1.0F) {
                    boolean drag = true;
                    int relativeY = mouseY - this.top - this.headerHeight + (int)this.scrollPosition - 4;
                    int index = relativeY / this.slotHeight;
                    if (mouseX >= rowLeft && mouseX <= rowRight && index >= 0 && relativeY >= 0 && index < this.getSlotCount()) {
                        boolean doubleClick = index == this.selectedElement && GameClient.getSystemTime() - this.lastClicked < 250L;
                        this.slotClicked(index, doubleClick, mouseX, mouseY);
                        this.selectedElement = index;
                        this.lastClicked = GameClient.getSystemTime();
                    } else if (mouseX >= rowLeft && mouseX <= rowRight && relativeY < 0) {
                        this.onScrollChanged(mouseX - rowLeft);
                        drag = false;
                    }
                    if (mouseX >= scrollBarLeft && mouseX <= scrollBarRight) {
                        // Dragging the thumb moves the list the other way, scaled so that the
                        // thumb's track spans the whole content.
                        this.scrollMultiplier = -1.0F;
                        int max = Math.max(1, this.getMaxScroll());
                        int thumb = this.getThumbHeight();
                        this.scrollMultiplier /= (float)(this.bottom - this.top - thumb) / (float)max;
                    } else {
                        this.scrollMultiplier = 1.0F;
                    }
                    this.initialClickY = drag ? (float)mouseY : -2.0F;
                } else if (this.initialClickY >= 0.0F) {
                    this.scrollPosition -= ((float)mouseY - this.initialClickY) * this.scrollMultiplier;
                    this.initialClickY = (float)mouseY;
                }
            } else {
                this.initialClickY = -1.0F;
            }
        }
        this.clampScrollPosition();

        GL11.glDisable(2896);
        GL11.glDisable(2912);
        Tessellator tessellator = Tessellator.instance;
        this.game.handler.bindTexture(Gui.backgroundTexture);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        tessellator.startDrawing(7);
        tessellator.setColorOpaque(2105376);
        tessellator.addVertexWithUV(this.left, this.bottom, 0.0D, (float)this.left / 32.0F, (float)(this.bottom + (int)this.scrollPosition) / 32.0F);
        tessellator.addVertexWithUV(this.right, this.bottom, 0.0D, (float)this.right / 32.0F, (float)(this.bottom + (int)this.scrollPosition) / 32.0F);
        tessellator.addVertexWithUV(this.right, this.top, 0.0D, (float)this.right / 32.0F, (float)(this.top + (int)this.scrollPosition) / 32.0F);
        tessellator.addVertexWithUV(this.left, this.top, 0.0D, (float)this.left / 32.0F, (float)(this.top + (int)this.scrollPosition) / 32.0F);
        tessellator.draw();
        this.updateEntries();

        int rowX = rowLeft + 2;
        int listTop = this.top + 4 - (int)this.scrollPosition;
        if (this.hasHeader) {
            this.drawBackground(rowX, listTop, tessellator);
        }
        for (int index = 0; index < this.getSlotCount(); ++index) {
            int rowTop = listTop + index * this.slotHeight + this.headerHeight;
            int rowHeight = this.slotHeight - 4;
            if (rowTop > this.bottom || rowTop + rowHeight < this.top) {
                continue;
            }
            if (this.selectable && this.isSelected(index)) {
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                GL11.glDisable(3553);
                tessellator.startDrawing(7);
                tessellator.setColorOpaque(8421504);
                tessellator.addVertexWithUV(rowLeft, rowTop + rowHeight + 2, 0.0D, 0.0D, 1.0D);
                tessellator.addVertexWithUV(rowRight, rowTop + rowHeight + 2, 0.0D, 1.0D, 1.0D);
                tessellator.addVertexWithUV(rowRight, rowTop - 2, 0.0D, 1.0D, 0.0D);
                tessellator.addVertexWithUV(rowLeft, rowTop - 2, 0.0D, 0.0D, 0.0D);
                tessellator.setColorOpaque(0);
                tessellator.addVertexWithUV(rowLeft + 1, rowTop + rowHeight + 1, 0.0D, 0.0D, 1.0D);
                tessellator.addVertexWithUV(rowRight - 1, rowTop + rowHeight + 1, 0.0D, 1.0D, 1.0D);
                tessellator.addVertexWithUV(rowRight - 1, rowTop - 1, 0.0D, 1.0D, 0.0D);
                tessellator.addVertexWithUV(rowLeft + 1, rowTop - 1, 0.0D, 0.0D, 0.0D);
                tessellator.draw();
                GL11.glEnable(3553);
            }
            this.drawSlot(index, rowX, rowTop, rowHeight, tessellator, mouseX, mouseY);
        }

        // The strips above and below cover the rows that scrolled out, then fade into the list.
        GL11.glDisable(2929);
        this.overlayBackground(0, this.top);
        this.overlayBackground(this.bottom, this.height);
        GL11.glEnable(3042);
        GLCompat.blendFuncSeparate(770, 771, 0, 1);
        GL11.glDisable(3008);
        GL11.glShadeModel(7425);
        GL11.glDisable(3553);
        tessellator.startDrawing(7);
        tessellator.setColorRGBA(0, 0);
        tessellator.addVertexWithUV(this.left, this.top + 4, 0.0D, 0.0D, 1.0D);
        tessellator.addVertexWithUV(this.right, this.top + 4, 0.0D, 1.0D, 1.0D);
        tessellator.setColorRGBA(0, 255);
        tessellator.addVertexWithUV(this.right, this.top, 0.0D, 1.0D, 0.0D);
        tessellator.addVertexWithUV(this.left, this.top, 0.0D, 0.0D, 0.0D);
        tessellator.draw();
        tessellator.startDrawing(7);
        tessellator.setColorRGBA(0, 255);
        tessellator.addVertexWithUV(this.left, this.bottom, 0.0D, 0.0D, 1.0D);
        tessellator.addVertexWithUV(this.right, this.bottom, 0.0D, 1.0D, 1.0D);
        tessellator.setColorRGBA(0, 0);
        tessellator.addVertexWithUV(this.right, this.bottom - 4, 0.0D, 1.0D, 0.0D);
        tessellator.addVertexWithUV(this.left, this.bottom - 4, 0.0D, 0.0D, 0.0D);
        tessellator.draw();

        int max = this.getMaxScroll();
        if (max > 0) {
            int thumb = this.getThumbHeight();
            int thumbTop = Math.max(this.top, (int)this.scrollPosition * (this.bottom - this.top - thumb) / max + this.top);
            tessellator.startDrawing(7);
            tessellator.setColorRGBA(0, 255);
            tessellator.addVertexWithUV(scrollBarLeft, this.bottom, 0.0D, 0.0D, 1.0D);
            tessellator.addVertexWithUV(scrollBarRight, this.bottom, 0.0D, 1.0D, 1.0D);
            tessellator.addVertexWithUV(scrollBarRight, this.top, 0.0D, 1.0D, 0.0D);
            tessellator.addVertexWithUV(scrollBarLeft, this.top, 0.0D, 0.0D, 0.0D);
            tessellator.draw();
            tessellator.startDrawing(7);
            tessellator.setColorRGBA(8421504, 255);
            tessellator.addVertexWithUV(scrollBarLeft, thumbTop + thumb, 0.0D, 0.0D, 1.0D);
            tessellator.addVertexWithUV(scrollBarRight, thumbTop + thumb, 0.0D, 1.0D, 1.0D);
            tessellator.addVertexWithUV(scrollBarRight, thumbTop, 0.0D, 1.0D, 0.0D);
            tessellator.addVertexWithUV(scrollBarLeft, thumbTop, 0.0D, 0.0D, 0.0D);
            tessellator.draw();
            tessellator.startDrawing(7);
            tessellator.setColorRGBA(12632256, 255);
            tessellator.addVertexWithUV(scrollBarLeft, thumbTop + thumb - 1, 0.0D, 0.0D, 1.0D);
            tessellator.addVertexWithUV(scrollBarRight - 1, thumbTop + thumb - 1, 0.0D, 1.0D, 1.0D);
            tessellator.addVertexWithUV(scrollBarRight - 1, thumbTop, 0.0D, 1.0D, 0.0D);
            tessellator.addVertexWithUV(scrollBarLeft, thumbTop, 0.0D, 0.0D, 0.0D);
            tessellator.draw();
        }
        GL11.glEnable(3553);
        this.onMouseUp(mouseX, mouseY);
        this.postRender();
        GL11.glShadeModel(7424);
        GL11.glEnable(3008);
        GL11.glDisable(3042);
    }

    // Between 32 and the list height less 8, in proportion to the share of the content shown.
    private int getThumbHeight() {
        int view = this.bottom - this.top;
        int thumb = view * view / Math.max(1, this.getContentHeight());
        return Math.max(32, Math.min(thumb, view - 8));
    }

    private void overlayBackground(int startY, int endY) {
        Tessellator tessellator = Tessellator.instance;
        this.game.handler.bindTexture(Gui.backgroundTexture);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        tessellator.startDrawing(7);
        tessellator.setColorRGBA(4210752, 255);
        tessellator.addVertexWithUV(this.left, endY, 0.0D, 0.0D, (float)endY / 32.0F);
        tessellator.addVertexWithUV(this.left + this.width, endY, 0.0D, (float)this.width / 32.0F, (float)endY / 32.0F);
        tessellator.addVertexWithUV(this.left + this.width, startY, 0.0D, (float)this.width / 32.0F, (float)startY / 32.0F);
        tessellator.addVertexWithUV(this.left, startY, 0.0D, 0.0D, (float)startY / 32.0F);
        tessellator.draw();
    }
}

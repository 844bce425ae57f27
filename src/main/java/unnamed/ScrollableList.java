package unnamed;

import java.util.List;

/**
 * One list of the pack screen (FolderOpenScreen): the screen's entries under a title each subclass
 * gives, between the screen's title and its buttons. The list is placed by its left edge, and a
 * press reaches it through handleMousePress.
 */
public abstract class ScrollableList extends ScrollableList3 {
    public final List entries;

    public ScrollableList(GameClient client, int width, int height, List entries) {
        super(client, width, height, 32, height - 51, 36);
        this.entries = entries;
        this.selectable = false;
        this.showHeader(true, client.fontRenderer.FONT_HEIGHT * 3 / 2);
    }

    public abstract String getTitle();

    public final void setLeft(int x) {
        this.left = x;
        this.right = x + this.width;
    }

    /** Only a left press inside the list selects a row. */
    public final void handleMousePress(int x, int y, int button) {
        if (button == 0 && this.isInViewport(y)) {
            int index = this.getSlotAtPosition(x, y);
            if (index >= 0) {
                this.slotClicked(index, false, x, y);
            }
        }
    }

    @Override
    public int getSlotCount() {
        return this.entries.size();
    }

    @Override
    public void slotClicked(int index, boolean doubleClick, int mouseX, int mouseY) {
    }

    @Override
    public boolean isSelected(int index) {
        return false;
    }

    @Override
    public void drawSlot(int index, int x, int y, int slotHeight, Tessellator tessellator, int mouseX, int mouseY) {
    }

    /** The title, centred over the rows. */
    @Override
    public void drawBackground(int x, int y, Tessellator tessellator) {
        String title = this.getTitle();
        this.game.fontRenderer.drawString(title, (float)(this.left + this.width / 2 - this.game.fontRenderer.getStringWidth(title) / 2), (float)Math.min(this.top + 3, y), 16777215);
    }

    @Override
    public int getSlotWidth() {
        return this.width;
    }

    @Override
    public int getScrollBarX() {
        return this.right - 6;
    }
}

/*
 * Hands each row of a scrolling list to a slot object obtained from getSlot, which draws the row
 * and handles presses and change notices. A press inside the viewport is turned into coordinates
 * relative to that row and offered to its slot. If the slot accepts, the list sets enabled to
 * false until broadcastChange notifies every slot and sets it back to true. Entry updates, clicks
 * and selection do nothing here.
 */
package unnamed;

/**
 * A list widget whose rows are handled by slot entries.
 */
public abstract class AbstractSlotGrid extends ScrollableList3
{
    private SortableSlotList gridState;
    private SlotMap slotMap;

    public AbstractSlotGrid(GameClient client, int width, int height, int top, int bottom, int slotHeight)
    {
        super(client, width, height, top, bottom, slotHeight);
    }

    @Override
    public final void updateEntries()
    {
    }

    /**
     * Forwards a press to the slot under the given position.
     */
    public final boolean tryPlaceAt(int mouseX, int mouseY, int button)
    {
        if (this.isInViewport(mouseY))
        {
            int slotIndex = this.getSlotAtPosition(mouseX, mouseY);

            if (slotIndex >= 0)
            {
                // Row left edge: the slot width is centred in the list, then shifted 2 right; with
                // left 10, width 200 and slot width 180 this gives 10 + 100 - 90 + 2 = 22.
                int slotLeft = this.left + this.width / 2 - this.getSlotWidth() / 2 + 2;
                // Row top in screen space: with top 32, scroll 10, index 3, slotHeight 36 and
                // header 0 this is 32 + 4 - 10 + 108 = 134.
                int slotTop = this.top + 4 - (int)this.scrollPosition + slotIndex * this.slotHeight + this.headerHeight;

                if (this.getSlot(slotIndex).canPlace(slotIndex, mouseX, mouseY, mouseX - slotLeft, mouseY - slotTop))
                {
                    this.enabled = false;
                    return true;
                }
            }
        }

        return false;
    }

    public final boolean broadcastChange(int mouseX, int mouseY, int button)
    {
        for (int i = 0; i < this.getSlotCount(); ++i)
        {
            this.getSlotWidth();
            int scrollOffset = (int)this.scrollPosition;
            this.getSlot(i).onBlockChanged(mouseX, mouseY);
        }

        this.enabled = true;
        return false;
    }

    /**
     * Draws the slot to the screen.
     */
    @Override
    public final void drawSlot(int index, int x, int y, int height, Tessellator tessellator, int mouseX, int mouseY)
    {
        this.getSlot(index).onRegionUpdate(index, x, y, this.getSlotWidth(), height, mouseX, mouseY, this.getSlotAtPosition(mouseX, mouseY) == index);
    }

    @Override
    public boolean isSelected(int index)
    {
        return false;
    }

    @Override
    public final void slotClicked(int index, boolean doubleClick, int mouseX, int mouseY)
    {
    }

    /**
     * Fetches the slot widget based on index
     */
    public abstract ChunkVisitor getSlot(int index);
}

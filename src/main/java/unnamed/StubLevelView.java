/*
 * A list view tied to a ColoredBox that reports zero slots, zero content height and no selection,
 * so the base list has nothing to draw or click. drawSlot only reads fields into locals, and
 * updateEntries and slotClicked do nothing. Only the scroll bar position depends on state, derived
 * from the box's width.
 */
package unnamed;

public final class StubLevelView extends ScrollableList3
{
    private ColoredBox box;

    public StubLevelView(ColoredBox box, int width, int height, int top, int bottom, int slotHeight)
    {
        // The list is built against the single GameClient instance.
        super(GameClient.getInstance(), width, height, top, bottom, slotHeight);
        
        this.box = box;
    }

    @Override
    public final void drawSlot(int index, int x, int y, int height,
            Tessellator tessellator, int mouseX, int mouseY)
    {
        // Reads the box and holder into locals without using them further.
        ColoredBox colorBox = this.box;
        InstanceHolder holder = InstanceHolder.instance;
    }

    @Override
    public final int getContentHeight()
    {
        return 0;
    }

    @Override
    public final boolean isSelected(int index)
    {
        return false;
    }

    @Override
    public final int getSlotCount()
    {
        return 0;
    }

    @Override
    public final int getScrollBarX()
    {
        ColoredBox colorBox;
        // Scroll bar sits at half the width plus 124, e.g. width 200 gives x = 224.
        return (colorBox = this.box).box.width / 2 + 124;
    }

    @Override
    public final void updateEntries() {}

	@Override
	public final void slotClicked(int index, boolean doubleClick, int mouseX, int mouseY)
	{	
	}
}

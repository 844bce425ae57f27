/*
 * Scrolling two-column list that reads its rows from an InfoScreen. Rows cannot be selected and
 * clicks are ignored.
 */
package unnamed;

public final class ServerListEntry extends ScrollableList3
{
    private OptionsScreen5 optionsScreen;
    private InfoScreen panel;
    private ConfigSet configSet;

    public ServerListEntry(InfoScreen panel)
    {
        // The list spans from y = 80 to 40 pixels above the panel's bottom edge, with rows one
        // pixel taller than the font.
        super(panel.game, panel.width, panel.height, 80, panel.height-40, panel.fontRenderer.FONT_HEIGHT + 1);
        this.panel = panel;
    }

    @Override
    public final boolean isSelected(int slotIndex)
    {
        return false;
    }

    @Override
    public final int getSlotCount()
    {
        return InfoScreen.getLabels(this.panel).size();
    }

    @Override
    public final void slotClicked(int slotIndex, boolean doubleClick, int mouseX, int mouseY) {}

    @Override
    public final void updateEntries() {}

    @Override
    public final void drawSlot(int slotIndex, int x, int y, int slotHeight, Tessellator tessellator, int mouseX, int mouseY)
    {
        // The row count comes from the labels list, so the wrapped-lines list must be at least as
        // long as it or the second get fails.
        this.panel.fontRenderer.drawString((String)InfoScreen.getLabels(this.panel).get(slotIndex), 10, y, 16777215);
        this.panel.fontRenderer.drawString((String)InfoScreen.getWrappedLines(this.panel).get(slotIndex), 230, y, 16777215);
    }

    @Override
    public final int getScrollBarX()
    {
        // The scroll bar sits 10 pixels in from the right edge.
        return width - 10;
    }
}

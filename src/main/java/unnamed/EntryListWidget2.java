/*
 * Shows a read-only scrolling list with one row per entry in EntryRegistry.dirtyEntries, drawing
 * each entry's description on the left and a looked-up count string right-aligned on the same row.
 * The row count and the content height both come from that shared list, and each row is 10 pixels
 * high. Clicks do nothing and no row is ever shown as selected.
 */
package unnamed;

public final class EntryListWidget2 extends ScrollableList3 {
    private MainMenuScreen2 owner;

    private MenuHandler sprite;

    private TimedParticle scroller;

    @Override
    public final void slotClicked(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY) {
    }

    @Override
    public final boolean isSelected(int slotIndex) {
        return false;
    }

    @Override
    public final void drawSlot(int slotIndex, int entryX, final int entryY, final int slotHeight, final Tessellator tessellator, final int mouseXIn, final int mouseYIn) {
        final RegistryEntry3 registryEntry3;
        // Even rows use one colour and odd rows another, so adjacent rows alternate. The same
        // colour choice is repeated for the count text below.
        MainMenuScreen2.drawString(this.owner.fontRenderer, (registryEntry3 = (RegistryEntry3) EntryRegistry.dirtyEntries.get(slotIndex)).buildNode().describe(), entryX + 2, entryY + 1, (slotIndex % 2 == 0) ? 16777215 : 9474192);
        final String resolve = registryEntry3.lookupString(MainMenuScreen2.getEmptyState(this.owner).getCount(registryEntry3));
        // The text's right edge lands at entryX + 215, so counts of different widths line up on
        // the right.
        MainMenuScreen2.drawString(this.owner.fontRenderer, resolve, entryX + 2 + 213 - this.owner.fontRenderer.getStringWidth(resolve), entryY + 1, (slotIndex % 2 == 0) ? 16777215 : 9474192);
    }

    @Override
    public final int getSlotCount() {
        return EntryRegistry.dirtyEntries.size();
    }

    @Override
    public final void updateEntries() {
        this.owner.redrawScreen();
    }

    @Override
    public final int getContentHeight() {
        // Uses 10 per slot to match the slot height of 10 passed to the superclass constructor.
        return this.getSlotCount() * 10;
    }

    public EntryListWidget2(final MainMenuScreen2 owner2) {
        // The list area runs from y 32 down to 64 pixels above the screen bottom.
        super(owner2.game, owner2.width, owner2.height, 32, owner2.height - 64, 10);
        this.owner = owner2;
        this.selectable = false;
    }
}

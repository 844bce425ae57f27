/*
 * Draws one translated label as a centered line of text for its host SelectionList; it does
 * nothing else. The constructor translates the label and measures its pixel width once.
 * onRegionUpdate reuses that width on every redraw. The other visitor callbacks ignore their
 * input, and canPlace always refuses.
 */
package unnamed;

public final class HudElement implements ChunkVisitor {

    private String text;
    private InputFieldHolder layout;
    private SelectionList host;
    private PlayerModel height;
    private int width;
    private HudStyle style;

    @Override
    public final void onBlockChanged(int x, int y) {
    }


    public HudElement(SelectionList host, String label) {
        this.host = host;
        this.text = UpdateInfo.translate(label, new Object[0]);
        // The width is measured once, so the text must not change later without measuring it
        // again, or the centering will be off.
        this.width = SelectionList.getGame(host).finalizeButton.getStringWidth(this.text);
    }

    // Draws the text centered horizontally, just above the bottom of the region
    @Override
    public final void onRegionUpdate(int x, int y, int baseY, int unusedX, int offset, int unusedY, int unusedZ, boolean flag) {
        SelectionList.getGame(this.host).finalizeButton.drawStringWithShadow(this.text,
                SelectionList.getGame(this.host).currentScreen.width / 2 - this.width / 2,
                baseY + offset - SelectionList.getGame(this.host).finalizeButton.FONT_HEIGHT - 1, 16777215);
    }

    @Override
    public final boolean canPlace(int x, int y, int z, int dx, int dy) {
        return false;
    }
}

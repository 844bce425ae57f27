/*
 * Toggle button built with MenuOverlayScreen's background texture at 112, 220, drawing its
 * translated title through its owning screen.
 */
package unnamed;

public final class ScreenPanel extends ToggleButton2 {

    private MenuOverlayScreen owner;


    @Override
    public final void drawTitle(int x, int y) {
        MenuOverlayScreen.drawText(owner, UpdateInfo.translate(FallbackStrings.stringTable[313]), x, y);
    }

    public ScreenPanel(MenuOverlayScreen screen, int id, int x, int y) {
        super(id, x, y, MenuOverlayScreen.getBackgroundTexture(), 112, 220);
        this.owner = screen;
    }
}

package unnamed;

/**
 * The crosshair module: while it is on, the HUD draws this cross at the screen's centre in place of
 * the game's own crosshair texture. Off by default, so the game's crosshair shows until it is
 * switched on.
 */
public final class CrosshairHud extends Widget2 {

    public CrosshairHud() {
        // No table slot names it, so it is named after itself in the tables' style.
        super("CrosshairHud.name");
        this.enabled = false;
    }

    /**
     * Draws a cross of two bars, 9 units long and 1 thick, centred on (x, y). With invert set it
     * blends against what lies under it, as the game's crosshair does.
     */
    public final void render(int x, int y, boolean invert) {
        if (invert) {
            GlStateHelper.enableBlend();
            org.lwjgl.opengl.GL11.glBlendFunc(775, 769);
        }
        Gui.drawRect(x - 4, y, x + 5, y + 1, -1);
        Gui.drawRect(x, y - 4, x + 1, y + 5, -1);
        if (invert) {
            org.lwjgl.opengl.GL11.glBlendFunc(770, 771);
        }
    }
}

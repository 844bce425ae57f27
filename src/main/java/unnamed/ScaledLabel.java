/*
 * A label that does nothing when clicked. It draws its parent node's content in upper case with an
 * underline beneath, and both take their colours from the interfaceCompact setting.
 */
package unnamed;

public final class ScaledLabel extends ButtonBase {
    private MipmapTexture texture;
    private ColorPulseEffect pulse;
    private DefaultEntry entry;

    @Override
    public final void mouseClicked(int mouseX, int mouseY, int button) {
    }

    public ScaledLabel(StyleNode parent, float scale) {
        super(scale);
        this.parent = parent;
        // A fixed 12-pixel height puts the text 2 pixels down and the underline on the bottom
        // pixel row.
        height = 12;
    }

    @Override
    public final void render(int mouseX, int mouseY, float partialTicks) {
        // parent.content must be a String; text and line colours follow the interface theme setting.
        Launcher.getInstance().fontRenderer.drawString(((String)parent.content).toUpperCase(), x + 2, y + 2, ClientSettings.interfaceCompact.isEnabled()?Colors.enabledTextColor:Colors.disabledTextColor);
        // The underline runs from x + 2 to x + width / 2 - 20; for width 100 it ends at x + 30.
        Gui.drawRect(x + 2, y + height - 1, x + width / 2 - 20, y + height, ClientSettings.interfaceCompact.isEnabled()?Colors.enabledLineColor:Colors.disabledLineColor);
    }
}

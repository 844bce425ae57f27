/*
 * Draws its string 6 units right of and below the widget's x and y, in the blender's hover color
 * only when the pointer is over it and hovered is true.
 */
package unnamed;

public final class ColoredText extends AbstractWidget {

    public ColoredText(String text) {
        this.text = text;
        // The two ARGB values differ only in alpha.
        backgroundColor = new ColorBlender(0x8FFFFFFF, 0xFFFFFFFF);
    }

    @Override
    public final void render(float mouseX, float mouseY, boolean hovered) {
        Launcher.getInstance().fontRenderer
                .drawString(text, x + 6.0F, y + 6.0F, this.backgroundColor.blendColor(isMouseOver(mouseX, mouseY) && hovered).getRGB());
    }

    private CoordinatePacket drawHost;
    private RenderContext fontRenderer;
    private ServerSelectButton layout;
    private SmokeParticle textureCache;
    private ColorBlender backgroundColor;
    private AbstractOptionType colorCache;
    public String text;
}

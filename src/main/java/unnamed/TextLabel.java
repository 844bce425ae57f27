package unnamed;

import java.util.regex.Pattern;

public final class TextLabel extends AbstractWidget {
    private int lineHeight;
    private boolean highlighted;
    private String label;
    private ColorBlender colors;

    public TextLabel(String string) {
        label = string;
        highlighted = false;
        colors = new ColorBlender(0x8FFFFFFF, 0xCFEEEEEE);
    }

    /**
     * The int is ignored; this constructor only switches to wrapped, multi-line drawing.
     */
    public TextLabel(String string, int ignored) {
        this(string);
        highlighted = true;
    }

    // Draws the label with new text; the text stays for later frames.
    public final void drawString(String text, float x, float y, boolean hovered) {
        label = text;
        render(x, y, hovered);
    }

    @Override
    public void render(float x, float y, boolean hovered) {
        if (highlighted) {
            // Wraps at 50 per line; spaces are kept at the line breaks.
            TextFormatter wrapper = TextFormatterFactory.create(label).setLineWidth(50);
            wrapper.wrapLines = false;
            String wrappedLines[] = wrapper.formatAll().split(Pattern.quote(LocalizedStrings.stringTable[573]));
            // With font size 8, the lines land at y-16, y-12, y-8 and so on.
            int yLine = -3; // Lines advance by half the font size, starting three steps above

            for (String line : wrappedLines) {
                Launcher.getInstance().fontRenderer.drawString(line, this.x, this.y - Launcher.getInstance().fontRenderer.fontHeight.getSize() / 2f + yLine * Launcher.getInstance().fontRenderer.fontHeight.getSize() / 2f, colors.blendColor((isMouseOver(x, y) && hovered)).getRGB());
                yLine++;
            }
        } else {
            // Plain labels draw on one line with a different renderer.
            Launcher.getInstance().fontRenderer.drawString(label, this.x, this.y, colors.blendColor((isMouseOver(x, y) && hovered)).getRGB());
        }
    }
}

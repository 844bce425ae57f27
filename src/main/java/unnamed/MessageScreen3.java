/*
 * A screen that shows a heading and, below it, a second line followed by a number framed by two
 * table strings. The TextSink calls set these three values, and flush only marks the screen
 * closed, so the next render replaces it with no screen instead of drawing.
 */
package unnamed;

public final class MessageScreen3 extends GuiScreenHandler implements TextSink {

    private String title = LocalizedStrings.stringTable[29];
    private String subtitle = LocalizedStrings.stringTable[29];
    private ScreenListener listener;
    private SoundButton renderer10;
    private WanderTask font;
    /**
     * Set by flush and acted on only at the next renderWidgets call.
     */
    private boolean closed;
    private int scrollOffset;

    @Override
    public final void renderWidgets(int mouseX, int mouseY, float partialTicks) {
        // Returns before drawing so nothing is drawn once the screen has been replaced.
        if (closed) {
            game.showScreen((GuiScreenHandler) null);
            return;
        }
        redrawScreen();
        drawCenteredString(fontRenderer, title, width / 2, 70, 16777215);
        drawCenteredString(fontRenderer, subtitle
                + LocalizedStrings.stringTable[123] + scrollOffset
                + LocalizedStrings.stringTable[124],
                width / 2, 90, 16777215);
        super.renderWidgets(mouseX, mouseY, partialTicks);
    }

    @Override
    public final void setTitleText(String text) {
        this.subtitle = text;
        // A new subtitle resets the number to 0, so a percentage must be set again after it.
        scrollOffset = 0;
    }

    @Override
    public final void flush() {
        closed = true;
    }

    @Override
    public final void setTitle(String s) {
        title = s;
        // Changing the heading also replaces the subtitle with a fixed table string and, through
        // setTitleText, zeroes the number.
        setTitleText(FallbackStrings.stringTable[771]);
    }

    @Override
    public final void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    // The TextSink calls under their own names: the heading, the line under it and the
    // percentage done.
    @Override
    public final void write(String s) {
        setTitle(s);
    }

    @Override
    public final void append(String s) {
        setTitleText(s);
    }

    @Override
    public final void write(int percent) {
        setScrollOffset(percent);
    }

    @Override
    public final void writeLine(String s) {
        setTitle(s);
    }
}

/*
 * Screen showing a translated title above message text from an ArgumentNode, with one button back
 * to the parent screen. initWidgets fetches the text and wraps it into lines, and renderWidgets
 * draws them below the title. Until initWidgets has run, only the title and widgets are drawn.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ListedMessageScreen extends GuiScreenHandler {
    private String title;
    private List lines;
    private ArgumentNode messageSource;
    private GuiScreenHandler parentScreen;
    private HudSettingsPanel textFont;

    public ListedMessageScreen(GuiScreenHandler parentScreen, String title,
            ArgumentNode messageSource) {
        this.parentScreen = parentScreen;
        this.title = UpdateInfo.translate(title);
        this.messageSource = messageSource;
    }

    @Override
    public final void renderWidgets(int i, int j, float f) {
        redrawScreen();
        fontRenderer.drawCenteredString(title, width / 2,
                height / 2 - 50, 11184810);
        // Rows start 30 pixels above the vertical center and step down by the font height; for
        // example height 240 and a font height of 9 give rows at 90, 99, 108.
        int k = height / 2 - 30;
        if (lines != null) {
            for (Iterator iterator = lines.iterator(); iterator.hasNext(); k += fontRenderer.FONT_HEIGHT) {
                String s = (String) iterator.next();
                fontRenderer.drawCenteredString(s, width / 2, k,
                        16777215);
            }
        }
        super.renderWidgets(i, j, f);
    }

    @Override
    public final void onWidgetAdded(MenuButton button) {
        if (button.buttonId == 0) {
            EventDispatcher.dispatchEvent(parentScreen);
        }
    }

    @Override
    public final void initWidgets() {
        widgets.clear();
        int i = width / 2 - 100;
        // For example height 240 puts the button at y 60 + 132 = 192.
        int j = height / 4 + 120 + 12;
        widgets.add(new MenuButton(0, i, j,
                UpdateInfo.translate(StringTable5.stringTable[399])));
        String s = messageSource.getText();
        // Text is wrapped 50 pixels narrower than the screen.
        lines = fontRenderer.splitLines(s, 
                width - 50);
    }

    @Override
    public final void handleCharTyped(char c, int i) {
        // Key code 1 leaves the screen the same way as button 0.
        if (i == 1) {
            EventDispatcher.dispatchEvent(parentScreen);
        }
    }
}

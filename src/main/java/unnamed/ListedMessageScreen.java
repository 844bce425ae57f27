package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Shows a title above a list of message lines that are word-wrapped to the screen width, with one
 * button back to the parent screen.
 */
public final class ListedMessageScreen extends DataWatcher {
    private String title;
    private List lines;
    private ArgumentNode messageSource;
    private DataWatcher parentScreen;
    private HudSettingsPanel textFont;

    public ListedMessageScreen(DataWatcher parentScreen, String title,
            ArgumentNode messageSource) {
        this.parentScreen = parentScreen;
        this.title = translate(title);
        this.messageSource = messageSource;
    }

    @Override
    public final void renderScreen(int i, int j, float f) {
        drawBackground();
        drawCenteredText(title, width / 2,
                height / 2 - 50, 11184810);
        int k = height / 2 - 30;
        // Lines stays null until initButtons runs, so only the title is drawn until then.
        if (lines != null) {
            // Each line sits one font line height below the previous one, starting 30 pixels above
            // the vertical centre.
            for (Iterator iterator = lines.iterator(); iterator.hasNext(); k += font.lineHeight) {
                String s = (String) iterator.next();
                drawCenteredText(s, width / 2, k,
                        16777215);
            }
        }
        super.renderScreen(i, j, f);
    }

    @Override
    public final void handleButton(ButtonTheme button) {
        if (button.id == 0) {
            EventDispatcher.dispatchEvent(parentScreen);
        }
    }

    @Override
    public final void initButtons() {
        buttons.clear();
        int i = width / 2 - 100;
        int j = height / 4 + 120 + 12;
        buttons.add(new ButtonTheme(0, i, j,
                translate(StringTable5.stringTable[399])));
        String s = messageSource.getText();
        // Wrapping is redone on every initButtons call, so the lines follow the current width, 50
        // pixels narrower than the screen.
        lines = font.wrapLines(s, 
                width - 50);
    }

    @Override
    public final void onButtonClicked(int i) {
        // Code 1 leaves the screen the same way button 0 does.
        if (i == 1) {
            EventDispatcher.dispatchEvent(parentScreen);
        }
    }
}

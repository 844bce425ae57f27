/*
 * Shows a translated title and the callback's text wrapped to the screen width, with two buttons
 * underneath. initWidgets wraps the text and places the buttons by the number of wrapped lines,
 * and renderWidgets draws the title and those lines centred. onWidgetAdded handles button ids: 0
 * goes back to the parent screen, or to a chat screen when the parent is another MessageScreen2,
 * and 1 opens a ConnectingScreen for game.serverData or game.pendingScreen.
 */
package unnamed;

import java.util.List;

public final class MessageScreen2 extends GuiScreenHandler {
    
	private ConstantsHolder instanceHolder;
    private String title;
    private List lines;
    private GuiScreenHandler parentScreen;
    private ArgumentNode callback;
    private ItemSubject itemSubject;
    private EnumOrdinalLookup ordinalLookup;
    private SlotRenderer slotRenderer;

    @Override
    public final void onWidgetAdded(MenuButton button) {
    	if(button.buttonId == 0) {
    		game.setScreen(parentScreen);
        }

    	// This second check decides which screen stays shown for button 0, replacing the parent
    	// set just above when that parent is itself a MessageScreen2.
    	if(button.buttonId == 0) {
            if(parentScreen instanceof MessageScreen2) {
            	game.setScreen(new ChatScreen(new PingHandler()));
            } else {
            	game.setScreen(parentScreen);
            }
        }
        
        // serverData takes precedence over pendingScreen; the return skips the fallback.
        if(button.buttonId == 1) {
            if(game.serverData != null) {
            	game.setScreen(new ConnectingScreen(this, game, game.serverData));
                return;
            }
            if(game.pendingScreen != null) {
            	game.setScreen(new ConnectingScreen(this, game, game.pendingScreen));
            }
        }
    }
    
	@Override
	public final void renderWidgets(int a, int b, float breakProgress) {
        redrawScreen();
        drawCenteredString(fontRenderer, title, width / 2, (height / 2) - 50, 11184810);
        // Text lines start 20 units below the title and step down by FONT_HEIGHT each; lines stays
        // null until initWidgets runs, so before that only the title is drawn.
        int k = (height / 2) - 30;
        if(lines != null) {
            for(Object o : lines) {
                String s = (String)o;
                drawCenteredString(fontRenderer, s, width / 2, k, 0xffffff);
                k += fontRenderer.FONT_HEIGHT;
            }
        }
        super.renderWidgets(a, b, breakProgress);
    }

    /**
     * Only the title is translated here; the body text is read from callback in initWidgets and
     * wrapped again each time that runs.
     */
    public MessageScreen2(GuiScreenHandler handler, String title, ArgumentNode callback) {
    	this.parentScreen = handler;
        this.title = UpdateInfo.translate(title, new Object[0]);
        this.callback = callback;
    }

    /**
     * Typed characters are ignored by this screen.
     */
    @Override
    public final void handleCharTyped(char k, int unused) {
    }

    @Override
    public final void initWidgets() {
    	widgets.clear();
        lines = fontRenderer.splitLines(callback.getText(), width - 50);
        // The buttons stand below the lines just wrapped.
        int k = (height / 2 - 30) + (lines != null ? (lines.size() + 1) * fontRenderer.FONT_HEIGHT : 40);
        // Example: height 240, three lines and FONT_HEIGHT 9 give k = 90 + 36 = 126, so the
        // buttons sit at y 138 and 162.
        widgets.add(new MenuButton(0, (width / 2) - 100, k + 12, UpdateInfo.translate(LocalizedStrings.strings[26], new Object[0])));
        widgets.add(new MenuButton(1, (width / 2) - 100, k + 36, LocalizedStrings.strings[27]));
    }
}

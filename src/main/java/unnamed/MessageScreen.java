/*
 * Full-screen message with two centred lines over a gradient and one button; pressing the button
 * closes the screen by setting the game's screen to null, and typed characters are ignored.
 */
package unnamed;

public final class MessageScreen extends GuiScreenHandler {

    private FolderOpenScreen folderScreen;
    private String title;
    private String subtitle;
    private ItemMarker itemMarker;

    @Override
    public final void initWidgets() {
        super.initWidgets();
        // The single button sits 100 pixels left of centre at y 140, below both text lines at 90
        // and 110; its label is translated.
        widgets.add(new MenuButton(0, width / 2 - 100, 140, UpdateInfo.translate(ConstantStringTable.stringTable[313])));
    }

    @Override
    public final void handleCharTyped(char c, int i) {
    }

    @Override
    public final void onWidgetAdded(MenuButton guibutton) {
        game.setScreen(null);
    }

    @Override
    public final void renderWidgets(int i, int j, float f) {
        drawGradientRect(0.0F, 0.0F, width, height, 0xff402020, 0xff501010);
        drawCenteredString(fontRenderer, subtitle, width / 2, 90, 0xffffff);
        drawCenteredString(fontRenderer, title, width / 2, 110, 0xffffff);
        super.renderWidgets(i, j, f);
    }

    public MessageScreen(String s, String s1) {
        subtitle = s;
        title = s1;
    }
}

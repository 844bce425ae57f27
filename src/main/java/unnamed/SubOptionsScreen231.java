package unnamed;

/**
 * The shader pack screen of the video options: the list of packs (SelectionList2), whose click
 * takes a pack into use, and a button that saves the choice (ShaderSettings) and goes back.
 */
public final class SubOptionsScreen231 extends GuiScreenHandler {
    private final GuiScreenHandler parentScreen;
    private SelectionList2 packList;

    public SubOptionsScreen231(GuiScreenHandler parentScreen) {
        this.parentScreen = parentScreen;
    }

    @Override
    public final void initWidgets() {
        this.widgets.clear();
        this.widgets.add(new OptionButton(200, this.width / 2 - 100, this.height - 28, UpdateInfo.translate(StringTable2.strings[821], new Object[0])));
        this.packList = new SelectionList2(this, this.width, this.height, 32, this.height - 40, 16);
    }

    @Override
    public final void onWidgetAdded(MenuButton button) {
        if (button.enabled && button.buttonId == 200) {
            ShaderSettings.storeConfig();
            this.game.displayScreen(this.parentScreen);
        }
    }

    @Override
    public final void renderWidgets(int mouseX, int mouseY, float partialTicks) {
        this.redrawScreen();
        this.packList.drawScreen(mouseX, mouseY, partialTicks);
        super.renderWidgets(mouseX, mouseY, partialTicks);
    }
}

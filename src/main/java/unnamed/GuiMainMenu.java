package unnamed;

/**
 * Base of the overlay's menu screens that draw their own panel between the background and the
 * buttons: renderWidgets draws only the background, and the subclass calls drawButtons once its
 * panel is drawn, so the buttons come out on top. Each of them keeps the menu's bar along the
 * top: the logo (the corner the subclasses click to switch the background), OPTIONS, CHANGELOG
 * and COSMETICS on the left, LANGUAGE and EXIT with their icons on the right.
 */
public abstract class GuiMainMenu extends GuiScreenHandler {

    private static final ResourceLocation logo = new ResourceLocation(ConstantStringTable.stringTable[712]);
    private static final ResourceLocation globeIcon = new ResourceLocation(ConstantStringTable.stringTable[719]);
    private static final ResourceLocation exitIcon = new ResourceLocation(StringTable.strings[599]);

    @Override
    public void initWidgets() {
        this.widgets.add(new MenuButton(0, 46, 3, 70, 20, ConstantStringTable.stringTable[720]));
        this.widgets.add(new MenuButton(6, 120, 3, 70, 20, ConstantStringTable.stringTable[721]));
        this.widgets.add(new MenuButton(7, 194, 3, 70, 20, ConstantStringTable.stringTable[722]));
        this.widgets.add(new MenuButton(5, this.width - 166, 3, 70, 20, StringTable.strings[598]));
        this.widgets.add(new MenuButton(4, this.width - 74, 3, 70, 20, StringTable.strings[600]));
    }

    @Override
    public void renderWidgets(int mouseX, int mouseY, float partialTicks) {
        this.redrawScreen();
    }

    public final void drawButtons(int mouseX, int mouseY) {
        super.renderWidgets(mouseX, mouseY, 0.0F);
        Draw.drawTexture(logo, 7.0F, 5.0F, 32.0F, 16.0F);
        Draw.drawTexture(globeIcon, this.width - 186.0F, 5.0F, 16.0F, 16.0F);
        Draw.drawTexture(exitIcon, this.width - 94.0F, 5.0F, 16.0F, 16.0F);
    }

    /**
     * Buttons 0, 1, 2, 4 and 5 do what the game's main menu (PingHandler) does under the same ids:
     * the options, the world list, the server list, leaving the game and the language list, each
     * returning here. CHANGELOG opens the change log panel, COSMETICS the cosmetics pages, which
     * keep this bar.
     */
    @Override
    public void onWidgetAdded(MenuButton widget) {
        if (widget.buttonId == 0) {
            this.game.setActiveScreen(new OptionsMenuScreen2(this, this.game.settings));
        }
        if (widget.buttonId == 5) {
            this.game.setActiveScreen(new ContainerScreen(this, this.game.settings, this.game.saveHandler));
        }
        if (widget.buttonId == 4) {
            this.game.running = false;
        }
        if (widget.buttonId == 6) {
            this.game.setActiveScreen(new EntryListPanel());
        }
        if (widget.buttonId == 7) {
            this.game.setActiveScreen(new PagedMenuScreen());
        }
        if (widget.buttonId == 1) {
            this.game.setActiveScreen(new MultiplayerScreen(this));
        }
        if (widget.buttonId == 2) {
            this.game.setActiveScreen(new ChatScreen(this));
        }
    }
}

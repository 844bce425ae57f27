package unnamed;

/**
 * Base of the overlay's menu screens that draw their own panel between the background and the
 * buttons: renderWidgets draws only the background, and the subclass calls drawButtons once its
 * panel is drawn, so the buttons come out on top.
 */
public abstract class GuiMainMenu extends GuiScreenHandler {

    @Override
    public void renderWidgets(int mouseX, int mouseY, float partialTicks) {
        this.redrawScreen();
    }

    public final void drawButtons(int mouseX, int mouseY) {
        super.renderWidgets(mouseX, mouseY, 0.0F);
    }

    /**
     * Buttons 1 and 2 open what the game's main menu (PingHandler) opens under the same ids: the
     * world list and the server list, each returning here.
     */
    @Override
    public void onWidgetAdded(MenuButton widget) {
        if (widget.buttonId == 1) {
            this.game.setActiveScreen(new MultiplayerScreen(this));
        }
        if (widget.buttonId == 2) {
            this.game.setActiveScreen(new ChatScreen(this));
        }
    }
}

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
}

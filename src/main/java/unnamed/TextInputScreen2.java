/*
 * Shows a small text-entry dialog over an inner screen and writes the entered text back to a
 * StyleNode. The first initWidgets builds a focused field filled from the node's content. Keys and
 * clicks then go to that field until Escape or Return brings back the inner screen. Key repeat is
 * switched on in initWidgets and off in onClose.
 */
package unnamed;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public final class TextInputScreen2 extends GuiScreenHandler {
    private StyleNode parentScreen;
    private TextField2 textField = null;
    private GuiScreenHandler innerScreen;
    private float scale;
    private boolean needsInit;

    /**
     * LWJGL key code 1 is Escape and 28 is Return; both restore the inner screen, which must be an
     * EditorScreen or the cast throws. Both also reset its draggingSlot and copy armorSetting into
     * the launcher. Only Return saves the text and posts a 5000 ms notification.
     */
    @Override
    public final void handleCharTyped(char typedChar, int keyCode) {
        Launcher launcher = Launcher.getInstance();
        ModuleManager mm = launcher.moduleManager;
        switch (keyCode) {
            case 1:
                game.displayScreen(this.innerScreen);
                ((EditorScreen) this.innerScreen).draggingSlot = ((EditorScreen) this.innerScreen).contentPanel;
                Launcher current = Launcher.getInstance();
                current.armorSetting.setValue(mm.armorSetting);
                return;
            case 28:
                this.parentScreen.setValue(this.textField.text, true);
                game.displayScreen(this.innerScreen);
                Launcher notifier = Launcher.getInstance();
                notifier.moduleManager.notificationOverlay.addNotification(LocalizedStrings.strings[160], ChatFormat.RED + AttributeStrings.strings[267], 5000L);
                ((EditorScreen) this.innerScreen).draggingSlot = ((EditorScreen) this.innerScreen).contentPanel;
                Launcher latest = Launcher.getInstance();
                latest.armorSetting.setValue(mm.armorSetting);
                return;
            default:
                this.textField.textboxKeyTyped(typedChar, keyCode);
                return;
        }
    }

    @Override
    public final void handleMousePress(int mouseX, int mouseY, int button) {
        super.handleMousePress(mouseX, mouseY, button);
        this.textField.mouseClicked(mouseX, mouseY, button);
    }

    /**
     * parentScreen gives the label, the initial content and the setValue target. renderWidgets and
     * Return read it without a null check.
     */
    public TextInputScreen2(StyleNode parentScreen, GuiScreenHandler innerScreen, float scale) {
        this(innerScreen, scale);
        this.parentScreen = parentScreen;
    }

    @Override
    public final void onClose() {
        Keyboard.enableRepeatEvents(false);
    }

    private TextInputScreen2(GuiScreenHandler innerScreen, float scale) {
        this.innerScreen = innerScreen;
        this.scale = scale;
        this.needsInit = true;
    }

    /**
     * Draws the inner screen first so the dialog sits on top of it, then a 146 by 27 pixel frame
     * and a fill inset by one pixel.
     */
    @Override
    public final void renderWidgets(int mouseX, int mouseY, float partialTicks) {
        this.innerScreen.renderWidgets(mouseX, mouseY, partialTicks);
        this.redrawScreen();
        drawColoredRect(this.width / 2 - 73, this.height / 2 - 19, this.width / 2 + 73, this.height / 2 + 8, -11250604);
        drawColoredRect(this.width / 2 - 72, this.height / 2 - 18, this.width / 2 + 72, this.height / 2 + 7, -3881788);
        GL11.glPushMatrix();
        GL11.glScalef(this.scale, this.scale, this.scale);
        // Dividing by scale undoes glScalef: with width 400 and scale 0.5, x = 400 - 140 = 260,
        // drawn at 130, which is 70 pixels left of the centre.
        int scaledWidth = (int) ((float) this.width / this.scale);
        int scaledHeight = (int) ((float) this.height / this.scale);
        Launcher.getInstance().textRenderer.drawTooltipText(this.parentScreen.text, (float) (scaledWidth / 2) - 70.0F / this.scale, (float) (scaledHeight / 2) - 17.0F / this.scale, 1862270976);
        GL11.glPopMatrix();
        this.textField.setMaxStringLength(64);
        this.textField.drawTextBox();
    }

    @Override
    public final void onTick() {
        this.textField.updateCursorCounter();
    }

    /**
     * textField stays null until this first call, and the other handlers dereference it. Any later
     * call shows the inner screen instead.
     */
    @Override
    public final void initWidgets() {
        Keyboard.enableRepeatEvents(true);
        if (!this.needsInit) {
            game.displayScreen(this.innerScreen);
        } else {
            this.needsInit = false;
            this.textField = new TextField2(game.fontRenderer, this.width / 2 - 70, this.height / 2 - 6, 140, 10);
            if (this.parentScreen != null) {
                this.textField.setText((String) this.parentScreen.content);
            }

            this.textField.setFocused(true);
        }
    }
}

/*
 * Screen that paints a background and one heading string, set one eighth of the width from the
 * left near the vertical centre, and stops ScreenHandler.current when closed or, if a setting
 * allows, on a keyboard shortcut.
 */
package unnamed;

import java.util.List;

public final class GameScreen extends ScaledWidgetContainer
{
	private GrowingBlock growingBlock;
	
    private ResourceLocation resourceLocation;

    private ResourceLocation textureLocation;

    private ResourceLocation iconLocation;

    private Button2 button;

    private CycleOption cycleOption;
    
    private ResourceLocation overlayLocation;
    private Button2 secondButton;
    private TransferState transferState;
    private static Launcher launcher = Launcher.getInstance();
    private SignButton signButton;
    private ButtonOwner signButtonOwner;
    private List<Button2> buttons;

	@Override
	public final void drawScreenOverlay(float mouseX, float mouseY)
	{
		drawBackground(this.scaledWidth, this.scaledHeight);
		float hor = this.scaledWidth / 8f;
		float ver;
		if (launcher.session.active && launcher.session.entries != null) {
			// Lifts the heading by half the height of the entry rows, 16 units each: with height
			// 240 and 4 entries, ver = 120 - 8 - 32 = 80, and the text is drawn 4 above that.
			ver = this.scaledHeight / 2f - 8f - 16f * this.launcher.session.entries.size() / 2f;
	        launcher.fontRenderer.drawString(ScreenStrings.strings[692], hor, ver - 4f, 0xFFFFFFFF);
	        throw null;
		} else {
			// Without an active session holding entries, the heading sits 8 units above the
			// vertical centre.
			ver = this.scaledHeight / 2f - 8f;
	        launcher.fontRenderer.drawString(ScreenStrings.strings[693], hor, ver, 0xFFFFFFFF);
		}
	}

	@Override
	public final void initWidgets()
	{
		// resetWidgets runs before the session check, so it happens on every call.
		resetWidgets();
        if (launcher.session.active && launcher.session.entries != null) {
			ButtonOwner owner = launcher.session.buttonOwner;
			throw null;
        }
	}

	@Override
	public final void mouseClicked(float mouseX, float mouseY, int mouseButton)
	{
		throw null;
	}

	@Override
	public final void mouseReleased(float mouseX, float mouseY, int mouseButton)
	{
	}

	@Override
	public final void onClose()
	{
       ScreenHandler.current.stop();
	}

	@Override
	public final void handleCharTyped(char typedChar, int keyCode)
	{
		super.handleCharTyped(typedChar, keyCode);
		// key code 25 together with the modifier closes this screen
		if (keyCode == 25 && GuiScreenHandler.isCtrlKeyDown()) {
			// The cast needs the setting to hold a Boolean; when it is false, the active screen is
			// still cleared but ScreenHandler.current is not stopped.
			boolean b = (Boolean)launcher.settings.shortcutSetting.value;
			if (b) ScreenHandler.current.stop();
			GameClient.getInstance().setActiveScreen((GuiScreenHandler)null);
			GameClient.getInstance().onFocusGained();
		}
	}
}

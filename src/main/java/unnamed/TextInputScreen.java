/*
 * A screen for entering a server address, with a text field and two buttons. Button 0 stores the
 * text in the given config entry and tells the parent to apply with true. Button 1 tells it to
 * apply with false. Key repeat is turned on while the screen is open. Closing saves the text as
 * the last server.
 */
package unnamed;

import org.lwjgl.input.Keyboard;

public final class TextInputScreen extends GuiScreenHandler
{
	private GuiScreenHandler parent;
	private ConfigEntry minecraft;
	private TextField2 textField;

	public TextInputScreen(final GuiScreenHandler parent, final ConfigEntry minecraft) {
		this.parent = parent;
		this.minecraft = minecraft;
	}

	@Override
	public void onWidgetAdded(final MenuButton button) {
		// Disabled buttons are ignored, which also covers Enter presses routed here.
		if (button.enabled) {
			if (button.buttonId == 1) {
				this.parent.apply(false, 0);
			}
			else if (button.buttonId == 0) {
				this.minecraft.value = this.textField.text;
				this.parent.apply(true, 0);
			}
		}
	}

	@Override
	public void initWidgets() {
		Keyboard.enableRepeatEvents(true);
		// Clearing first stops widgets from doubling when the screen is initialized again, for
		// example after a resize.
		this.widgets.clear();
		this.widgets.add(new MenuButton(0, width / 2 - 100, height / 4 + 96 + 12, UpdateInfo.translate(StringTable.strings[290])));
		this.widgets.add(new MenuButton(1, width / 2 - 100, height / 4 + 120 + 12, UpdateInfo.translate(ConstantStringTable.stringTable[313])));
		(this.textField = new TextField2(this.fontRenderer, width / 2 - 100, 116, 200, 20)).setMaxStringLength(128);
		this.textField.setFocused(true);
		// The field is prefilled from the saved last server. Button 0 starts enabled only if the
		// text is non-empty and splitting it by the separator literal leaves at least one piece.
		this.textField.setText(this.game.settings.lastServer);
		(this.widgets.get(0)).enabled = (this.textField.text.length() > 0 && this.textField.text.split(LiteralStrings.literals[209]).length > 0);
	}

	@Override
	public void onTick() {
		// Advances the field's cursor counter each tick.
		this.textField.updateCursorCounter();
	}

	@Override
	public void renderWidgets(final int mouseX, final int mouseY, final float partialTicks) {
		this.redrawScreen();
		this.drawCenteredString(this.fontRenderer, UpdateInfo.translate(StringTable.strings[291]), width / 2, 20, 16777215);
		this.drawString(this.fontRenderer, UpdateInfo.translate(ElementStrings.strings[414]), width / 2 - 100, 100, 10526880);
		this.textField.drawTextBox();
		// Buttons are drawn last, over the title, the label and the field.
		super.renderWidgets(mouseX, mouseY, partialTicks);
	}

	@Override
	public void onClose() {
		Keyboard.enableRepeatEvents(false);
		// The text is saved on every close, including after a cancel.
		this.game.settings.lastServer = this.textField.text;
		this.game.settings.saveOptions();
	}

	@Override
	public void handleCharTyped(final char typedChar, final int keyCode) {
		if (!this.textField.textboxKeyTyped(typedChar, keyCode)) {
			// Enter or numpad Enter submits the first button
			if (keyCode == 28 || keyCode == 156) {
				// Enter goes through the same handler as a click, so a disabled button 0 does
				// nothing.
				this.onWidgetAdded(this.widgets.get(0));
			}
		}
		else {
			(this.widgets.get(0)).enabled = (this.textField.text.length() > 0 && this.textField.text.split(LiteralStrings.literals[209]).length > 0);
		}
	}

	@Override
	public void handleMousePress(final int mouseX, final int mouseY, final int mouseButton) {
		super.handleMousePress(mouseX, mouseY, mouseButton);
		// The text field also receives the click after the buttons, so clicking it can change
		// focus.
		this.textField.mouseClicked(mouseX, mouseY, mouseButton);
	}
}

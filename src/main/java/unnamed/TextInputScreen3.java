/*
 * Screen that edits the label of the asset source named by initialText. initWidgets adds buttons 0
 * and 1 and a focused field filled with that source's current label. Button 0 passes initialText
 * and the trimmed text to renameSource, and both buttons return to the parent screen. Key repeat
 * is turned on in initWidgets and off in onClose.
 */
package unnamed;

import org.lwjgl.input.Keyboard;

public final class TextInputScreen3 extends GuiScreenHandler
{

	private String initialText;

	public TextInputScreen3(GuiScreenHandler parent, String text)
	{
		this.parentScreen = parent;
		initialText = text;
	}

	@Override
	public final void onTick()
	{
		// This assumes initWidgets has already created inputField, which is null before that.
		inputField.updateCursorCounter();
	}

	@Override
	public final void onWidgetAdded(MenuButton guibutton)
	{
		// Disabled buttons are ignored, so button 0 does nothing while the trimmed text is empty.
		if (guibutton.enabled)
		{
			if (guibutton.buttonId == 1)
			{
				this.game.setActiveScreen(parentScreen);
			}
			else if (guibutton.buttonId == 0)
			{
				this.game.assets.renameSource(initialText, inputField.text.trim());

				this.game.setActiveScreen(parentScreen);
			}
		}
	}

	@Override
	public final void initWidgets()
	{
		Keyboard.enableRepeatEvents(true);
		// Clearing first stops a repeated call from adding a second pair of buttons.
		widgets.clear();
		// This button must stay at index 0, because handleCharTyped enables it and submits it
		// through widgets.get(0).
		widgets.add(new MenuButton(0, width / 2 - 100, height / 4 + 96 + 12, UpdateInfo.translate(LangKeys.stringTable[480])));
		widgets.add(new MenuButton(1, width / 2 - 100, height / 4 + 120 + 12, UpdateInfo.translate(FallbackStrings.stringTable[313])));

		String label = this.game.assets.getSource(initialText).getLabel();

		inputField = new TextField2(fontRenderer, width / 2 - 100, 60, 200, 20);
		inputField.setFocused(true);
		inputField.setText(label);
	}

	@Override
	public final void handleMousePress(int mouseX, int mouseY, int button)
	{
		super.handleMousePress(mouseX, mouseY, button);
		// The field also receives the click so it can react to it.
		inputField.mouseClicked(mouseX, mouseY, button);
	}

	@Override
	public final void renderWidgets(int mouseX, int mouseY, float partialTicks)
	{
		redrawScreen();
		drawCenteredString(fontRenderer, UpdateInfo.translate(LangKeys.stringTable[481]), width / 2, 20, 16777215);
		drawString(fontRenderer, UpdateInfo.translate(LangKeys.stringTable[482]), width / 2 - 100, 47, 0xa0a0a0);
		inputField.drawTextBox();
		super.renderWidgets(mouseX, mouseY, partialTicks);
	}

	@Override
	public final void onClose()
	{
		Keyboard.enableRepeatEvents(false);
	}

	@Override
	public final void handleCharTyped(char typedChar, int keyCode)
	{
		inputField.textboxKeyTyped(typedChar, keyCode);
		// Button 0 is enabled only while the trimmed text is non-empty.
		widgets.get(0).enabled = inputField.text.trim().length() > 0;
		// 28 and 156 are the two Enter keys
		if ((keyCode == 28) || (keyCode == 156))
		{
			// Enter goes through onWidgetAdded, so it keeps the enabled check and does nothing on
			// blank text.
			this.onWidgetAdded(widgets.get(0));
		}
	}

	private GuiScreenHandler parentScreen;
	private Box game4;
	private AbstractBreathingEntity font;
	private TextField2 inputField;
}

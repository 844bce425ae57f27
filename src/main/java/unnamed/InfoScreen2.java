package unnamed;

public final class InfoScreen2 extends GuiScreenHandler
{

	@Override
	public final void renderWidgets(int mouseX, int mouseY, float partialTicks)
	{
		redrawScreen();
		drawCenteredString(fontRenderer, ElementStrings.value[219], width / 2, height / 4 - 60 + 20, 0xffffff);
		int textX = width / 2 - 140;
		// Body text starts at height / 4. Lines within a group step 9 pixels and groups are
		// separated by 18.
		int textY = height / 4 - 60 + 60;
		drawString(fontRenderer, ElementStrings.value[220], textX, textY, 0xa0a0a0);
		drawString(fontRenderer, ElementStrings.value[221], textX, textY += 18, 0xa0a0a0);
		drawString(fontRenderer, ElementStrings.value[222], textX, textY += 9, 0xa0a0a0);
		drawString(fontRenderer, ElementStrings.value[223], textX, textY += 9, 0xa0a0a0);
		drawString(fontRenderer, ElementStrings.value[224], textX, textY += 18, 0xa0a0a0);
		drawString(fontRenderer, ElementStrings.value[225], textX, textY += 9, 0xa0a0a0);
		drawString(fontRenderer, ElementStrings.value[226], textX, textY += 9, 0xa0a0a0);
		// The last line adds 9 without storing it, since nothing else is drawn below it.
		drawString(fontRenderer, ElementStrings.value[227], textX, textY + 9, 0xa0a0a0);
		// Called after the text, so the widgets are drawn over it.
		super.renderWidgets(mouseX, mouseY, partialTicks);
	}

	@Override
	public final void initWidgets()
	{
		// Cleared first so that calling this again does not stack duplicate buttons.
		widgets.clear();
		widgets.add(new OptionButton(0, width / 2 - 155, height / 4 + 120 + 12, LocalizedStrings.format(ControlledEntity.value[26])));
		// Same row as button 0, shifted 160 pixels right, to centre + 5.
		widgets.add(new OptionButton(1, width / 2 - 155 + 160, height / 4 + 120 + 12, LocalizedStrings.format(ElementStrings.value[218])));
	}

	// Key presses are ignored on this screen.
	@Override
	public final void handleCharTyped(char c, int keyCode)
	{}

	/**
	 * Fired when a control is clicked. This is the equivalent of ActionListener.actionPerformed(ActionEvent e).
	 */
	@Override
	public final void onWidgetAdded(MenuButton widget)
	{
		// Ids match the buttons from initWidgets: 0 opens the title screen and 1 closes this screen,
		// so the player goes on in the world.
		if (widget.buttonId == 0)
		{
			game.setActiveScreen(new TitleScreen());
		}
		else if (widget.buttonId == 1)
		{
			GameClient game4 = game;
			game4.setActiveScreen((GuiScreenHandler) null);
		}
	}
}

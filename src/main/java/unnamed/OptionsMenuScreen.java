/*
 * Shows a settings screen with one control for each entry in a fixed option list, laid out in a
 * two-column grid, plus a close button. initWidgets clears and rebuilds the widgets. A click on an
 * option button toggles that option in the GameOptions given to the constructor and refreshes the
 * button's label. The close button saves the game's settings and returns to the parent screen.
 * Each frame draws the background, the title, the widgets and then the tooltips.
 */
package unnamed;

public final class OptionsMenuScreen extends GuiScreenHandler
{

	public OptionsMenuScreen(GuiScreenHandler guiscreen, GameOptions gamesettings)
	{
		tooltipManager = new TooltipRenderer(this, new ListItemProvider()  );
		parentScreen = guiscreen;
		options = gamesettings;
	}

	@Override
	public final void initWidgets()
	{
		screenTitle = UpdateInfo.translate(StringTable.strings[800], new Object[0]);
		// Clearing first keeps a repeated call from adding a second set of widgets.
		widgets.clear();
		for(int i = 0; i < ordinals.length; i++)
		{
			OptionType enumoptions = ordinals[i];
			// two columns, one row per pair of options
			int k = (width / 2 - 155) + (i % 2 * 160);
			int l = (height / 6 + 21 * (i / 2)) - 12;
			// Float options get a SlotGroupPanel; every other option gets a button labelled with
			// its current value.
			if(enumoptions.isFloat)
			{
				widgets.add(new SlotGroupPanel(enumoptions.ordinal(), k, l, enumoptions));
				continue;
			}
			widgets.add(new OptionButton(enumoptions.ordinal(), k, l, enumoptions, options.getDisplayString(enumoptions)));
		}

		// id 200 closes the screen
		widgets.add(new MenuButton(200, width / 2 - 100, (height / 6 + 168) + 11, UpdateInfo.translate(StringTable2.strings[821], new Object[0])));
	}

	@Override
	public final void onWidgetAdded(MenuButton guibutton)
	{
		// Clicks on disabled buttons are ignored.
		if(!guibutton.enabled)
		{
			return;
		}
		// Option buttons use their option's ordinal as the id, so ids below 200 are kept apart
		// from the close button.
		if(guibutton.buttonId < 200 && (guibutton instanceof OptionButton))
		{
			options.toggle(((OptionButton)guibutton).option);
			// The label is read again after the toggle so that it shows the new value.
			guibutton.displayString = options.getDisplayString(OptionType.fromId(guibutton.buttonId));
		}
		if(guibutton.buttonId == 200)
		{
			this.game.settings.saveOptions();
			this.game.displayScreen(parentScreen);
		}
	}

	@Override
	public final void renderWidgets(int i, int j, float f)
	{
		redrawScreen();
		drawCenteredString(fontRenderer, screenTitle, width / 2, 15, 0xffffff);
		// Tooltips are drawn after the widgets so that they appear on top of them.
		super.renderWidgets(i, j, f);
		tooltipManager.render(i, j, widgets);
	}

	private String screenTitle;
	private GameOptions options;
	/**
	 * There are 17 entries, so the last row has only a left slot.
	 */
	private static OptionType ordinals[] = {
		OptionType.ROW_0_LEFT, OptionType.ROW_0_RIGHT, OptionType.ROW_1_LEFT, OptionType.ROW_1_RIGHT, OptionType.ROW_2_LEFT, OptionType.ROW_2_RIGHT, OptionType.ROW_3_LEFT, OptionType.ROW_3_RIGHT, OptionType.ROW_4_LEFT, OptionType.ROW_4_RIGHT, 
		OptionType.ROW_5_LEFT, OptionType.ROW_5_RIGHT, OptionType.ROW_6_LEFT, OptionType.ROW_6_RIGHT, OptionType.ROW_7_LEFT, OptionType.ROW_7_RIGHT, OptionType.ROW_8_LEFT
	};
	private TooltipRenderer tooltipManager;
	private GuiScreenHandler parentScreen;

}

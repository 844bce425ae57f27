/*
 * Options screen that lays option widgets out in a two-column grid, with a done button beneath it.
 * Clicking an option steps its value and relabels the button. Done saves the settings and reopens
 * the parent screen, and the scale option lays the screen out again. Rendering draws the
 * background, the title and the widgets, then hover tooltips.
 */
package unnamed;

import java.util.List;

public final class SubOptionsScreen202 extends GuiScreenHandler {

	private TooltipRenderer helper;
	private BlockPushBehavior font;
	private String title;
	private OrbitingRenderer renderHelper;
	private CacheHolder randomSource;
	private GameOptions gameRenderer;
	private GuiScreenHandler parent;
	/**
	 * Array order fixes grid position: index i goes to column i % 2 and row i / 2, so these 15
	 * entries fill 8 rows, the last holding one widget.
	 */
	private static OptionType[] guiOptions = new OptionType[] { OptionType.SINGLE_PLAYER, OptionType.MULTI_PLAYER, OptionType.OPTIONS,
			OptionType.SCALE, OptionType.LANGUAGE, OptionType.QUIT, OptionType.CONFIG, OptionType.ACHIEVEMENTS, OptionType.STATS,
			OptionType.ABOUT, OptionType.SCREENSHOT, OptionType.BACK, OptionType.DONE, OptionType.EXTRA, OptionType.HELP };

	@Override
	public final void onWidgetAdded(MenuButton guiButton) {
		if (guiButton.enabled) {
			// Option widgets use their ordinal as id, which fromId relies on below; 200 is
			// reserved for done.
			if (guiButton.buttonId < 200 && guiButton instanceof OptionButton) {
				OptionButton optionButton = (OptionButton) guiButton;
				gameRenderer.setOptionValue(optionButton.option, 1);
				guiButton.displayString = gameRenderer.getDisplayString(OptionType.fromId(guiButton.buttonId));
			}
			// Button 200 is the "done" button: save and return to the parent screen
			if (guiButton.buttonId == 200) {
				game.settings.saveOptions();
				game.setActiveScreen(parent);
			}
			// The scale option lays the screen out again at the scaled
			// resolution.
			if (guiButton.buttonId == OptionType.SCALE.ordinal()) {
				ZoomScaler scaledResolution = new ZoomScaler(game, game.width, game.height);
				setWorldAndResolution(game, scaledResolution.width, scaledResolution.height);
			}
		}
	}

	@Override
	public final void initWidgets() {
		title = UpdateInfo.translate(StringTable3.strings[35], new Object[0]);
		// Clearing first keeps a repeated layout from stacking duplicate widgets.
		widgets.clear();
		for (int i = 0; i < guiOptions.length; i++) {
			OptionType option = guiOptions[i];
			// With width 320, column 0 sits at x 5 and column 1 at x 165.
			int xPos = (width / 2 - 155) + i % 2 * 160;
			// With height 240, row 0 sits at y 28 and each later row 21 lower.
			int yPos = height / 6 + 21 * (i / 2) - 12;
			if (!option.isFloat) {
				widgets.add(new OptionButton(option.ordinal(), xPos, yPos, option, gameRenderer.getDisplayString(option)));
			} else {
				widgets.add(new SlotGroupPanel(option.ordinal(), xPos, yPos, option));
			}
		}
		// The last option row is at height / 6 + 135, so the centred 200-wide done button sits 44
		// below it.
		widgets.add(new MenuButton(200, width / 2 - 100, height / 6 + 168 + 11, UpdateInfo.translate(LocalizedStrings.strings[821], new Object[0])));
	}

	public SubOptionsScreen202(GuiScreenHandler guiScreen, GameOptions gameSettings) {
		helper = new TooltipRenderer(this, new ListItemProvider());
		parent = guiScreen;
		gameRenderer = gameSettings;
	}

	@Override
	public final void renderWidgets(int par1, int par2, float par3) {
		redrawScreen();
		drawCenteredString(fontRenderer, title, width / 2, 15, 0xffffff);
		super.renderWidgets(par1, par2, par3);
		// Tooltips come after the widgets so they draw over them.
		helper.onHover(par1, par2, widgets);
	}
}

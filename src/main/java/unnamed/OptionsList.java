/*
 * Settings screen showing two options in a two-column grid, plus a button with id 200 that returns
 * to the parent screen. Option buttons use the option's ordinal as id, and the click handler
 * relies on that to toggle the option and refresh its label.
 */
package unnamed;

public final class OptionsList extends DepthClearScreen {
/**
 * Array order sets grid position: index 0 fills the left column, index 1 the right.
 */
private static OptionType[] OPTION_SLOTS = new OptionType[] {OptionType.MAX_FPS, OptionType.GRAPHICS_LEVEL};
private GameOptions options;
private GuiScreenHandler parentScreen;
private LengthCounter renderer4;
private Diagnostics layout;
private String title;
private Angles translator;

public OptionsList(GuiScreenHandler parentScreen, GameOptions options) {
	this.title = LiteralStrings.strings_unnamed11[115];
	this.parentScreen = parentScreen;
	this.options = options;
}

@Override
public final void initWidgets() {
	this.title = Angles.translate(StringTable.strings[559]);
	int i = 0;

	for(int ptr = 0; ptr < OPTION_SLOTS.length; ++ptr) {
		OptionType option = OPTION_SLOTS[ptr];
		if (option.isFloat) {
			float value;
			// A negative value is replaced with 10001 before mapping.
			if ((value = this.options.getFloatValue(option)) < 0.0F) {
				value = 10001.0F;
			}

            // Slider fraction is (value−50)/9951, so 50 maps to 0 and 10001 to 1. Column is i%2
            // and row is i>>1: i=1 gives x = width/2+5 on row 0.
            this.widgets.add(new OptionSlider(option.ordinal(), this.width / 2 - 155 + i % 2 * 160, this.height / 6 + 24 * (i >> 1), option, (value - 50.0F) / 9951.0F, this.options));
		} else {
            OptionButton button = new OptionButton(option.ordinal(), this.width / 2 - 155 + i % 2 * 160, this.height / 6 + 24 * (i >> 1), option, this.options.getDisplayString(option));
            this.widgets.add(button);
		}

		++i;
	}

	// Offset 168 equals 24*7, placing this button where grid row 7 would fall.
	this.widgets.add(new MenuButton(200, this.width / 2 - 100, this.height / 6 + 168, Angles.translate(StringTable2.strings[821])));
}

@Override
public final void renderWidgets(int mouseX, int mouseY, float partialTicks) {
	// Depth is cleared and the background redrawn before the title and widgets, so they draw on
	// top.
	super.clearDepthBuffer();
	this.redrawScreen();
   this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 20, 16777215);
   super.renderWidgets(mouseX, mouseY, partialTicks);
}

@Override
public final void onWidgetAdded(MenuButton button) {
	if (button.enabled) {
		// Ids under 100 are option ordinals; 200 is the back button.
		if (button.buttonId < 100 && button instanceof OptionButton) {
			OptionButton optionButton = (OptionButton)button;
			this.options.toggle(optionButton.option);
			// Label lookup converts the id back to an option, which works only while id equals
			// ordinal.
			button.displayString = this.options.getDisplayString(OptionType.fromId(button.buttonId));
		}

		if (button.buttonId == 200) {
			this.game.setActiveScreen(this.parentScreen);
		}

	}
}
}

/*
 * Options screen with a two-column grid of option controls, a captioned gap, a one-entry second
 * section and a done button, and it handles presses on them. initWidgets stores the title, the
 * caption and the gap row's y in fields that renderWidgets later draws. Button ids are option
 * ordinals, which the press handler uses to map a button back to its option. Id 200 saves and
 * returns to the parent screen.
 */
package unnamed;

public final class SettingsScreen2 extends GuiScreenHandler {
    private static OptionType[] optionValues = new OptionType[] {
        OptionType.TOGGLE,
        OptionType.SLIDER,
        OptionType.TEXT,
        OptionType.CYCLE,
        OptionType.BUTTON,
        OptionType.LABEL,
        OptionType.SPACER,
        OptionType.HEADER,
        OptionType.FOOTER
    };
    private static OptionType[] footerValues = new OptionType[] {
        OptionType.SELECTOR
    };

    private GuiScreenHandler parentScreen;
    private MenuOverlayScreen optionsRef;
    private GameOptions settings;
    private String titleText;
    private String doneText;
    private int buttonY;
    private GameSettings gameSettings;
    private Palette footerButtons;
    private ConfigException buttonFactory;

    public SettingsScreen2(GuiScreenHandler parentScreen, GameOptions settings) {
        this.parentScreen = parentScreen;
        this.settings = settings;
    }

    @Override
    public final void initWidgets() {
        // Slot n goes to column n%2 (x offset 0 or 160) and row n>>1, with rows 24 px apart
        // starting at height/6.
        int optionNum = 0;
        this.titleText = UpdateInfo.translate(LiteralStrings.literals[856], new Object[0]);
        this.doneText = UpdateInfo.translate(LiteralStrings.literals[857], new Object[0]);
        for (OptionType option : optionValues) {
            // Float options get a slider, and all others get a button labelled from the current
            // settings.
            if (option.isFloat) {
                this.widgets.add(new SliderButton2(option.ordinal(), this.width / 2 - 155 + optionNum % 2 * 160, this.height / 6 + 24 * (optionNum >> 1), option));
            } else {
                this.widgets.add(new OptionButton(option.ordinal(), this.width / 2 - 155 + optionNum % 2 * 160, this.height / 6 + 24 * (optionNum >> 1), option, this.settings.getDisplayString(option)));
            }
            ++optionNum;
        }

        // Nine main options fill slots 0 to 8, so the count rounds up to 10 to put the caption on
        // a fresh row. buttonY becomes height/6 + 120, and the slot count jumps to 12, so the
        // footer option lands at y = height/6 + 144, above the done button at +168.
        if (optionNum % 2 == 1) {
            ++optionNum;
        }

        this.buttonY = this.height / 6 + 24 * (optionNum >> 1);
        optionNum += 2;

        for (OptionType option : footerValues) {
            if (option.isFloat) {
                this.widgets.add(new SliderButton2(option.ordinal(), this.width / 2 - 155 + optionNum % 2 * 160, this.height / 6 + 24 * (optionNum >> 1), option));
            } else {
                this.widgets.add(new OptionButton(option.ordinal(), this.width / 2 - 155 + optionNum % 2 * 160, this.height / 6 + 24 * (optionNum >> 1), option, this.settings.getDisplayString(option)));
            }
            ++optionNum;
        }

        this.widgets.add(new MenuButton(200, this.width / 2 - 100, this.height / 6 + 168, UpdateInfo.translate(StringTable2.values[821], new Object[0])));
    }

    @Override
    public final void onWidgetAdded(MenuButton menuButton) {
        if (menuButton.enabled) {
            // Ids below 100 are options. Pressing one calls setOptionValue with 1, and the label
            // is then re-read through OptionType.fromId on the button id.
            if (menuButton.buttonId < 100 && menuButton instanceof OptionButton) {
                OptionButton optionButton = (OptionButton) menuButton;
                this.settings.setOptionValue(optionButton.option, 1);
                menuButton.displayString = this.settings.getDisplayString(OptionType.fromId(menuButton.buttonId));
            }

            // Id 200 is the done button. It saves the options before returning to the
            // parent screen.
            if (menuButton.buttonId == 200) {
                this.game.settings.saveOptions();
                this.game.displayGuiScreen(this.parentScreen);
            }
        }
    }

    @Override
    public final void renderWidgets(int mouseX, int mouseY, float partialTicks) {
        // Draws the background first, then the title and the caption 7 px below buttonY, with the
        // widgets last so they draw over the text.
        this.redrawScreen();
        this.drawCenteredString(this.fontRenderer, this.titleText, this.width / 2, 20, 16777215);
        this.drawCenteredString(this.fontRenderer, this.doneText, this.width / 2, this.buttonY + 7, 16777215);
        super.renderWidgets(mouseX, mouseY, partialTicks);
    }
}

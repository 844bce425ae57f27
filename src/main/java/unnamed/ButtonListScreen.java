/*
 * Shows a screen of eight option buttons in two columns, in buttonOrder order, plus a button with
 * id 200 that returns to the screen it was opened from. Each option button's id is its option's
 * ordinal. A click maps back to the option through OptionType.fromId, applies the change to the
 * shared options object and rewrites that button's label.
 */
package unnamed;

import java.util.List;

public final class ButtonListScreen extends DepthClearScreen
{
    private GameOptions labelProvider;
    private GuiScreenHandler parentScreen;
    private int scrollOffset;
    private ValueKind buttonLayout;
    private String title = ElementStrings.strings[656];
    private GameClient fontRenderer2;
    private static OptionType[] buttonOrder = {
        OptionType.OPTION_1, OptionType.OPTION_2, OptionType.OPTION_3, OptionType.OPTION_4,
        OptionType.OPTION_5, OptionType.OPTION_6, OptionType.OPTION_7, OptionType.OPTION_8
    };

    @Override
    public final void onWidgetAdded(MenuButton menuScreenButton)
    {
        // Ids below 100 are option buttons. The return button's id of 200 is handled separately
        // below.
        if (menuScreenButton.buttonId < 100)
        {
            if (menuScreenButton instanceof OptionButton)
            {
                OptionButton optionButton = (OptionButton)menuScreenButton;

                labelProvider.applyOptionChange(optionButton.option);

                String optionLabel = LocalizedStrings.strings[29];
                // Only the third, fourth and fifth options can get the alternate prefix, and only
                // while the options are not locked and canChange allows that option.
                boolean highlightOption = (menuScreenButton.buttonId == OptionType.OPTION_3.ordinal() || menuScreenButton.buttonId == OptionType.OPTION_4.ordinal() || menuScreenButton.buttonId == OptionType.OPTION_5.ordinal())
                                              && !labelProvider.locked && labelProvider.canChange(OptionType.fromId(menuScreenButton.buttonId));

                if (highlightOption)
                {
                    optionLabel = ApiStrings.strings[523];
                }

                menuScreenButton.displayString = optionLabel + labelProvider.getTranslatedValue(OptionType.fromId(menuScreenButton.buttonId));
            }
        }

        if (menuScreenButton.buttonId == 200)
        {
            super.game.displayScreen(parentScreen);
        }
    }

    public ButtonListScreen(GuiScreenHandler guiscreen, GameClient gamesettings)
    {
        parentScreen = guiscreen;
        labelProvider = gamesettings.getGameOptions();
    }

    @Override
    public final void initWidgets()
    {
        title = Angles.translate(ApiStrings.strings[921]);
        // The two columns start 155 left of centre and sit 160 apart.
        int buttonLeft = super.width / 2 - 155;

        int buttonIndex = 0;

        for (int buttonGridIndex = 0; buttonGridIndex < buttonOrder.length; ++buttonGridIndex)
        {
            OptionType key = buttonOrder[buttonGridIndex];
            final String optionText;
            optionText = labelProvider.getTranslatedValue(key);
            boolean locked = (key == OptionType.OPTION_3 || key == OptionType.OPTION_4 || key == OptionType.OPTION_5)
                                 && !labelProvider.locked && labelProvider.canChange(key);
            final String buttonName;
            buttonName = locked ? ApiStrings.strings[523] + optionText : optionText;
            // Even indices go in the left column and odd ones in the right, with one row per pair
            // and rows 24 apart. With width 320, index 3 lands at x 165, y height/6+24. The eight
            // buttons fill four rows, ending above the return button at height/6+168.
            super.widgets.add(new OptionButton(key.ordinal(), buttonLeft + buttonIndex % 2 * 160, super.height / 6 + 24 * (buttonIndex >> 1), key, buttonName));
            ++buttonIndex;
        }

        super.widgets.add(new MenuButton(200, super.width / 2 - 100, super.height / 6 + 168, Angles.translate(LocalizedStrings.strings[821])));
    }

    @Override
    public final void renderWidgets(int mouseX, int mouseY, float partialTicks)
    {
        // The background is drawn first so that the title and the widgets drawn by the superclass
        // end up on top of it.
        super.clearDepthBuffer();
        super.redrawScreen();
        drawCenteredString(super.fontRenderer, title, super.width / 2, 20, 0xffffff);
        super.renderWidgets(mouseX, mouseY, partialTicks);
    }
}

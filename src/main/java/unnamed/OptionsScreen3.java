/*
 * Builds and handles a settings screen with eight option toggles in a two-column grid, four
 * buttons that open sub-screens and one that returns to the parent. Toggles write straight into
 * the GameOptions held in fontRenderer7 and re-read their labels from it. Sub-screens get this
 * screen and the GameClient so they can come back here.
 */
package unnamed;

public final class OptionsScreen3 extends DepthClearScreen
{
    private static OptionType[] buttonTypes;
 
    private String title;
 
    private GameOptions fontRenderer7;

    private GameClient parentScreen;

    private ClassHandle textRenderer;

    private AnimatedPoseModel sceneTree;

    private GuiScreenHandler parent;

    public OptionsScreen3(GameClient game)
    {
        // The title is replaced by a translated string each time initWidgets runs.
        this.title = ApiStrings.strings[918];
        this.parentScreen = game;
        this.fontRenderer7 = game.getGameOptions();
    }

    // Opened from the options menu with the settings it edits.
    public OptionsScreen3(GuiScreenHandler parent, GameOptions options)
    {
        this(GameClient.getInstance());
        this.parent = parent;
        // Overrides the options taken from the client by the delegated constructor, so this screen
        // edits the instance it was given.
        this.fontRenderer7 = options;
    }

    @Override
    public final void renderWidgets(int mouseX, int mouseY, float partialTicks)
    {
        super.clearDepthBuffer();
        redrawScreen();
        drawCenteredString(this.fontRenderer, this.title, this.width / 2, 20, 16777215);
        // Widgets are drawn after the background and title so they appear on top.
        super.renderWidgets(mouseX, mouseY, partialTicks);
    }

    @Override
    public final void initWidgets()
    {
        int row = 0;
        buttonTypes = new OptionType[]{OptionType.BUTTON_0, OptionType.BUTTON_1, OptionType.BUTTON_2, OptionType.BUTTON_3, OptionType.BUTTON_4, OptionType.BUTTON_5, OptionType.BUTTON_6, OptionType.BUTTON_7};
        this.title = Angles.translate(ApiStrings.strings[919]);

        // Option buttons are laid out in two columns
        int index;
        for (index = 0; index < buttonTypes.length; ++index)
        {
            OptionType optionType = buttonTypes[index];
            // Even indexes go to the left column and odd to the right, two per row; index 5, for
            // example, lands at x = width/2 + 5, y = height/6 + 48. The option's ordinal becomes
            // the button id, which the click handler uses to find the option again.
            this.widgets.add(new OptionButton(optionType.ordinal(), this.width / 2 - 155 + index % 2 * 160, this.height / 6 + 24 * (row >> 1), optionType, this.fontRenderer7.getDisplayString(optionType)));

            // The button just added is the last element of widgets.
            if (optionType.equals(OptionType.BUTTON_7))
            {
                ((MenuButton)this.widgets.get(this.widgets.size() - 1)).enabled = this.fontRenderer7.fancyGraphics && this.parentScreen.getServer() != null;
            }

            ++row;
        }

        MenuButton videoButton;
        // The fixed buttons start below the last grid row, which sits at height/6 + 72.
        this.widgets.add(videoButton = new MenuButton(101, this.width / 2 - 155, this.height / 6 + 120 - 6, 150, 20, Angles.translate(ApiStrings.strings[920])));
        videoButton.enabled = this.fontRenderer7.vsync && this.parentScreen.getServer() != null;
        this.widgets.add(new MenuButton(103, this.width / 2 + 5, this.height / 6 + 120 - 6, 150, 20, Angles.translate(ApiStrings.strings[921])));
        this.widgets.add(new MenuButton(102, this.width / 2 - 155, this.height / 6 + 144 - 6, 150, 20, Angles.translate(ApiStrings.strings[922])));
        this.widgets.add(new MenuButton(100, this.width / 2 + 5, this.height / 6 + 144 - 6, 150, 20, Angles.translate(ApiStrings.strings[923])));
        this.widgets.add(new MenuButton(200, this.width / 2 - 100, this.height / 6 + 168, Angles.translate(ApiStrings.strings[924])));
    }

    @Override
    public final void onWidgetAdded(MenuButton button)
    {
        if (button.enabled)
        {
            // Fixed buttons use ids 100 to 103 and 200, so this test together with the type check
            // picks out the option toggles.
            if (button.buttonId < 100 && button instanceof OptionButton)
            {
                OptionButton optionButton = (OptionButton)button;
                // The label is rebuilt after the toggle so it shows the new value.
                this.fontRenderer7.toggle(optionButton.option);
                optionButton.displayString = this.fontRenderer7.getDisplayString(OptionType.getValue(button.buttonId));
            }

            if (button.buttonId == 103)
            {
                this.game.displayScreen(new ButtonListScreen(this, this.parentScreen));
            }

            if (button.buttonId == 102)
            {
                this.game.displayScreen(new OptionsScreen7(this, this.parentScreen));
            }

            if (button.buttonId == 101)
            {
                this.game.displayScreen(new OptionsMenu(this, this.parentScreen));
            }

            if (button.buttonId == 100)
            {
                this.game.displayScreen(new StatusScreen(this, this.parentScreen));
            }

            if (button.buttonId == 200)
            {
                // Hands control back to the screen passed into the second constructor.
                this.game.displayScreen(this.parent);
            }
        }
    }
}

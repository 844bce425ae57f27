/*
 * Builds and runs a settings menu made of three parts: a two-column grid of option controls taken
 * from buttonTypes, six buttons that open further settings screens, and a Done button that returns
 * to the screen passed in as client. Both click callbacks lead into handleButton. For option
 * controls it writes the change into the shared GameOptions and refreshes the control's label.
 * Before any screen switch it saves the options. The sub-screens receive this screen as their
 * parent and the same GameOptions object, so edits made there show here too. A change to guiScale
 * re-sizes the screen to the new scaled resolution.
 */
package unnamed;

import java.util.List;

public final class OptionsScreen6 extends WidgetContainer {
    /**
     * Screen shown again when the Done button (id 200) is pressed.
     */
    private GuiScreenHandler client;
    /**
     * Placeholder until initWidgets replaces it with the translated title.
     */
    private String title = LangKeys.stringTable[316];
    private IndexedCursor buttonList;
    /**
     * Order sets each control's grid position: index i goes to column i % 2 and row i / 2, so
     * these twelve entries fill six rows, and a null entry would leave an empty slot. Each
     * control's id is its type's ordinal, and handleButton relies on those ids being below 200.
     */
    private static OptionType[] buttonTypes = new OptionType[] {
            OptionType.ROW1_LEFT,
            OptionType.ROW1_RIGHT,
            OptionType.ROW2_LEFT,
            OptionType.ROW2_RIGHT,
            OptionType.ROW3_LEFT,
            OptionType.ROW3_RIGHT,
            OptionType.ROW4_LEFT,
            OptionType.ROW4_RIGHT,
            OptionType.ROW5_LEFT,
            OptionType.ROW5_RIGHT,
            OptionType.ROW6_LEFT,
            OptionType.ROW6_RIGHT };
    /**
     * Settings object that option controls write to and that is handed on to every sub-screen; its
     * guiScale is read to detect scale changes.
     */
    private GameOptions buttonHandler;
    private TooltipRenderer buttonRenderer = new TooltipRenderer(this, new ListItemProvider());

    /**
     * Gives the ROW4_LEFT control a second step direction by calling handleButton with -1, while
     * onWidgetAdded steps every control by +1.
     */
    @Override
    public final void onElementClicked(MenuButton button) {
        // This option can also be stepped backwards
        if (button.buttonId == OptionType.ROW4_LEFT.ordinal()) {
            this.handleButton(button, -1);
        }

    }

    @Override
    public final void initWidgets() {
        this.title = UpdateInfo.translate(LangKeys.stringTable[317], new Object[0]);
        // Clearing first keeps a repeated call from stacking duplicate controls.
        this.widgets.clear();

        for (int i = 0; i < buttonTypes.length; i++) {
            OptionType buttonType;
            if ((buttonType = buttonTypes[i]) != null) {
                // Columns are 160 px apart, starting 155 px left of centre; for width 320, i = 3
                // gives x = 160 - 155 + 160 = 165.
                int x = this.width / 2 - 155 + i % 2 * 160;
                // Rows are 21 px apart; for height 240, i = 3 gives y = 40 + 21 - 12 = 49.
                int y = this.height / 6 + 21 * (i / 2) - 12;
                OptionType current;
                // Float options get a SlotGroupPanel, and all others get an OptionButton labelled
                // with the current value from buttonHandler.
                if ((current = buttonType).isFloat) {
                    List list = this.widgets;
                    current = buttonType;
                    list.add(new SlotGroupPanel(buttonType.ordinal(), x, y, buttonType));
                } else {
                    List list = this.widgets;
                    current = buttonType;
                    list.add(new OptionButton(buttonType.ordinal(), x, y, buttonType,
                            this.buttonHandler.getDisplayString(buttonType)));
                }
            }
        }

        // Starts the navigation rows right below the grid; buttonTypes.length / 2 = 6 rows, so
        // height 240 gives 40 + 126 - 12 = 154.
        int i = this.height / 6 + 21 * (buttonTypes.length / 2) - 12;
        int leftX = this.width / 2 - 155;
        this.widgets
                .add(new OptionButton(231, leftX, i, LanguageLoader.translate(LangKeys.stringTable[318])));
        int i2 = this.width / 2 - 155 + 160;
        this.widgets
                .add(new OptionButton(202, i2, i, LanguageLoader.translate(LangKeys.stringTable[319])));
        i += 21;
        i2 = this.width / 2 - 155;
        this.widgets
                .add(new OptionButton(201, i2, i, LanguageLoader.translate(LangKeys.stringTable[320])));
        i2 = this.width / 2 - 155 + 160;
        this.widgets
                .add(new OptionButton(212, i2, i, LanguageLoader.translate(LangKeys.stringTable[321])));
        i += 21;
        i2 = this.width / 2 - 155;
        this.widgets
                .add(new OptionButton(211, i2, i, LanguageLoader.translate(LangKeys.stringTable[322])));
        i2 = this.width / 2 - 155 + 160;
        this.widgets
                .add(new OptionButton(222, i2, i, LanguageLoader.translate(LangKeys.stringTable[323])));
        // Done sits at height / 6 + 179, an offset that does not depend on the grid size.
        this.widgets.add(new MenuButton(200, this.width / 2 - 100, this.height / 6 + 168 + 11,
                UpdateInfo.translate(LocalizedStrings.strings[821], new Object[0])));

    }

    @Override
    public final void onWidgetAdded(MenuButton button) {
        // Passes the control to handleButton with a step of +1.
        this.handleButton(button, 1);
    }

    public OptionsScreen6(GuiScreenHandler guiClient, GameOptions settings) {
        this.client = guiClient;
        this.buttonHandler = settings;
    }

    @Override
    public final void renderWidgets(int mouseX, int mouseY, float partialTicks) {
        this.redrawScreen();
        this.drawCenteredString(fontRenderer, this.title, this.width / 2, 15, 16777215);
        // The footer label defaults to the ClientStatus text; each matching check below overwrites
        // it, so the last match wins.
        String label = ClientStatus.getFooterText();
        String variant;
        if ((variant = StringTable5.stringTable[432]).equals(LangKeys.stringTable[330])) {
            label = LangKeys.stringTable[331];
        }

        if (variant.equals(StringTable5.stringTable[432])) {
            label = LangKeys.stringTable[332];
        }

        if (variant.equals(ApiStrings.strings[261])) {
            label = LangKeys.stringTable[333];
        }

        drawString(fontRenderer, label, 2, this.height - 10, 8421504);
        String rightText = LocalizedStrings.strings[67];
        int rightWidth = fontRenderer.getStringWidth(rightText);
        // Right-aligns the text with a 2 px margin; width 320 and a 50 px wide string give x =
        // 268.
        this.drawString(fontRenderer, rightText, this.width - rightWidth - 2, this.height - 10,
                8421504);
        super.renderWidgets(mouseX, mouseY, partialTicks);
        // Tooltips are drawn after the widgets so they appear on top of them.
        this.buttonRenderer.drawTooltips(mouseX, mouseY, this.widgets);
    }

    public static int getButtonWidth(MenuButton button) {
        return button.width;
    }

    public static int getButtonHeight(MenuButton button) {
        return button.height;
    }

    /**
     * Applies one click, where i is the step passed to setOptionValue for option controls.
     * Disabled buttons and the ROW5_RIGHT control are ignored entirely. Ids below 200 are option
     * controls, and ids 200 and up are navigation buttons.
     */
    private void handleButton(MenuButton button, int i) {
        if (button.enabled) {
            if (button.buttonId != OptionType.ROW5_RIGHT.ordinal()) {
                // Captured before the change so the scale check below can tell whether this click
                // altered guiScale.
                int beforeId = this.buttonHandler.guiScale;
                OptionButton optionButton;
                if (button.buttonId < 200 && button instanceof OptionButton) {
                    this.buttonHandler
                            .setOptionValue((optionButton = (OptionButton) button).option, i);
                    // Relabels through OptionType.fromId on the button id, which matches the
                    // ordinal used as the id in initWidgets.
                    button.displayString = this.buttonHandler
                            .getDisplayString(OptionType.fromId(button.buttonId));
                }

                // Saves before returning to client; the scale check below still runs afterwards.
                if (button.buttonId == 200) {
                    this.game.settings.saveOptions();
                    this.game.displayScreen(this.client);
                }

                // Rebuild the layout when the scale setting changed
                if (this.buttonHandler.guiScale != beforeId) {
                    ZoomScaler scale = new ZoomScaler(this.game, this.game.displayWidth,
                            this.game.displayHeight);
                    ZoomScaler scaledRes;
                    ZoomScaler sameRes = scaledRes = scale;
                    scale = scaledRes;
                    int width1 = scaledRes.width;
                    scaledRes = sameRes;
                    int height1 = sameRes.height;
                    // Uses the scaled width and height from ZoomScaler rather than the raw display
                    // size.
                    this.setWorldAndResolution(this.game, width1, height1);
                }

                // Each navigation button saves the options first, then opens its screen with this
                // screen as parent and the same settings object.
                if (button.buttonId == 201) {
                    this.game.settings.saveOptions();
                    OptionsMenuScreen el = new OptionsMenuScreen(this, this.buttonHandler);
                    this.game.displayScreen(el);
                }

                if (button.buttonId == 202) {
                    this.game.settings.saveOptions();
                    SubOptionsScreen202 el2 = new SubOptionsScreen202(this, this.buttonHandler);
                    this.game.displayScreen(el2);
                }

                if (button.buttonId == 211) {
                    this.game.settings.saveOptions();
                    OptionsScreen9 el3 = new OptionsScreen9(this, this.buttonHandler);
                    this.game.displayScreen(el3);
                }

                if (button.buttonId == 212) {
                    this.game.settings.saveOptions();
                    ButtonListScreen3 el4 = new ButtonListScreen3(this, this.buttonHandler);
                    this.game.displayScreen(el4);
                }

                if (button.buttonId == 222) {
                    this.game.settings.saveOptions();
                    VideoOptionsScreen el5 = new VideoOptionsScreen(this, this.buttonHandler);
                    this.game.displayScreen(el5);
                }

                // Refreshes and reloads ClientStatus first; if it is unavailable or its state is
                // blocked, a message is shown and nothing is saved or opened.
                if (button.buttonId == 231) {
                    ClientStatus.refresh();
                    ClientStatus.reload();
                    if (ClientStatus.isUnavailable()) {
                        ClientStatus.showMessage(
                                LanguageLoader.translate(LangKeys.stringTable[326]),
                                LanguageLoader.translate(LangKeys.stringTable[327]));
                        return;
                    }

                    if (ClientStatus.getState().blocked) {
                        ClientStatus.showMessage(
                                LanguageLoader.translate(LangKeys.stringTable[328]),
                                LanguageLoader.translate(LangKeys.stringTable[329]));
                        return;
                    }

                    this.game.settings.saveOptions();
                    SubOptionsScreen231 el6 = new SubOptionsScreen231(this);
                    this.game.displayScreen(el6);
                    return;
                }
            }

        }
    }
}

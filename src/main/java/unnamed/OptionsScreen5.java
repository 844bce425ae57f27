/*
 * Shows a screen of key bindings and control options, and returns to the parent screen when
 * closed. While selectedButton is non-null, a binding is waiting for input: the next key press or
 * mouse press is stored into it through GameOptions.setKeyBinding, and then the pending state is
 * cleared. The reset button restores every binding to its originalId. Each frame the reset button
 * is enabled only when at least one binding differs from its original.
 */
package unnamed;

public class OptionsScreen5 extends GuiScreenHandler
{
    /**
     * Fixed order of the option widgets that initWidgets lays out, two per row.
     */
    private static OptionType[] options = {OptionType.OPTION_A, OptionType.OPTION_B, OptionType.OPTION_C};
    private FenceBlock fenceBlock;
    private GuiScreenHandler parentScreen;
    public long lastClickTime3;
    private Angles angles;
    private MenuButton actionButton;
    /**
     * Replaced by a translated title when initWidgets runs.
     */
    private String title = ErrorStrings.stringTable[611];
    private SelectionList listWidget;
    private GameOptions optionsManager;

    /**
     * The key binding specified currently
     */
    public RegistryEntry2 selectedButton = null;

    @Override
    public final void handleCharTyped(char typedChar, int keyCode)
    {
        // A pending binding takes the key press, so the superclass never sees it.
        if (selectedButton != null)
        {
            // Key code 1 is not stored as a binding; it clears the binding to 0 instead.
            if (keyCode != 1)
            {
                optionsManager.setKeyBinding(selectedButton, keyCode);
            }
            else
            {
                optionsManager.setKeyBinding(selectedButton, 0);
            }

            selectedButton = null;
            lastClickTime3 = GameClient.getSystemTimeMillis();
            // Called after every binding change, here and in the other handlers.
            RegistryEntry2.rebuildIdMap();
        }
        else
        {
            super.handleCharTyped(typedChar, keyCode);
        }
    }

    public OptionsScreen5(GuiScreenHandler parent, GameOptions settings)
    {
        parentScreen = parent;
        optionsManager = settings;
    }

    @Override
    public final void onWidgetAdded(MenuButton button)
    {
        // Button ids: 200 goes back to the parent screen, 201 resets all bindings, and ids below
        // 100 are option buttons whose id is their OptionType ordinal.
        if (button.buttonId == 200)
        {
            game.setActiveScreen(parentScreen);
        }
        else if (button.buttonId == 201)
        {
            RegistryEntry2[] bindings = game.settings.keyBindings;
            int count = bindings.length;

            for (int index = 0; index < count; ++index)
            {
                RegistryEntry2 binding = bindings[index];
                binding.setNumericId(binding.originalId);
            }

            RegistryEntry2.rebuildIdMap();
        }
        else if (button.buttonId < 100 && button instanceof OptionButton)
        {
            OptionButton optionButton = (OptionButton)button;
            optionsManager.toggle(optionButton.option);
            // Relies on the id being the ordinal, as set in initWidgets.
            button.displayString = optionsManager.getDisplayString(OptionType.fromId(button.buttonId));
        }
    }

    @Override
    public final void renderWidgets(int mouseX, int mouseY, float partialTicks)
    {
        redrawScreen();
        listWidget.drawScreen(mouseX, mouseY);
        drawCenteredString(fontRenderer, title, width / 2, 8, 16777215);
        // The scan stops at the first changed binding; if every id matches its originalId, the
        // reset button is disabled.
        boolean allDefault = true;
        RegistryEntry2[] bindings = optionsManager.keyBindings;
        int count = bindings.length;

        for (int index = 0; index < count; ++index)
        {
            RegistryEntry2 binding = bindings[index];

            if (binding.id != binding.originalId)
            {
                allDefault = false;
                break;
            }
        }

        actionButton.enabled = !allDefault;
        super.renderWidgets(mouseX, mouseY, partialTicks);
    }

    @Override
    public final void releaseWidgetPress(int mouseX, int mouseY, int mouseButton)
    {
        // Only left-button releases reach the list.
        if (mouseButton == 0)
        {
            listWidget.broadcastChange(mouseX, mouseY, mouseButton);
        }

        super.releaseWidgetPress(mouseX, mouseY, mouseButton);
    }

    @Override
    public final void handleMousePress(int mouseX, int mouseY, int mouseButton)
    {
        if (selectedButton != null)
        {
            // Mouse buttons are stored offset by -100, so button 0 becomes -100 and button 1
            // becomes -99.
            optionsManager.setKeyBinding(selectedButton, mouseButton - 100);
            selectedButton = null;
            RegistryEntry2.rebuildIdMap();
        }
        else if (mouseButton != 0 || !listWidget.tryPlaceAt(mouseX, mouseY, mouseButton))
        {
            super.handleMousePress(mouseX, mouseY, mouseButton);
        }
    }

    @Override
    public final void initWidgets()
    {
        listWidget = new SelectionList(this, game);
        // Two 150-wide buttons sit 29 pixels above the bottom edge, 160 pixels apart.
        widgets.add(new MenuButton(200, width / 2 - 155, height - 29, 150, 20, UpdateInfo.translate(LocalizedStrings.stringTable[821], new Object[0])));
        widgets.add(actionButton = new MenuButton(201, width / 2 - 155 + 160, height - 29, 150, 20, UpdateInfo.translate(StringConstants.stringTable[532], new Object[0])));
        title = UpdateInfo.translate(StringConstants.stringTable[533], new Object[0]);
        int position = 0;
        OptionType[] controlOptions = options;
        int count = controlOptions.length;

        for (int index = 0; index < count; ++index)
        {
            OptionType option = controlOptions[index];

            // two buttons per row
            if (option.isFloat)
            {
                // position % 2 picks the column and position >> 1 the row, 24 pixels apart; for
                // example, position 3 gives the right column at y = 42. Float options get a
                // slider, and the others get a button showing their current value.
                widgets.add(new SliderButton2(option.ordinal(), width / 2 - 155 + position % 2 * 160, 18 + 24 * (position >> 1), option));
            }
            else
            {
                widgets.add(new OptionButton(option.ordinal(), width / 2 - 155 + position % 2 * 160, 18 + 24 * (position >> 1), option, optionsManager.getDisplayString(option)));
            }

            ++position;
        }
    }
}

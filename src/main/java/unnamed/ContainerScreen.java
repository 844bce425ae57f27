/*
 * Shows a settings screen with an option button (id 100), a button (id 6) that returns to the
 * parent screen, and a LanguageList that takes every other button. initWidgets creates the buttons
 * and the list, so it has to run before renderWidgets or onWidgetAdded use clickHandler. A click
 * on id 100 steps the option once, refreshes its label and lays the screen out again. The static
 * getters hand the private fields to code outside the class.
 */
package unnamed;

public class ContainerScreen extends GuiScreenHandler
{

    public ContainerScreen(GuiScreenHandler parent, GameOptions settings, ServiceRegistry registry)
    {
        parentScreen = parent;
        fontRenderer6 = settings;
        minecraft = registry;
    }

    @Override
    public void initWidgets()
    {
        // Both buttons share a row 38 pixels above the bottom. The left one starts 155 left of
        // centre and the right one 160 further on, so at width 320 they sit at x 5 and 165.
        widgets.add(actionButton = new OptionButton(100, width / 2 - 155, height - 38, OptionType.option, fontRenderer6.getDisplayString(OptionType.option)));
        widgets.add(closeButton = new OptionButton(6, (width / 2 - 155) + 160, height - 38, UpdateInfo.translate(StringTable2.stringTable[821], new Object[0])));
        clickHandler = new LanguageList(this);
        // Ids 7 and 8 have no case below, so their clicks fall to the default branch and reach
        // this list.
        clickHandler.registerScrollButtons(7, 8);
    }

    @Override
    public void onWidgetAdded(MenuButton button)
    {
        if (!button.enabled)
        {
            return;
        }

        switch (button.buttonId)
        {
            case 100: 
            // An id 100 button of another type does nothing and is not passed on to the list.
            if (!(button instanceof OptionButton))
            {
                break;
            }
            OptionButton optionButton = (OptionButton)button;
            fontRenderer6.setOptionValue(optionButton.option, 1);
            button.displayString = fontRenderer6.getDisplayString(OptionType.option);
            // lay the screen out again for the current display size
            ZoomScaler scaler = new ZoomScaler(game, game.displayWidth, game.displayHeight);
            int scaledWidth = scaler.width;
            int scaledHeight = scaler.height;
            setWorldAndResolution(game, scaledWidth, scaledHeight);
            return;

            case 5: 
            // Id 5 is dropped here rather than sent to the list.
            break;

            case 6: 
            game.displayGuiScreen(parentScreen);
            return;

            default: 
            clickHandler.handleButton(button);
            break;
        }
    }

    @Override
    public void renderWidgets(int mouseX, int mouseY, float partialTicks)
    {
        // The list is drawn first, so the title, footer text and buttons drawn after it land on
        // top.
        clickHandler.drawScreen(mouseX, mouseY);
        drawCenteredString(fontRenderer, UpdateInfo.translate(FallbackStrings.stringTable[792], new Object[0]), width / 2, 16, 0xffffff);
        drawCenteredString(fontRenderer, (new StringBuilder()).append(StringTable2.stringTable[578]).append(UpdateInfo.translate(ErrorStrings.stringTable[862], new Object[0])).append(StringTable2.stringTable[23]).toString(), width / 2, height - 56, 0x808080);
        super.renderWidgets(mouseX, mouseY, partialTicks);
    }

    public static ServiceRegistry getMinecraft(ContainerScreen screen)
    {
        return screen.minecraft;
    }

    public static OptionButton getCloseButton(ContainerScreen screen)
    {
        return screen.closeButton;
    }

    public static OptionButton getActionButton(ContainerScreen screen)
    {
        return screen.actionButton;
    }

    public static GameOptions getFontRenderer6(ContainerScreen screen)
    {
        return screen.fontRenderer6;
    }

    private GuiScreenHandler parentScreen;
    private OptionButton closeButton;
    private LanguageList clickHandler;
    private GameOptions fontRenderer6;
    private ServiceRegistry minecraft;
    private OptionButton actionButton;
}

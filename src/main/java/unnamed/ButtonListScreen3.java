/*
 * Options screen that lays out a fixed list of option types in a two-column grid, adding one
 * widget per option and a done button with id 200 below them. Options whose isFloat flag is false
 * get an OptionButton labelled by the settings object, and the others get a SlotGroupPanel. Each
 * frame it redraws the background and centered title, draws the widgets, and then passes the mouse
 * position to the tooltip helper. A click on an option button advances that option and relabels
 * the button. The done button saves the game settings and returns to the parent screen.
 */
package unnamed;

public final class ButtonListScreen3 extends GuiScreenHandler {
    private GuiScreenHandler parent;
    private String title;
    private GameOptions renderer;
    private CaptureRegionProvider regionProvider;
    private TooltipRenderer layout;
    private GuiState state;
    /**
     * Options in display order, filled once by the static initializer; an option's index here
     * fixes its grid cell.
     */
    private static OptionType[] background;
    
    @Override
    public final void renderWidgets(final int mouseX, final int mouseY, final float partialTicks) {
        this.redrawScreen();
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 15, 16777215);
        super.renderWidgets(mouseX, mouseY, partialTicks);
        // Tooltip handling runs after the widgets are drawn and uses the current widget list.
        this.layout.onHover(mouseX, mouseY, this.widgets);
    }
    
    public ButtonListScreen3(final GuiScreenHandler parentScreen, final GameOptions renderer) {
        this.layout = new TooltipRenderer(this, new ListItemProvider());
        this.parent = parentScreen;
        this.renderer = renderer;
    }
    
    @Override
    public final void initWidgets() {
        // The title is translated again each time the widgets are rebuilt.
        this.title = UpdateInfo.translate(LocalizedStrings.translate[174], new Object[0]);
        // The widget list is cleared first, so calling this again, for example after a resize,
        // does not stack duplicate widgets.
        this.widgets.clear();
        for (int i = 0; i < ButtonListScreen3.background.length; ++i) {
            final OptionType item = ButtonListScreen3.background[i];
            // Even indices go in the left column and odd in the right; for i = 3, x = width/2 + 5
            // and y = height/6 + 21 - 12 = height/6 + 9.
            final int x = this.width / 2 - 155 + i % 2 * 160;
            final int y = this.height / 6 + 21 * (i / 2) - 12;
            if (!item.isFloat) {
                // The option's ordinal serves as the button id, and the click handler turns it
                // back into an option with OptionType.fromId.
                this.widgets.add(new OptionButton(item.ordinal(), x, y, item, this.renderer.getDisplayString(item)));
            }
            else {
                this.widgets.add(new SlotGroupPanel(item.ordinal(), x, y, item));
            }
        }
        this.widgets.add(new MenuButton(200, this.width / 2 - 100, this.height / 6 + 168 + 11, UpdateInfo.translate(FallbackStrings.translate[821], new Object[0])));
    }
    
    @Override
    public final void onWidgetAdded(final MenuButton button) {
        if (button.enabled) {
            if (button.buttonId < 200 && button instanceof OptionButton) {
                // Steps the option by 1 in the settings object, then reads the label again so the
                // button shows the new value.
                this.renderer.setOptionValue(((OptionButton)button).option, 1);
                button.displayString = this.renderer.getDisplayString(OptionType.fromId(button.buttonId));
            }
            if (button.buttonId == 200) {
                this.game.gameSettings.saveOptions();
                this.game.displayScreen(this.parent);
            }
        }
    }
    
    private static OptionType[] background() {
        return new OptionType[] { OptionType.SMOOTH_FONTS, OptionType.OCCLUSION, OptionType.FAST_MATH, OptionType.CHUNK_UPDATES, OptionType.DYNAMIC_UPDATES, OptionType.CHUNK_LOADING, OptionType.LOW_RESOURCES, OptionType.LOD_QUALITY, OptionType.ANTIALIASING };
    }
    
    static {
        ButtonListScreen3.background = background();
    }
}

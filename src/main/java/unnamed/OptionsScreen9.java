/*
 * Builds a screen of animation and particle option controls laid out two per row, plus buttons
 * that turn all animations on (id 210) or off (id 211), and a done button (id 200) that saves
 * settings and returns to parentGui. Option controls use the option's ordinal as their id, which
 * the click handler relies on to map a button back to its option. After handling any enabled
 * button, the handler recomputes the scaled size and calls setWorldAndResolution.
 */
package unnamed;

public final class OptionsScreen9 extends GuiScreenHandler {

    private ProgressOverlay parentScreen;
    private GameOptions options;
    private static OptionType[] buttonTypes = new OptionType[]{OptionType.ANIMATED_WATER, OptionType.ANIMATED_LAVA, OptionType.ANIMATED_FIRE, OptionType.ANIMATED_PORTAL, OptionType.ANIMATED_REDSTONE, OptionType.ANIMATED_EXPLOSION, OptionType.ANIMATED_FLAME, OptionType.ANIMATED_SMOKE, OptionType.VOID_PARTICLES, OptionType.WATER_PARTICLES, OptionType.RAIN_SPLASH, OptionType.PORTAL_PARTICLES, OptionType.POTION_PARTICLES, OptionType.FIREWORK_PARTICLES, OptionType.DRIPPING_WATER_LAVA, OptionType.ANIMATED_TERRAIN, OptionType.ANIMATED_TEXTURES, OptionType.PARTICLE_LEVEL};
    private LivingEntity minecraft;
    private BlockModelRenderer fontRenderer10;
    private String title;
    private GuiScreenHandler parentGui;

    @Override
    public final void initWidgets() {
        this.title = UpdateInfo.translate(CommonStrings.literals[382], new Object[0]);
        this.widgets.clear();

        // Two columns of option controls
        for(int i = 0; i < buttonTypes.length; ++i) {
            OptionType option = buttonTypes[i];
            // Example: i=3 lands in column 1 at width/2 + 5, row 1 at height/6 + 9; the 18 entries
            // fill nine rows, the last at height/6 + 156, above the bottom buttons at height/6 +
            // 179.
            int x = this.width / 2 - 155 + i % 2 * 160;
            int y = this.height / 6 + 21 * (i / 2) - 12;
            // Boolean options get a toggle control; others get a slider started at the normalized
            // current float value.
            if(option.isBoolean) {
                this.widgets.add(new SlotGroupPanel(option.ordinal(), x, y, option));
            } else {
                this.widgets.add(new OptionSlider(option.ordinal(), x, y, option, option.normalize(this.options.getFloatValue(option)), this.options));
            }
        }

        this.widgets.add(new MenuButton(210, this.width / 2 - 155, this.height / 6 + 168 + 11, 70, 20, LanguageLoader.translate(CommonStrings.literals[383])));
        this.widgets.add(new MenuButton(211, this.width / 2 - 155 + 80, this.height / 6 + 168 + 11, 70, 20, LanguageLoader.translate(CommonStrings.literals[384])));
        this.widgets.add(new OptionButton(200, this.width / 2 + 5, this.height / 6 + 168 + 11, UpdateInfo.translate(LocalizedStrings.entries[821], new Object[0])));
    }

    @Override
    public final void onWidgetAdded(MenuButton button) {
        if(button.enabled) {
            // Ids below 200 are option ordinals, so fromId recovers the option type after toggling
            // to refresh the label.
            if(button.buttonId < 200 && button instanceof OptionButton) {
                OptionButton optionButton;
                this.options.toggle((optionButton = (OptionButton)button).option);
                button.displayString = this.options.getDisplayString(OptionType.fromId(button.buttonId));
            }

            if(button.buttonId == 200) {
                // Settings are saved before switching away; the re-layout below still runs
                // afterward.
                this.game.settings.saveOptions();
                this.game.setActiveScreen(this.parentGui);
            }

            if(button.buttonId == 210) {
                this.game.settings.setAllAnimations(true);
            }

            if(button.buttonId == 211) {
                this.game.settings.setAllAnimations(false);
            }

            // Re-layout the screen for the current resolution
            ZoomScaler resolution = new ZoomScaler(this.game, this.game.width, this.game.height);
            GameClient display = this.game;
            int scaledWidth = resolution.width;
            this.setWorldAndResolution(display, scaledWidth, resolution.height);
        }
    }

    @Override
    public final void renderWidgets(int mouseX, int mouseY, float partialTicks) {
        this.redrawScreen();
        // The title is centered horizontally at y 15 in white (0xFFFFFF).
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 15, 16777215);
        super.renderWidgets(mouseX, mouseY, partialTicks);
    }

    public OptionsScreen9(GuiScreenHandler parentGui, GameOptions options) {
        this.parentGui = parentGui;
        this.options = options;
    }
}

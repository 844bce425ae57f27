package unnamed;

/**
 * The overlay's theme colour (ClientSettings.theme), which menus blend their highlights towards:
 * the HUD settings panel's accent colour, taken again each time the panel's preset or its custom
 * switch changes (apply).
 */
public final class ThemeColor {
    // The accent colour's default, until the panel applies its own.
    private int rgb = 0xFFFF0000;

    public final void apply() {
        ModuleManager modules = Launcher.getInstance().modules;
        if (modules != null && modules.hudPanel != null) {
            this.rgb = modules.hudPanel.accentColor.getColor();
        }
    }

    public final int getRgb() {
        return this.rgb;
    }
}

package unnamed;

/**
 * The level alert module: while its switch is on, the HUD shows a toast as the experience bar
 * comes within a hair of the next level.
 */
public final class LevelAlert extends Widget2 {
    /** Whether the alert shows; on by default. */
    public final StyleNode enabledSetting;

    public LevelAlert() {
        super(StringTable4.TABLE[194]);
        this.enabledSetting = new StyleNode(this, StringTable4.TABLE[194]).setValue(true, true);
    }
}

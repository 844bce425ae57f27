/*
 * A settings module, enabled on construction, that builds its labelled style nodes and keeps most
 * of them in static fields for other code to read. Each constructor call replaces the static
 * fields with new nodes. Labels come from fixed string-table slots. isOptionEnabled reports
 * whether the launcher's options module is both enabled and visible.
 */
package unnamed;

public final class SettingsOptions extends ScoreStatistic
{
    public static StyleNode potionTimerSetting;
    public static StyleNode hudVisibleSetting;
    public static StyleNode healthBarSetting;
    public static StyleNode effectListSetting;
    public static StyleNode GeneratorSettings;
    public static StyleNode hotbarSetting;
    public static StyleNode stackedSetting;
    public static StyleNode fallbackSetting;
    public static StyleNode mouseOption;
    public static StyleNode EventBus;
    public static StyleNode brightnessOption;
    public static StyleNode StateBase;
    
    public SettingsOptions(final String s) {
        super(s);
        this.enabled = true;
        // Created first because potionTimerSetting takes it as its child below.
        SettingsOptions.GeneratorSettings = new StyleNode(this, CommandMessages.stringTable[785]).setValue(true, true);
        // Numeric nodes get a default from setValue and then a pair from setKeyAndValue that
        // brackets it, here 1.4 within 1.0 and 4.0.
        final StyleNode potionTimerBase = new StyleNode(this, CommandMessages.stringTable[786]).setValue(1.4f, true).setKeyAndValue(1.0f, 4.0f);
        // The description is set on the node before setChild, and the field keeps what setChild
        // returns.
        potionTimerBase.description = LocalizedStrings.stringTable[538];
        SettingsOptions.potionTimerSetting = potionTimerBase.setChild(SettingsOptions.GeneratorSettings);
        SettingsOptions.mouseOption = new StyleNode(this, CommandMessages.stringTable[787]).setValue(2.0f, true).setKeyAndValue(1.0f, 4.0f);
        SettingsOptions.hudVisibleSetting = new StyleNode(this, CommandMessages.stringTable[788]).setValue(1.4f, true).setKeyAndValue(1.0f, 4.0f);
        SettingsOptions.fallbackSetting = new StyleNode(this, CommandMessages.stringTable[789]).setValue(0.65f, true).setKeyAndValue(0.1f, 4.0f);
        // Must exist before the next two nodes, which both take it as their child.
        SettingsOptions.stackedSetting = new StyleNode(this, CommandMessages.stringTable[790]).setValue(true, true);
        SettingsOptions.EventBus = new StyleNode(this, CommandMessages.stringTable[791]).setValue(0.2, true).setKeyAndValue(0.0, 1.0).setChild(SettingsOptions.stackedSetting);
        SettingsOptions.brightnessOption = new StyleNode(this, CommandMessages.stringTable[792]).setValue(0.1, true).setKeyAndValue(0.0, 1.0).setChild(SettingsOptions.stackedSetting);
        // This label is read from LocalizedStrings, not CommandMessages.
        SettingsOptions.hotbarSetting = new StyleNode(this, LocalizedStrings.stringTable[419]).setValue(20.0, true).setKeyAndValue(5.0, 100.0);
        SettingsOptions.StateBase = new StyleNode(this, CommandMessages.stringTable[793]).setValue(28.0, true).setKeyAndValue(5.0, 150.0);
        SettingsOptions.healthBarSetting = new StyleNode(this, CommandMessages.stringTable[794]).setValue(0.095, true).setKeyAndValue(0.0, 1.0);
        SettingsOptions.effectListSetting = new StyleNode(this, CommandMessages.stringTable[795]).setValue(true, true);
        // The last node has default 0.0 with the pair 0.0 and 10.0, and no field holds it.
        new StyleNode(this, CommandMessages.stringTable[796]).setValue(0.0, true).setKeyAndValue(0.0, 10.0);
    }
    
    /**
     * Both flags must be true; the launcher instance is looked up once for each check.
     */
    public static boolean isOptionEnabled() {
        return Launcher.getInstance().modules.options.enabled && Launcher.getInstance().modules.options.visible;
    }
}

package unnamed;

/**
 * The overlay's world time and weather module. While its switch (enabledSetting) is on, the
 * weather it holds (modeSetting) and its snow switch
 * (flagSetting) decide the rain and snow CameraController2 draws. Its action SetTimeCommand sets
 * the world's time from timeSetting, stepping that setting back by intervalSetting on each run,
 * and acts only while titleSetting holds StringTable2.strings[413].
 */
public final class TimedScheduleModule extends Widget2 {
    public final StyleNode enabledSetting;
    public final StyleNode modeSetting;
    public final StyleNode flagSetting;
    public final StyleNode timeSetting;
    public final StyleNode intervalSetting;
    public final StyleNode titleSetting;
    /** Whether the module is on, under the names CameraController2 reads it by (kept with enabled). */
    public boolean active = this.enabled;
    public boolean aggressive = this.enabled;

    public TimedScheduleModule() {
        super(ModeStrings.strings[796]);
        // Off by default, so the weather is drawn as the world has it until the player turns this on.
        this.enabledSetting = new StyleNode(this, "TimedScheduleModule.enabledSetting").setValue(false, true);
        // FallbackStrings.stringTable[278] leaves the world's own weather (CameraController2 tests it).
        this.modeSetting = new StyleNode(this, "TimedScheduleModule.modeSetting").setValue(FallbackStrings.stringTable[278], true);
        this.modeSetting.stringValues = new String[]{FallbackStrings.stringTable[278], LocalizedStrings.strings[431], LocalizedStrings.strings[432], LocalizedStrings.strings[433]};
        this.flagSetting = new StyleNode(this, "TimedScheduleModule.flagSetting").setValue(false, true);
        // The time is kept as an integer; an interval of 0 sets the same time on every run.
        this.timeSetting = new StyleNode(this, "TimedScheduleModule.timeSetting").setValue(0, true).setKeyAndValue(Integer.valueOf(Integer.MIN_VALUE), Integer.valueOf(Integer.MAX_VALUE));
        this.intervalSetting = new StyleNode(this, "TimedScheduleModule.intervalSetting").setValue(0, true).setKeyAndValue(Integer.valueOf(Integer.MIN_VALUE), Integer.valueOf(Integer.MAX_VALUE));
        this.titleSetting = new StyleNode(this, "TimedScheduleModule.titleSetting").setValue(StringTable2.strings[413], true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.active = this.aggressive = this.enabled;
    }
}

package unnamed;

/**
 * The options the settings screens show. A screen makes one button per option with the option's
 * ordinal as the button id, and the settings object names the value and changes it. An option is
 * either a slider (float), an on/off switch (boolean), one of several modes (enum), or a plain
 * entry that has no value of its own. The key is the option's translation key.
 */
public enum OptionType {
    RENDER_DISTANCE(2.0F, 16.0F, 1.0F, 8.0F),
    MAX_FPS(10.0F, 260.0F, 10.0F, 120.0F),
    HUD_VISIBLE(false, true, false),
    SMOOTH_CAMERA(false, true, false),
    SHOW_TOOLTIPS(false, true, false),
    INVERT_MOUSE(false, true, false),
    PAUSE_ON_BLUR(false, true, false),
    VSYNC(false, true, false),
    AUTO_JUMP(false, true, false),
    AUTO_SAVE(false, true, false),
    DEBUG(false, true, false),
    SHADOWS(false, true, false),
    MUSIC(false, true, false),
    AGGRESSIVE(false, true, false),
    DEBUG_MODE(false, true, false),
    SOUND(false, true, false),
    FULLSCREEN(false, true, false),
    INVERT_MOUSE_WHEEL(false, true, false),
    // Whether the game sends its usage statistics (the info screen's toggle).
    INFO_TOGGLE(false, true, false),
    // The entries of the sub-options screen (SubOptionsScreen202): each is switched on or off.
    SINGLE_PLAYER(false, true, false),
    MULTI_PLAYER(false, true, false),
    OPTIONS(false, true, false),
    SCALE(false, true, false),
    LANGUAGE(false, true, false),
    QUIT(false, true, false),
    CONFIG(false, true, false),
    ACHIEVEMENTS(false, true, false),
    STATS(false, true, false),
    ABOUT(false, true, false),
    SCREENSHOT(false, true, false),
    BACK(false, true, false),
    DONE(false, true, false),
    EXTRA(false, true, false),
    HELP(false, true, false),
    OPTION_AB(false, false, true),
    OPTION_CD(false, false, true),
    CHAT_VISIBILITY(false, false, true),
    THIRD_PERSON_VIEW(false, false, true),
    GRAPHICS_LEVEL(false, false, true),
    PARTICLE_LEVEL(false, false, true),
    OPTION_1,
    OPTION_2,
    OPTION_3,
    OPTION_4,
    OPTION_5,
    OPTION_6,
    OPTION_7,
    OPTION_8,
    BUTTON_0,
    BUTTON_1,
    BUTTON_2,
    BUTTON_3,
    BUTTON_4,
    BUTTON_5,
    BUTTON_6,
    BUTTON_7,
    TOGGLE,
    // The options menu's field of view, in degrees (GameOptions.fovValue).
    SLIDER(30.0F, 110.0F, 1.0F, 70.0F),
    TEXT,
    CYCLE,
    BUTTON,
    LABEL,
    SPACER,
    HEADER,
    FOOTER,
    SELECTOR,
    FOV(30.0F, 110.0F, 1.0F, 70.0F),
    GRAPHICS(false, false, true),
    SMOOTH_LIGHTING(false, true, false),
    CLOUDS(false, true, false),
    PARTICLES(false, false, true),
    BRIGHTNESS(0.0F, 1.0F, 0.0F, 0.5F),
    GUI_SCALE(false, false, true),
    OPTIMIZED(2.0F, 16.0F, 1.0F, 8.0F),
    option,
    ROW_0_LEFT,
    ROW_0_RIGHT,
    ROW_1_LEFT,
    ROW_1_RIGHT,
    ROW_2_LEFT,
    ROW_2_RIGHT,
    ROW_3_LEFT,
    ROW_3_RIGHT,
    ROW_4_LEFT,
    ROW_4_RIGHT,
    ROW_5_LEFT,
    ROW_5_RIGHT,
    ROW_6_LEFT,
    ROW_6_RIGHT,
    ROW_7_LEFT,
    ROW_7_RIGHT,
    ROW_8_LEFT,
    ROW1_LEFT,
    ROW1_RIGHT,
    ROW2_LEFT,
    ROW2_RIGHT,
    ROW3_LEFT,
    ROW3_RIGHT,
    ROW4_LEFT,
    ROW4_RIGHT,
    ROW5_LEFT,
    ROW5_RIGHT,
    ROW6_LEFT,
    ROW6_RIGHT,
    OPTION_A,
    OPTION_B,
    OPTION_C,
    OPTION_9,
    OPTION_10,
    OPTION_11,
    OPTION_12,
    OPTION_13,
    OPTION_14,
    OPTION_15,
    OPTION_16,
    OPTION_17,
    OPTION_18;

    public final String key;
    public final boolean isFloat;
    public final boolean isBoolean;
    public final boolean isEnum;
    // For sliders: the range of the value, the step it snaps to (0 for none) and where it starts.
    public final float minValue;
    public final float maxValue;
    public final float step;
    public final float defaultValue;

    private OptionType() {
        this(false, false, false);
    }

    private OptionType(boolean isFloat, boolean isBoolean, boolean isEnum) {
        this.key = this.name();
        this.isFloat = isFloat;
        this.isBoolean = isBoolean;
        this.isEnum = isEnum;
        this.minValue = 0.0F;
        this.maxValue = 1.0F;
        this.step = 0.0F;
        this.defaultValue = 0.0F;
    }

    // A slider over the range.
    private OptionType(float minValue, float maxValue, float step, float defaultValue) {
        this.key = this.name();
        this.isFloat = true;
        this.isBoolean = false;
        this.isEnum = false;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
        this.defaultValue = defaultValue;
    }

    // The value as a share of the slider's range, 0 to 1.
    public final float normalize(float value) {
        return Math.max(0.0F, Math.min(1.0F, (this.snap(value) - this.minValue) / (this.maxValue - this.minValue)));
    }

    // The value at that share of the range, snapped to the step.
    public final float denormalize(float fraction) {
        return this.snap(this.minValue + (this.maxValue - this.minValue) * Math.max(0.0F, Math.min(1.0F, fraction)));
    }

    private float snap(float value) {
        if (this.step > 0.0F) {
            value = this.step * (float)Math.round(value / this.step);
        }
        return Math.max(this.minValue, Math.min(this.maxValue, value));
    }

    // The option a button stands for, by the button's id; null for ids that name no option.
    public static OptionType fromId(int id) {
        OptionType[] values = values();
        return id >= 0 && id < values.length ? values[id] : null;
    }

    public static OptionType getValue(int id) {
        return fromId(id);
    }

    public static OptionType valueById(int id) {
        return fromId(id);
    }

    public static OptionType getById(int id) {
        return fromId(id);
    }

    public static OptionType byId(int id) {
        return fromId(id);
    }

    /** This option's number in the client's settings, as a slider (SliderWidget) reads it. */
    public final float getValue() {
        return GameClient.getInstance().settings.getValue(this);
    }

    /** Sets this option's number in the client's settings, as a slider (SliderWidget) moves it. */
    public final void setValue(float value) {
        GameClient.getInstance().settings.setValue(this, value);
    }
}

package unnamed;

/**
 * The options the settings screens show. A screen makes one button per option with the option's
 * ordinal as the button id, and the settings object names the value and changes it. An option is
 * either a slider (float), an on/off switch (boolean), one of several modes (enum), or a plain
 * entry that has no value of its own. The key is the option's translation key.
 */
public enum OptionType {
    RENDER_DISTANCE(true, false, false),
    MAX_FPS(true, false, false),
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
    SLIDER(true, false, false),
    TEXT,
    CYCLE,
    BUTTON,
    LABEL,
    SPACER,
    HEADER,
    FOOTER,
    SELECTOR;

    public final String key;
    public final boolean isFloat;
    public final boolean isBoolean;
    public final boolean isEnum;

    private OptionType() {
        this(false, false, false);
    }

    private OptionType(boolean isFloat, boolean isBoolean, boolean isEnum) {
        this.key = this.name();
        this.isFloat = isFloat;
        this.isBoolean = isBoolean;
        this.isEnum = isEnum;
    }

    // The option a button stands for, by the button's id; null for ids that name no option.
    public static OptionType fromId(int id) {
        OptionType[] values = values();
        return id >= 0 && id < values.length ? values[id] : null;
    }

    public static OptionType getValue(int id) {
        return fromId(id);
    }
}

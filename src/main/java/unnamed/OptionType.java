package unnamed;

/**
 * The options the settings screens show. A screen makes one button per option with the option's
 * ordinal as the button id, and the settings object names the value and changes it. An option is
 * either a slider (float), an on/off switch (boolean), one of several modes (enum), or a plain
 * entry that has no value of its own. The key is the option's translation key.
 */
public enum OptionType {
    RENDER_DISTANCE("renderDistance", 2.0F, 16.0F, 1.0F),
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
    // The controls screen's switches (OptionsScreen5 takes only ids below 100 as option buttons).
    OPTION_A("optionA"),
    OPTION_B("optionB"),
    OPTION_C("optionC"),
    OPTION_AB(false, false, true),
    OPTION_CD(false, false, true),
    CHAT_VISIBILITY(false, false, true),
    THIRD_PERSON_VIEW(false, false, true),
    GRAPHICS_LEVEL(false, false, true),
    PARTICLE_LEVEL("particleLevel", 0, 2),
    // The map's options, those GameOptions' own cases step (HUD_VISIBLE to PARTICLE_LEVEL in that
    // order; VSYNC, which gates the map screen's button 101, and the waypoints' GRAPHICS_LEVEL
    // left out), each on its field or, where the game reads that field for another thing, a copy:
    // the details screen (ButtonListScreen, whose options 3 to 5 are switches) has the first
    // eight, the map screen (OptionsScreen3) the rest, its corner and size as the minimap module
    // (ToggleWidget2) reads them.
    OPTION_1("hudVisible"),
    OPTION_2("mapSmoothCamera"),
    OPTION_3("showTooltips"),
    OPTION_4("invertMouse"),
    OPTION_5("pauseOnBlur"),
    OPTION_6("autoJump"),
    OPTION_7("autoSave"),
    OPTION_8("debug"),
    BUTTON_0("mapShadows"),
    BUTTON_1("music"),
    BUTTON_2("aggressive"),
    BUTTON_3("mapLevelAB", 0, 3),
    BUTTON_4("mapLevelCD", 0, 3),
    BUTTON_5("mode", 0, 3),
    BUTTON_6("sizeIndex", -1, 1),
    BUTTON_7("mapParticleLevel", 0, 2),
    // The chat settings (SettingsScreen2), under the multiplayer heading its footer entry.
    TOGGLE("chatColours"),
    SLIDER("opacity", 0.0F, 1.0F, 0.0F),
    TEXT("chatLinks"),
    CYCLE("chatVisibility", 0, 3),
    BUTTON("chatLinksPrompt"),
    LABEL("chatScale", 0.0F, 1.0F, 0.0F),
    SPACER("chatWidth", 0.0F, 1.0F, 0.0F),
    HEADER("focusedHeight", 0.0F, 1.0F, 0.0F),
    FOOTER("unfocusedHeight", 0.0F, 1.0F, 0.0F),
    SELECTOR("showCapes"),
    // The field of view in degrees (the camera's), on the options menu and the video screen 222.
    FOV("fovValue", 30.0F, 110.0F, 1.0F),
    // The options menu's difficulty button (its locked label reads the difficulty keys).
    DIFFICULTY,
    GRAPHICS("fancyGraphics"),
    SMOOTH_LIGHTING("smoothLighting", 0, 2),
    CLOUDS("clouds"),
    PARTICLES("particleLevel", 0, 2),
    BRIGHTNESS("brightness", 0.0F, 1.0F, 0.0F),
    GUI_SCALE("guiScale", 0, 3),
    OPTIMIZED(2.0F, 16.0F, 1.0F, 8.0F),
    // The language screen's switch.
    option("forceUnicodeFont"),
    // The details screen (OptionsMenuScreen).
    ROW_0_LEFT("cloudsMode"),
    ROW_0_RIGHT("cloudHeight", 0.0F, 1.0F, 0.0F),
    ROW_1_LEFT("swaying"),
    ROW_1_RIGHT("sky"),
    ROW_2_LEFT("stars"),
    ROW_2_RIGHT("sunMoon"),
    ROW_3_LEFT("weatherLevel", 0, 2),
    ROW_3_RIGHT("timeMode", 0, 2),
    ROW_4_LEFT("heldItemTooltips"),
    ROW_4_RIGHT("shadows"),
    ROW_5_LEFT("fogLevel", 1, 3),
    ROW_5_RIGHT("detailLevel", 0, 2),
    ROW_6_LEFT("vignette", 0, 2),
    ROW_6_RIGHT("dynamicLights", 0, 2),
    ROW_7_LEFT("clearWater"),
    ROW_7_RIGHT("betterSnow"),
    ROW_8_LEFT("smoothBiomes"),
    // The video settings (OptionsScreen6): the GUI scale is the one it lays out again for and
    // steps back on a right click.
    ROW1_LEFT("fancyGraphics"),
    ROW1_RIGHT("renderDistance", 2.0F, 16.0F, 1.0F),
    ROW2_LEFT("smoothLighting", 0, 2),
    ROW2_RIGHT("maxFramerate", 10.0F, 260.0F, 10.0F),
    ROW3_LEFT("fogEnabled"),
    ROW3_RIGHT("viewBobbing"),
    ROW4_LEFT("guiScale", 0, 3),
    ROW4_RIGHT("anaglyph"),
    ROW5_LEFT("brightness", 0.0F, 1.0F, 0.0F),
    ROW5_RIGHT("mipmapLevels", 0.0F, 4.0F, 1.0F),
    ROW6_LEFT("vsync"),
    ROW6_RIGHT("clouds"),
    OPTION_9,
    OPTION_10,
    OPTION_11,
    OPTION_12,
    OPTION_13,
    OPTION_14,
    OPTION_15,
    OPTION_16,
    OPTION_17,
    OPTION_18,
    // The performance screen (ButtonListScreen3).
    SMOOTH_FONTS("smoothFonts"),
    OCCLUSION("occlusion"),
    FAST_MATH("fastMath"),
    CHUNK_UPDATES("chunkUpdates", 1, 5),
    DYNAMIC_UPDATES("dynamicChunkUpdates"),
    CHUNK_LOADING("chunkLoading", 0, 2),
    LOW_RESOURCES("lowResources"),
    LOD_QUALITY("lodQuality", 0, 2),
    ANTIALIASING("antialiasing"),
    // The animation screen (OptionsScreen9), with PARTICLE_LEVEL; a level's first step animates
    // most, as the particle level's does.
    ANIMATED_WATER("animatedWater", 0, 2),
    ANIMATED_LAVA("animatedLava", 0, 2),
    ANIMATED_FIRE("animatedFire"),
    ANIMATED_PORTAL("animatedPortal"),
    ANIMATED_REDSTONE("animatedRedstone"),
    ANIMATED_EXPLOSION("animatedExplosion"),
    ANIMATED_FLAME("animatedFlame"),
    ANIMATED_SMOKE("animatedSmoke"),
    VOID_PARTICLES("voidParticles"),
    WATER_PARTICLES("waterParticles"),
    RAIN_SPLASH("rainSplash"),
    PORTAL_PARTICLES("portalParticles"),
    POTION_PARTICLES("potionParticles"),
    FIREWORK_PARTICLES("fireworkParticles"),
    DRIPPING_WATER_LAVA("drippingWaterLava"),
    ANIMATED_TERRAIN("animatedTerrain"),
    ANIMATED_TEXTURES("animatedTextures");

    /** The animation screen's options (OptionsScreen9), which its all on and all off buttons set. */
    public static final java.util.Set<OptionType> ANIMATIONS = java.util.EnumSet.range(ANIMATED_WATER, ANIMATED_TEXTURES);

    static {
        ANIMATIONS.add(PARTICLE_LEVEL);
    }

    public final String key;
    public final boolean isFloat;
    public final boolean isBoolean;
    public final boolean isEnum;
    // For sliders: the range of the value, the step it snaps to (0 for none) and where it starts.
    public final float minValue;
    public final float maxValue;
    public final float step;
    public final float defaultValue;
    // The field of the settings (GameOptions) the option stands for; null where the settings
    // handle the option by name.
    public final String field;

    private OptionType() {
        this(false, false, false);
    }

    private OptionType(boolean isFloat, boolean isBoolean, boolean isEnum) {
        this.field = null;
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
        this.field = null;
        this.key = this.name();
        this.isFloat = true;
        this.isBoolean = false;
        this.isEnum = false;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
        this.defaultValue = defaultValue;
    }

    // An on/off switch on a boolean field: as a slider, 0 or 1.
    private OptionType(String field) {
        this(field, false, true, false, 0.0F, 1.0F, 1.0F);
    }

    // One of the levels first..last of an int field, stepped through in turn.
    private OptionType(String field, int first, int last) {
        this(field, false, false, true, first, last, 1.0F);
    }

    // A slider over a number field.
    private OptionType(String field, float minValue, float maxValue, float step) {
        this(field, true, false, false, minValue, maxValue, step);
    }

    private OptionType(String field, boolean isFloat, boolean isBoolean, boolean isEnum, float minValue, float maxValue, float step) {
        this.field = field;
        this.key = this.name();
        this.isFloat = isFloat;
        this.isBoolean = isBoolean;
        this.isEnum = isEnum;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
        this.defaultValue = minValue;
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

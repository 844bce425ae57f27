package unnamed;

/**
 * How the hitbox module draws the boxes of one kind of entity (EntityRenderDispatcher): the box,
 * filled (optionally stippled) and outlined, in its own colours for the client's own player; the
 * eye-height box; the look vector; and the line width. Each is a node of the module, named after
 * the kind.
 */
public final class HitboxSettings {
    public final StyleNode hitboxEnabled;
    /** Whether the client's own player's box is drawn too (read from the thrown entities' settings). */
    public final StyleNode renderBoxes;
    public final StyleNode hitboxFill;
    public final StyleNode stipple;
    public final IntSetting stippleFactor;
    public final StyleNode outline;
    public final StyleNode eyeBox;
    public final StyleNode lookVector;
    public final FloatSetting lineWidth;
    public final StyleNode boxColor;
    public final StyleNode selfBoxColor;
    public final StyleNode outlineColor;
    public final StyleNode selfOutlineColor;
    public final StyleNode eyeBoxColor;
    public final StyleNode lookVectorColor;

    public HitboxSettings(Widget2 owner, String kind) {
        String prefix = "HitboxSettings." + kind + ".";
        this.hitboxEnabled = new StyleNode(owner, prefix + "hitboxEnabled").setValue(Boolean.TRUE, true);
        this.renderBoxes = new StyleNode(owner, prefix + "renderBoxes").setValue(Boolean.FALSE, true);
        this.hitboxFill = new StyleNode(owner, prefix + "hitboxFill").setValue(Boolean.FALSE, true);
        this.stipple = new StyleNode(owner, prefix + "stipple").setValue(Boolean.FALSE, true);
        this.stippleFactor = new IntSetting(owner, prefix + "stippleFactor", 1, 1, 8);
        this.outline = new StyleNode(owner, prefix + "outline").setValue(Boolean.TRUE, true);
        this.eyeBox = new StyleNode(owner, prefix + "eyeBox").setValue(Boolean.TRUE, true);
        this.lookVector = new StyleNode(owner, prefix + "lookVector").setValue(Boolean.TRUE, true);
        this.lineWidth = new FloatSetting(owner, prefix + "lineWidth", 1.0F, 1.0F, 5.0F);
        this.boxColor = color(owner, prefix + "boxColor", 0x40FFFFFF);
        this.selfBoxColor = color(owner, prefix + "selfBoxColor", 0x40FFFFFF);
        this.outlineColor = color(owner, prefix + "outlineColor", 0xFFFFFFFF);
        this.selfOutlineColor = color(owner, prefix + "selfOutlineColor", 0xFFFFFFFF);
        this.eyeBoxColor = color(owner, prefix + "eyeBoxColor", 0xFFFF0000);
        this.lookVectorColor = color(owner, prefix + "lookVectorColor", 0xFF0000FF);
    }

    // An ARGB colour node; the range spans every int, as colours with the top bit set are negative.
    private static StyleNode color(Widget2 owner, String name, int argb) {
        return new StyleNode(owner, name).setValue(Integer.valueOf(argb), true)
                .setKeyAndValue(Integer.valueOf(Integer.MIN_VALUE), Integer.valueOf(Integer.MAX_VALUE));
    }
}

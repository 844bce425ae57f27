package unnamed;

/**
 * The default and the allowed range of a text HUD module's box, height first, then width.
 */
public final class Spacing {
    public final float minHeight;
    public final float defaultHeight;
    public final float maxHeight;
    public final float minWidth;
    public final float defaultWidth;
    public final float maxWidth;

    public Spacing(float minHeight, float defaultHeight, float maxHeight, float minWidth, float defaultWidth, float maxWidth) {
        this.minHeight = minHeight;
        this.defaultHeight = defaultHeight;
        this.maxHeight = maxHeight;
        this.minWidth = minWidth;
        this.defaultWidth = defaultWidth;
        this.maxWidth = maxWidth;
    }
}

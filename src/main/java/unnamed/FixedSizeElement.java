/*
 * A block built from a given material that reports itself as neither opaque nor a full cube, but
 * as transparent.
 */
package unnamed;

public final class FixedSizeElement extends Block2 {

    private IntTripleTask palette;

    public FixedSizeElement(final PaletteColor material) {
        super(material);

        this.hudVisibleSetting = true;
        this.level = 1;
    }

    @Override
    public final boolean isOpaque() {
        return false;
    }

    @Override
    public final boolean isFullCube() {
        return false;
    }

    @Override
    public final boolean isTransparent() {
        return true;
    }
}

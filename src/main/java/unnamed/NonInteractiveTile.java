/*
 * A block that sets the inherited solid field to true, yet reports false from isFullCube, isOpaque
 * and isSolid.
 */
package unnamed;

public final class NonInteractiveTile extends Block2 {

    public NonInteractiveTile(PaletteColor material)
    {
        super(material);
        solid = true;
    }

    @Override
    public final boolean isFullCube()
    {
        return false;
    }

    @Override
    public final boolean isOpaque()
    {
        return false;
    }

    @Override
    public final boolean isSolid()
    {
        return false;
    }

    private GlowstoneBlock padding;
}

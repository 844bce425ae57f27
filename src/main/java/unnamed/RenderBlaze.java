package unnamed;

/**
 * Draws the hovering shooter (HoveringShooter). Plain one-box model: the geometry is not in the
 * tree; the box is the entity's own size (the default 0.6 by 1.8 it keeps).
 */
public final class RenderBlaze extends EntityRenderer2
{
    /** No table slot holds this texture; it is named after itself and loads as missing art. */
    private static final ResourceLocation texture = new ResourceLocation("RenderBlaze.texture");

    public RenderBlaze()
    {
        super(new OneBoxModel(0.6F, 1.8F), 0.5F);
    }

    @Override
    public final ResourceLocation getEntityTexture(final Entity entity)
    {
        return texture;
    }
}

package unnamed;

/**
 * Draws the grazing animal (CreatureEntity2) with its model and one texture for all of them.
 */
public final class RenderCow extends EntityRenderer2
{
    /** No table slot holds this texture; it is named after itself and loads as missing art. */
    private static final ResourceLocation texture = new ResourceLocation("RenderCow.texture");

    public RenderCow(final AbstractView model, final float shadow)
    {
        super(model, shadow);
    }

    @Override
    public final ResourceLocation getEntityTexture(final Entity entity)
    {
        return texture;
    }
}

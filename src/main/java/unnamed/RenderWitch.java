package unnamed;

/**
 * Draws the potion-drinking monster (PotionDrinkingMonster) with the hatted villager-like model
 * (ModelHat) and one texture for all of them.
 */
public final class RenderWitch extends EntityRenderer2
{
    /** No table slot holds this texture; it is named after itself and loads as missing art. */
    private static final ResourceLocation texture = new ResourceLocation("RenderWitch.texture");

    public RenderWitch()
    {
        super(new ModelHat(0.0F), 0.5F);
    }

    @Override
    public final ResourceLocation getEntityTexture(final Entity entity)
    {
        return texture;
    }
}

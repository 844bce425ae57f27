package unnamed;

/**
 * Draws the flapping farm animal (WingedAnimal). The model takes the wing angle where other models
 * take the entity's age, so getRotation hands it the wing angle.
 */
public final class RenderChicken extends EntityRenderer2
{
    /** No table slot holds this texture; it is named after itself and loads as missing art. */
    private static final ResourceLocation texture = new ResourceLocation("RenderChicken.texture");

    public RenderChicken(final AbstractView model, final float shadow)
    {
        super(model, shadow);
    }

    @Override
    public final ResourceLocation getEntityTexture(final Entity entity)
    {
        return texture;
    }

    /**
     * The wing rotation blended between the last two ticks, scaled by how far the flap has got,
     * so the wings stay folded on the ground and open while airborne.
     */
    @Override
    public final float getRotation(final LivingEntity entity, final float partialTicks)
    {
        final WingedAnimal animal = (WingedAnimal)entity;
        final float rotation = animal.prevWingRotation + (animal.wingRotation - animal.prevWingRotation) * partialTicks;
        final float flap = animal.prevFlapProgress + (animal.flapProgress - animal.prevFlapProgress) * partialTicks;
        return rotation * flap;
    }
}

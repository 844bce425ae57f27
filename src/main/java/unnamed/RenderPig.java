package unnamed;

/**
 * Draws the saddle-carrying farm animal (PigEntity): the body model, then, for a saddled one
 * (isTamed), the saddle model in one extra pass.
 */
public final class RenderPig extends EntityRenderer2
{
    /** No table slot holds these textures; each is named after itself and loads as missing art. */
    private static final ResourceLocation texture = new ResourceLocation("RenderPig.texture");
    private static final ResourceLocation saddleTexture = new ResourceLocation("RenderPig.saddleTexture");

    public RenderPig(final AbstractView model, final AbstractView saddleModel, final float shadow)
    {
        super(model, shadow);
        this.renderPassModel = saddleModel;
    }

    @Override
    public final ResourceLocation getEntityTexture(final Entity entity)
    {
        return texture;
    }

    /**
     * Pass 0 draws the saddle when there is one; no other pass draws anything.
     */
    @Override
    public final int shouldRenderPass(final LivingEntity entity, final int pass, final float partialTicks)
    {
        if (pass == 0 && ((PigEntity)entity).isTamed())
        {
            this.bindTexture(saddleTexture);
            return 1;
        }
        return -1;
    }
}

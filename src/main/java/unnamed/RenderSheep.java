package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Draws the swarming animal (FlyingSwarmer), then, unless it has been sheared (isLocked), its
 * fleece in one extra pass, tinted with the fleece colour from ColorTable.
 */
public final class RenderSheep extends EntityRenderer2
{
    /** No table slot holds these textures; each is named after itself and loads as missing art. */
    private static final ResourceLocation texture = new ResourceLocation("RenderSheep.texture");
    private static final ResourceLocation furTexture = new ResourceLocation("RenderSheep.furTexture");

    public RenderSheep(final AbstractView model, final AbstractView furModel, final float shadow)
    {
        super(model, shadow);
        this.renderPassModel = furModel;
    }

    @Override
    public final ResourceLocation getEntityTexture(final Entity entity)
    {
        return texture;
    }

    @Override
    public final int shouldRenderPass(final LivingEntity entity, final int pass, final float partialTicks)
    {
        final FlyingSwarmer animal = (FlyingSwarmer)entity;
        if (pass == 0 && !animal.isLocked())
        {
            this.bindTexture(furTexture);
            final float[] color = ColorTable.colors[animal.getColor()];
            GL11.glColor3f(color[0], color[1], color[2]);
            return 1;
        }
        return -1;
    }
}

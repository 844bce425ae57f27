/*
 * Renders the magma cube with one shared texture, scaling the model by slime size and by a squish
 * amount before each draw.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class MagmaCubeRenderer extends EntityRenderer2
{
	private static ResourceLocation texture = new ResourceLocation(StringPool.strings[752]);

	private ResourceHolder4 renderModel;
	private AbstractView shadowModel;

	public MagmaCubeRenderer()
	{
		super(new SegmentedModel(), 0.25F);
	}
	
	@Override
	public final void preRenderCallback(LivingEntity entity, float partialTicks)
	{
		MagmaCubeEntity item;
		int size = (item = (MagmaCubeEntity)entity).getSlimeSize();
		// Squish is interpolated by partialTicks and damped by size; for example, size 2 with
		// squish 1 gives 1/(1/2+1)≈0.67, so x and z scale to 1.33 and y to 3.
		float squishFactor = 1.0F / ((item.prevSquish + (item.squish - item.prevSquish) * partialTicks) / ((float)size * 0.5F + 1.0F) + 1.0F);
		float scale = (float)size;
		GL11.glScalef(squishFactor * scale, 1.0F / squishFactor * scale, squishFactor * scale);
	}

	@Override
	public final ResourceLocation getEntityTexture(Entity entity)
	{
		return texture;
	}

}

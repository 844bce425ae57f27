/*
 * Renders an OcelotEntity through the parent renderer, choosing its resource from the entity's
 * getFollowRange value and shrinking it when hasFlagBit2 is set.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Picks one of four resources by the entity's type and scales flagged entities down to 0.8.
 */
public final class OcelotRenderer extends EntityRenderer2
{
	private FrameLoader frameLoader;
	private ResourceLookup framePathLoader;
	private Slot3 frameExistLoader;

	/**
	 * Each resource is built once, at class load, from a fixed string-table index.
	 */
	private static ResourceLocation typeOneModel = new ResourceLocation(StringConstants.stringTable[227]);
	private static ResourceLocation typeTwoModel = new ResourceLocation(StringConstants.stringTable[228]);
	private static ResourceLocation typeThreeModel = new ResourceLocation(StringTable4.stringTable[719]);
	private static ResourceLocation defaultModel = new ResourceLocation(StringTable4.stringTable[748]);

	public OcelotRenderer(AbstractView view, float shadowSize)
	{
		super(view, shadowSize);
	}

	@Override
	public final void render(LivingEntity entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		renderInternal((OcelotEntity)entity, x, y, z, entityYaw, partialTicks);
	}

	@Override
	public final void render(CreatureEntity entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		renderInternal((OcelotEntity)entity, x, y, z, entityYaw, partialTicks);
	}

	@Override
	public final void render(Entity entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		renderInternal((OcelotEntity)entity, x, y, z, entityYaw, partialTicks);
	}

	/**
	 * Every render overload funnels here, so any entity that is not an OcelotEntity fails with
	 * ClassCastException at the cast.
	 */
	private void renderInternal(OcelotEntity entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		super.render(entity, x, y, z, entityYaw, partialTicks);
	}

	@Override
	public final ResourceLocation selectModel(Entity entity)
	{
		// Values 1, 2 and 3 map to their own resource; any other value, such as 0, 4 or a negative
		// number, falls through to defaultModel.
		switch(((OcelotEntity)entity).getFollowRange())
		{
			case 1:
			{
				return typeOneModel;
			}
			case 2:
			{
				return typeTwoModel;
			}
			case 3:
			{
				return typeThreeModel;
			}
		}

		return defaultModel;
	}

	@Override
	public final void renderScaled(LivingEntity entity, float scale)
	{
		OcelotEntity animal = (OcelotEntity)entity;
		super.renderScaled(animal, scale);
		if(animal.hasFlagBit2())
		{
			// The parent scales first; this then multiplies the current matrix, so geometry drawn
			// afterwards is 80 percent size, e.g. one unit becomes 0.8.
			GL11.glScalef(0.8F, 0.8F, 0.8F);
		}
	}
}

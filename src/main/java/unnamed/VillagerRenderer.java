/*
 * Renders VillagerEntity instances with a CreatureModel. Every public doRender overload casts to
 * VillagerEntity and goes through one private method to the base renderer. Each preRenderCallback
 * call scales the model and sets the shadow size by age. getTextureFor picks one of six static
 * textures by variant, and getColorMultiplier returns -1 for every entity and brightness.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class VillagerRenderer extends EntityRenderer2 {

	/**
	 * The textures load once per class; textureTop is used for any variant outside 0 to 4.
	 */
	private static ResourceLocation textureTop = new ResourceLocation(
		StringTable4.strings[598]);
	private static ResourceLocation outerTexture = new ResourceLocation(
		StringTable4.strings[599]);
	private static ResourceLocation shadowTexture = new ResourceLocation(
		StringTable4.strings[600]);
	private static ResourceLocation innerTexture = new ResourceLocation(
		StringTable4.strings[601]);
	private static ResourceLocation bodyTexture = new ResourceLocation(
		StringTable4.strings[602]);
	private static ResourceLocation coreTexture = new ResourceLocation(
		StringTable4.strings[603]);
	private CreatureModel slimeModel;
	private OutputSession slimeModelHolder;
	private ShadowBuffer shadowBuffer;
	private DepthClearScreen depthClear;

	public VillagerRenderer() {
		super(new CreatureModel(0.0F), 0.5F);
	}

	// The overloads below forward to the slime-typed render method
	@Override
	public final void doRender(LivingEntity entity, double x, double y, double z, float yaw, float partialTicks) {
		// Each cast throws ClassCastException if an entity other than VillagerEntity reaches this
		// renderer.
		doRender((VillagerEntity)entity, x, y, z, yaw, partialTicks);
	}

	@Override
	public final void renderEquippedItems(LivingEntity entity, float partialTicks) {
		// The cast serves only as a type check, since the base method gets the same object.
		VillagerEntity slime = (VillagerEntity)entity;
		super.renderEquippedItems(slime, partialTicks);
	}

	@Override
	public final void doRender(CreatureEntity entity, double x, double y, double z, float yaw, float partialTicks) {
		doRender((VillagerEntity)entity, x, y, z, yaw, partialTicks);
	}

	@Override
	public final void preRenderCallback(LivingEntity entity, float partialTicks) {
		VillagerEntity slime = (VillagerEntity)entity;
		// shadowSize is set again on every call, so an entity that changes age switches shadow
		// size on its next render.
		float scale = 0.9375F;
		if(slime.getAge() < 0) {
			// Entities with a negative age are drawn at half the adult scale, 0.46875 against
			// 0.9375, with half the shadow.
			scale = 0.46875F;
			shadowSize = 0.25F;
		} else {
			shadowSize = 0.5F;
		}
		GL11.glScalef(scale, scale, scale);
	}

	private void doRender(VillagerEntity slime, double x, double y, double z, float yaw, float partialTicks) {
		// It calls super rather than this, so the overridden public overloads do not forward back
		// into each other.
		super.doRender(slime, x, y, z, yaw, partialTicks);
	}

	@Override
	public final int getColorMultiplier(LivingEntity entity, int brightness, float partialTicks) {
		return -1;
	}

	@Override
	public final ResourceLocation getTextureFor(Entity entity) {
		VillagerEntity slime = (VillagerEntity)entity;
		// For example, variant 2 gives innerTexture, and variant 7 or -1 falls through to
		// textureTop.
		switch(slime.getVariant()) {
		case 0:
			return outerTexture;
		case 1:
			return shadowTexture;
		case 2:
			return innerTexture;
		case 3:
			return bodyTexture;
		case 4:
			return coreTexture;
		}
		return textureTop;
	}

	@Override
	public final void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		// Like the other overloads, this throws ClassCastException for a non-VillagerEntity.
		doRender((VillagerEntity)entity, x, y, z, yaw, partialTicks);
	}
}

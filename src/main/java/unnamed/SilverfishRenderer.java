/*
 * Renders a silverfish with a ShadowModel and 0.3f passed to EntityRenderer2, one shared texture
 * for every entity, and a constant shadow size. Each public doRender overload casts and funnels
 * into one private overload that hands off to the superclass.
 */
package unnamed;

/**
 * All doRender entry points cast to SilverfishEntity. Any other entity type throws ClassCastException.
 */
public final class SilverfishRenderer extends EntityRenderer2 {

	private static ResourceLocation shadowTexture = new ResourceLocation(StringPool.strings[554]);
	private FungusBlock fungus;
	private DisplayListRenderer displayList;
	private CipherDecoder decoder;
	private FoodStats foodStats;

	@Override
	public void doRender(LivingEntity entity, double x, double y, double z, float yaw, float partialTicks) {
		// The cast makes the compiler pick the private SilverfishEntity overload, the most
		// specific match.
		this.doRender((SilverfishEntity) entity, x, y, z, yaw, partialTicks);
	}

	public SilverfishRenderer() {
		super(new ShadowModel(), 0.3f);
	}

	@Override
	public int getRenderPass(LivingEntity entity, int pass, float dt) {
		// Ignores all three arguments and reports -1 for every pass.
		return -1;
	}

	@Override
	public float getShadowSize(LivingEntity entity) {
		return 180.0f;
	}

	@Override
	public ResourceLocation getEntityTexture(Entity entity) {
		return shadowTexture;
	}

	/**
	 * Calling super here matters: this.doRender with a SilverfishEntity would resolve to this same
	 * method and recurse endlessly.
	 */
	private void doRender(SilverfishEntity carrier, double x, double y, double z, float yaw, float partialTicks) {
		super.doRender(carrier, x, y, z, yaw, partialTicks);
	}

	@Override
	public void doRender(Entity carrier, double x, double y, double z, float yaw, float partialTicks) {
		this.doRender((SilverfishEntity) carrier, x, y, z, yaw, partialTicks);
	}

	@Override
	public void doRender(CreatureEntity carrier, double x, double y, double z, float yaw, float partialTicks) {
		this.doRender((SilverfishEntity) carrier, x, y, z, yaw, partialTicks);
	}
}

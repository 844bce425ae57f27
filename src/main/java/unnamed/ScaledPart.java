/*
 * Model part whose size is pre-multiplied by its scale in the constructor and then uniformly
 * scaled by the same factor with GL11 each render; every entity gets one shared default model
 * location.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ScaledPart extends EntityRenderer2 {
	private float scale;

	public ScaledPart(AbstractView parent, float base, float scale) {
		super(parent, base * scale);
		this.scale = scale;
	}

	@Override
	public final void applyScale(LivingEntity entity, float ticks) {
		GL11.glScalef(scale, scale, scale);
	}

	@Override
	public final ResourceLocation getDefaultModel(Entity entity) {
		return defaultModel;
	}

	private static ResourceLocation defaultModel = new ResourceLocation(StringTable2.table[559]);
	private SpecCursor skin;
	private DownloadTask shape;
}

package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Draws the crystal (EnderCrystalEntity). Plain one-box model: the geometry is not in the tree; the
 * box is the entity's own 2 by 2 size, centred on its position as its yOffset puts it.
 */
public final class RenderEnderCrystal extends FontRendererBase {
	/** No table slot holds this texture; it is named after itself and loads as missing art. */
	private static final ResourceLocation texture = new ResourceLocation("RenderEnderCrystal.texture");
	private final AbstractView model = new OneBoxModel(2.0F, 2.0F);

	public RenderEnderCrystal() {
		this.shadowSize = 0.5F;
	}

	@Override
	public final ResourceLocation getTextureFor(Entity entity) {
		return texture;
	}

	@Override
	public final void drawQuad(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		GL11.glPushMatrix();
		// The model stands on y = 24 pixels (1.5 blocks) and is flipped upright below, so this puts
		// its bottom at the entity's feet.
		GL11.glTranslatef((float)x, (float)y - entity.yOffset + 1.5F, (float)z);
		GL11.glScalef(-1.0F, -1.0F, 1.0F);
		this.bindTextureFor(entity);
		this.model.renderItem(entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
		GL11.glPopMatrix();
	}
}

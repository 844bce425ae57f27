package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Draws the hanging frame (ControlledEntity) as a flat panel its own size (getBoxSize by
 * getBoxHeight pixels, one deep), turned to the wall it hangs on. Plain one-box model: the geometry
 * is not in the tree.
 */
public final class RenderItemFrame extends FontRendererBase {
	/** No table slot holds this texture; it is named after itself and loads as missing art. */
	private static final ResourceLocation texture = new ResourceLocation("RenderItemFrame.texture");
	private AbstractView model;

	@Override
	public final ResourceLocation getTextureFor(Entity entity) {
		return texture;
	}

	@Override
	public final void drawQuad(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		ControlledEntity frame = (ControlledEntity)entity;
		float height = frame.getBoxHeight() / 16.0F;
		if (this.model == null) {
			this.model = new OneBoxModel(frame.getBoxSize() / 16.0F, height, 1.0F / 16.0F);
		}
		GL11.glPushMatrix();
		// The model stands on y = 24 pixels (1.5 blocks) and is flipped upright below, so this
		// centres the panel on the entity's position.
		GL11.glTranslatef((float)x, (float)y + 1.5F - height / 2.0F, (float)z);
		GL11.glRotatef(180.0F - frame.rotationYaw, 0.0F, 1.0F, 0.0F);
		GL11.glScalef(-1.0F, -1.0F, 1.0F);
		this.bindTextureFor(frame);
		this.model.renderItem(frame, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
		GL11.glPopMatrix();
	}
}

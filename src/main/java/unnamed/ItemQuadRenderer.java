/*
 * Draws each entity as one square that faces the viewer. The matrix is pushed, the texture is
 * bound, and the origin is moved to the given render position. The square is then scaled by the
 * constructor's scale and turned by the render manager's yaw and pitch so it faces the camera.
 * Four textured vertices are emitted, and the matrix is popped so later drawing is not affected.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/**
 * Draws every entity as one camera-facing textured quad, using the first entry of
 * SymbolRegistry.fireCharge for UVs.
 */
public final class ItemQuadRenderer extends FontRendererBase {

	private float scale;
	private ConfigCommand modelCloudInfo;
	private RenderState stateStorage;

	public ItemQuadRenderer(float scale) {
		this.scale = scale;
	}

	@Override
	public final void drawQuad(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		// This cast throws ClassCastException for any entity that is not a FlockingMob.
		FlockingMob itemEntity = (FlockingMob)entity;
		
		GL11.glPushMatrix();
		
		bindTextureFor(itemEntity);
		GL11.glTranslatef((float)x, (float)y, (float)z);
		// Rescale-normal stays on while glScalef applies, so the fixed upward normal keeps unit
		// length for lighting; it is switched off again before the pop.
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);
		float scaleValue = scale;
		GL11.glScalef(scaleValue, scaleValue, scaleValue);
		FloatStatsProvider stitch = SymbolRegistry.fireCharge.getIconForMeta(0);
		Tessellator t = Tessellator.instance;
		// The four getter results are used directly as the U and V bounds in the pairing that the
		// vertices below use.
		float minU = stitch.getWidth2();
		float maxU = stitch.getScale();
		float minV = stitch.getHeight2();
		float maxV = stitch.getOffset();
		// Billboard the quad towards the viewer
		GL11.glRotatef(180.0F - renderManager.renderYaw, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(-renderManager.renderPitch, 1.0F, 0.0F, 0.0F);
		t.startDrawing(7);
		float size = 1.0F;
		// Before scaling, the square spans x from -0.5 to 0.5 and y from -0.25 to 0.75, so it is
		// centred sideways and sits mostly above the origin.
		float offsetX = 0.5F;
		float offsetY = 0.25F;
		t.setNormal(0.0F, 1.0F, 0.0F);
		// The bottom edge takes maxV and the top edge takes minV, so the image is drawn upright.
		t.addVertexWithUV((double)(0.0F - offsetX), (double)(0.0F - offsetY), 0.0D, (double)minU, (double)maxV);
		t.addVertexWithUV((double)(size - offsetX), (double)(0.0F - offsetY), 0.0D, (double)maxU, (double)maxV);
		t.addVertexWithUV((double)(size - offsetX), (double)(size - offsetY), 0.0D, (double)maxU, (double)minV);
		t.addVertexWithUV((double)(0.0F - offsetX), (double)(size - offsetY), 0.0D, (double)minU, (double)minV);
		t.draw();
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		GL11.glPopMatrix();
	}

	@Override
	public final ResourceLocation getTextureFor(Entity entity) {
		// The same location is returned for every entity.
		return TextureMap.emptyLocation;
	}
}

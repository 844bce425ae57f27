/*
 * Draws an entity with one fixed texture and an AnimatedModel. drawQuad saves the matrix, disables
 * face culling, moves to the entity's position, flips the X and Y axes, enables rescaled normals
 * and alpha testing, binds the texture and renders the model. It then restores the matrix.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class EntityModelRenderer2 extends FontRendererBase {
	
	private static ResourceLocation texture = new ResourceLocation(FallbackStrings.strings[320]);

	private ModelData model;

	private RenderState renderState;
	
	private AnimatedModel modelBase;
	
	public EntityModelRenderer2() {
		modelBase = new AnimatedModel();
	}

	@Override
	public final ResourceLocation getTextureFor(Entity entity) {
		return texture;
	}

	@Override
	public final void drawQuad(Entity entity, double d, double d1, double d2, float f, float f1) {
		// The entity must be a FireBlockEntity, or the cast throws ClassCastException.
		FireBlockEntity entityfish = (FireBlockEntity) entity;
		GL11.glPushMatrix();
		GL11.glDisable(2884 /*GL_CULL_FACE*/);
		GL11.glTranslatef((float) d, (float) d1, (float) d2);
		GL11.glEnable(32826 /*GL_RESCALE_NORMAL_EXT*/);
		GL11.glScalef(-1F, -1F, 1.0F);
		GL11.glEnable(3008 /*GL_ALPHA_TEST*/);
		bindTextureFor(entityfish);
		// Every animation argument is zero, and the last argument is 0.0625, which is 1/16.
		modelBase.renderModel(entityfish, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
		GL11.glPopMatrix();
	}

}

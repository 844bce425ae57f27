package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Draws a falling block (BouncingBlob) as its block, with its metadata (bounceData), from the
 * block atlas, lit by the entity's brightness.
 */
public final class RenderFallingBlock extends FontRendererBase {

    private BlockRenderer blockRenderer = new BlockRenderer();

    public RenderFallingBlock() {
        this.shadowSize = 0.5F;
    }

    @Override
    public final ResourceLocation getTextureFor(Entity entity) {
        return TextureMap.missingLocation;
    }

    @Override
    public final void drawQuad(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        final BouncingBlob falling = (BouncingBlob) entity;
        if (falling.block.getRenderType() == -1) {
            return;
        }
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x, (float) y, (float) z);
        this.bindTextureFor(falling);
        GL11.glDisable(GL11.GL_LIGHTING);
        this.blockRenderer.renderBlock(falling.block, falling.bounceData, falling.getBrightness(partialTicks));
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glPopMatrix();
    }
}

package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Draws lit TNT (PrimedTnt) as the TNT block from the block atlas. Over its last ten ticks the
 * block swells, and every five ticks a white copy is laid over it.
 */
public final class RenderTNTPrimed extends FontRendererBase {

    private BlockRenderer blockRenderer = new BlockRenderer();

    public RenderTNTPrimed() {
        this.shadowSize = 0.5F;
    }

    @Override
    public final ResourceLocation getTextureFor(Entity entity) {
        return TextureMap.missingLocation;
    }

    @Override
    public final void drawQuad(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        final PrimedTnt tnt = (PrimedTnt) entity;
        final float left = tnt.fuse - partialTicks + 1.0F;
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x, (float) y, (float) z);
        if (left < 10.0F) {
            float grow = 1.0F - left / 10.0F;
            if (grow < 0.0F) {
                grow = 0.0F;
            }
            if (grow > 1.0F) {
                grow = 1.0F;
            }
            final float scale = 1.0F + grow * 0.3F;
            GL11.glScalef(scale, scale, scale);
        }
        this.bindTextureFor(tnt);
        this.blockRenderer.renderBlock(Blocks.tnt, 0, tnt.getBrightness(partialTicks));
        if (tnt.fuse / 5 % 2 == 0) {
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_DST_ALPHA);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, (1.0F - left / 100.0F) * 0.8F);
            this.blockRenderer.renderBlock(Blocks.tnt, 0, 1.0F);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
        }
        GL11.glPopMatrix();
    }
}

package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Draws the explosive cart (MinecartTnt). Once its fuse is lit (fuse 0 or more) the carried block
 * swells over the last ten ticks and flashes white every five ticks.
 */
public final class RenderMinecartTNT extends CartRenderer {

    @Override
    public final void renderItem(final EntityBoat boat, final float partialTicks, final Block block, final int blockOffset) {
        final int fuse = ((MinecartTnt) boat).fuse;
        final float left = fuse - partialTicks + 1.0F;
        if (fuse > -1 && left < 10.0F) {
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
        super.renderItem(boat, partialTicks, block, blockOffset);
        if (fuse > -1 && fuse / 5 % 2 == 0) {
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_DST_ALPHA);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, (1.0F - left / 100.0F) * 0.8F);
            GL11.glPushMatrix();
            this.shadowRenderer.renderBlock(block, blockOffset, 1.0F);
            GL11.glPopMatrix();
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
        }
    }
}

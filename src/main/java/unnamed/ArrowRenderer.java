package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Draws the shot projectile (EntityArrow) as two crossed flat quads along its flight line, turned
 * to its interpolated yaw and pitch, with the whole texture on each.
 */
public final class ArrowRenderer extends FontRendererBase {

    /** No table slot holds this texture; it bears this class's former name and loads as missing art. */
    private static final ResourceLocation texture = new ResourceLocation("RenderFishHook.texture");

    @Override
    public final ResourceLocation getTextureFor(Entity entity) {
        return texture;
    }

    @Override
    public final void drawQuad(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.bindTextureFor(entity);
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x, (float) y, (float) z);
        GL11.glRotatef(entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * partialTicks - 90.0F, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * partialTicks, 0.0F, 0.0F, 1.0F);
        GL11.glEnable(32826);
        GL11.glDisable(GL11.GL_CULL_FACE);
        Tessellator tessellator = Tessellator.instance;
        // Each quad runs half a block along x, one tenth of a block wide; the second is the first
        // turned a quarter turn about the flight line.
        for (int i = 0; i < 2; ++i) {
            GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
            tessellator.startDrawing(7);
            tessellator.setNormal(0.0F, 0.0F, 1.0F);
            tessellator.addVertexWithUV(-0.25D, -0.05D, 0.0D, 0.0D, 1.0D);
            tessellator.addVertexWithUV(0.25D, -0.05D, 0.0D, 1.0D, 1.0D);
            tessellator.addVertexWithUV(0.25D, 0.05D, 0.0D, 1.0D, 0.0D);
            tessellator.addVertexWithUV(-0.25D, 0.05D, 0.0D, 0.0D, 0.0D);
            tessellator.draw();
        }
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glDisable(32826);
        GL11.glPopMatrix();
    }
}

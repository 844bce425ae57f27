package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Draws the knot a leash is tied to (FireBlockEntity): a small textured cube, a fifth of a block
 * wide, at the entity's position.
 */
public final class RenderLeashKnot extends FontRendererBase {

    /** No table slot holds this texture; it is named after itself and loads as missing art. */
    private static final ResourceLocation texture = new ResourceLocation("RenderLeashKnot.texture");

    @Override
    public final ResourceLocation getTextureFor(Entity entity) {
        return texture;
    }

    @Override
    public final void drawQuad(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        final double h = 0.1D;
        this.bindTextureFor(entity);
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x, (float) y, (float) z);
        Tessellator t = Tessellator.instance;
        t.startDrawing(7);
        t.setNormal(0.0F, 0.0F, -1.0F);
        t.addVertexWithUV(-h, h, -h, 0.0D, 0.0D);
        t.addVertexWithUV(h, h, -h, 1.0D, 0.0D);
        t.addVertexWithUV(h, -h, -h, 1.0D, 1.0D);
        t.addVertexWithUV(-h, -h, -h, 0.0D, 1.0D);
        t.setNormal(0.0F, 0.0F, 1.0F);
        t.addVertexWithUV(-h, -h, h, 0.0D, 1.0D);
        t.addVertexWithUV(h, -h, h, 1.0D, 1.0D);
        t.addVertexWithUV(h, h, h, 1.0D, 0.0D);
        t.addVertexWithUV(-h, h, h, 0.0D, 0.0D);
        t.setNormal(0.0F, -1.0F, 0.0F);
        t.addVertexWithUV(-h, -h, -h, 0.0D, 0.0D);
        t.addVertexWithUV(h, -h, -h, 1.0D, 0.0D);
        t.addVertexWithUV(h, -h, h, 1.0D, 1.0D);
        t.addVertexWithUV(-h, -h, h, 0.0D, 1.0D);
        t.setNormal(0.0F, 1.0F, 0.0F);
        t.addVertexWithUV(-h, h, h, 0.0D, 1.0D);
        t.addVertexWithUV(h, h, h, 1.0D, 1.0D);
        t.addVertexWithUV(h, h, -h, 1.0D, 0.0D);
        t.addVertexWithUV(-h, h, -h, 0.0D, 0.0D);
        t.setNormal(-1.0F, 0.0F, 0.0F);
        t.addVertexWithUV(-h, -h, h, 1.0D, 1.0D);
        t.addVertexWithUV(-h, h, h, 1.0D, 0.0D);
        t.addVertexWithUV(-h, h, -h, 0.0D, 0.0D);
        t.addVertexWithUV(-h, -h, -h, 0.0D, 1.0D);
        t.setNormal(1.0F, 0.0F, 0.0F);
        t.addVertexWithUV(h, -h, -h, 0.0D, 1.0D);
        t.addVertexWithUV(h, h, -h, 0.0D, 0.0D);
        t.addVertexWithUV(h, h, h, 1.0D, 0.0D);
        t.addVertexWithUV(h, -h, h, 1.0D, 1.0D);
        t.draw();
        GL11.glPopMatrix();
    }
}

package unnamed;

import org.lwjgl.opengl.GL11;

public final class ExperienceOrbRenderer extends FontRendererBase {
    private static ResourceLocation EXPERIENCE_ORB_TEXTURES = new ResourceLocation(StringTable.strings[118]);
    private OrbModel orbModel;

    @Override
    public final ResourceLocation getTextureFor(Entity entity) {
        return EXPERIENCE_ORB_TEXTURES;
    }

    public ExperienceOrbRenderer() {
        this.colorCode = 0.15f;
        this.scaleFactor = 0.75f;
    }

    @Override
    public final void drawQuad(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
        XpOrbEntity entityxporb = (XpOrbEntity)entity;
        float f = partialTicks;
        double d125 = x;
        double d224 = y;
        double d323 = z;
        XpOrbEntity entityXpOrb = entityxporb;
        ExperienceOrbRenderer xpOrbRenderer = this;
        GL11.glPushMatrix();
        GL11.glTranslatef((float)d125, (float)d224, (float)d323);
        xpOrbRenderer.bindTextureFor(entityXpOrb);
        XpOrbEntity entityXpOrb1 = entityXpOrb;
        // Maps experienceValue to one of 11 icons, 0..10; e.g. 100 is at least 73, so 5.
        int i = entityxporb.experienceValue >= 2477 ? 10 : (entityXpOrb1.experienceValue >= 1237 ? 9 : (entityXpOrb1.experienceValue >= 617 ? 8 : (entityXpOrb1.experienceValue >= 307 ? 7 : (entityXpOrb1.experienceValue >= 149 ? 6 : (entityXpOrb1.experienceValue >= 73 ? 5 : (entityXpOrb1.experienceValue >= 37 ? 4 : (entityXpOrb1.experienceValue >= 17 ? 3 : (entityXpOrb1.experienceValue >= 7 ? 2 : entityXpOrb1.experienceValue >= 3 ? 1 : 0))))))));
        // Icons sit in a 4-column grid of 16-pixel cells on a 64-pixel texture: icon 5 is column
        // 1, row 1, so u and v both run 0.25 to 0.5.
        float f4 = ((float)(i % 4 * 16) + 0.0f) / 64.0f;
        float f5 = ((float)(i % 4 * 16) + 16.0f) / 64.0f;
        float f6 = ((float)(i / 4 * 16) + 0.0f) / 64.0f;
        float f7 = ((float)(i / 4 * 16) + 16.0f) / 64.0f;
        int k = entityXpOrb.getBrightnessForRender(f);
        // Splits packed brightness into two lightmap coordinates, e.g. 0xF000A0 gives l = 160, i1
        // = 240.
        int l = k % 65536;
        int i1 = k / 65536;
        GLCompat.setLightmapCoords(GLCompat.textureUnit1, l, i1);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        // Age plus partial tick, halved, drives the pulse. Red spans 0..255, green stays 255, and
        // blue spans 0..51 on a phase shifted by 2π/3.
        float f8 = ((float)entityXpOrb.age + f) / 2.0f;
        int j1 = (int)((MathHelper.fastSinRaw(f8 + 0.0f) + 1.0f) * 0.5f * 255.0f);
        int k1 = 255;
        int l1 = (int)((MathHelper.fastSinRaw(f8 + 4.1887903f) + 1.0f) * 0.1f * 255.0f);
        // Packs the colour as 0xRRGGBB; the alpha of 128 is set separately.
        int i2 = j1 << 16 | k1 << 8 | l1;
        // Turns the quad to face the view using the render context's yaw and pitch.
        GL11.glRotatef(180.0f - xpOrbRenderer.renderContext.renderYaw, 0.0f, 1.0f, 0.0f);
        GL11.glRotatef(-xpOrbRenderer.renderContext.renderPitch, 1.0f, 0.0f, 0.0f);
        f = 0.3f;
        GL11.glScalef(f, f, f);
        Tessellator tessellator = Tessellator.instance;
        Tessellator tessellator1 = tessellator;
        Tessellator tessellator2 = tessellator;
        tessellator.startDrawingQuads(7);
        tessellator1.setColorWithAlpha(i2, 128);
        tessellator1.setNormal(0.0f, 1.0f, 0.0f);
        tessellator1.addVertexWithUV(-0.5, -0.25, 0.0, f4, f7);
        tessellator1.addVertexWithUV(0.5, -0.25, 0.0, f5, f7);
        tessellator1.addVertexWithUV(0.5, 0.75, 0.0, f5, f6);
        tessellator1.addVertexWithUV(-0.5, 0.75, 0.0, f4, f6);
        tessellator2.draw();
        // Turns off GL_BLEND and GL_RESCALE_NORMAL before restoring the matrix.
        GL11.glDisable(3042);
        GL11.glDisable(32826);
        GL11.glPopMatrix();
    }
}

/*
 * Draws a stationary, translucent, flat horizontal square for 200 ticks, then removes itself.
 * update advances the particle's own age counter, and render reads that counter to derive the
 * fade, so both depend on age3 and maxAge3.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class FadingQuadParticle extends Particle2
{
    private AnimationHandler manager;
    private int maxAge3;
    private static ResourceLocation texture = new ResourceLocation(ElementStrings.strings[991]);
    private int age3;

    public FadingQuadParticle(AnimationHandler textureManager, World world, double x, double y, double z)
    {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        this.manager = textureManager;
        this.motionY = 0.0D;
        this.motionX = 0.0D;
        this.motionZ = 0.0D;
        this.maxAge3 = 200;
    }

    /**
     * update the particle. Called every tick
     */
    @Override
    public final void update()
    {
        ++this.age3;
        // age3 starts at 0 and grows by one per update, so the equality check fires on the 200th
        // update.
        if (this.age3 == this.maxAge3)
        {
            this.kill();
        }
    }

    @Override
    public final void render(Tessellator tessellator, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
    {
        float progress;
        float fade;

        // With p = (age3 + partialTicks) / maxAge3, fade = 2 - 2p², capped at 1. For example, fade
        // stays at 1 until p ≈ 0.707 (about tick 141), is 0.5 at p ≈ 0.866, and reaches 0 at p =
        // 1.
        if ((fade = 2.0F - (progress = (this.age3 + partialTicks) / this.maxAge3) * progress * 2.0F) > 1.0F)
        {
            fade = 1.0F;
        }

        // Alpha peaks at 0.2, so the square is never more than faintly visible.
        float alpha = fade * 0.2F;
        // Lighting and blending are changed only for this draw and restored after
        // tessellator.draw().
        GL11.glDisable(GL11.GL_LIGHTING);
        float offsetX = (float)(this.posX - interpPosX);
        float offsetY = (float)(this.posY - interpPosY);
        float offsetZ = (float)(this.posZ - interpPosZ);
        float brightness = this.world.getLightBrightness(MathHelper.floorToInt(this.posX), MathHelper.floorToInt(this.posY), MathHelper.floorToInt(this.posZ));
        this.manager.bindTexture(texture);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        // Mode 7 is GL_QUADS, so the four vertices below form one square.
        tessellator.startDrawing(7);
        tessellator.setColorRGBA_F(brightness, brightness, brightness, alpha);
        // Flat horizontal quad centred on the particle
        tessellator.addVertexWithUV(offsetX - 0.125F, offsetY, offsetZ + 0.125F, 0.0D, 1.0D);
        tessellator.addVertexWithUV(offsetX + 0.125F, offsetY, offsetZ + 0.125F, 1.0D, 1.0D);
        tessellator.addVertexWithUV(offsetX + 0.125F, offsetY, offsetZ - 0.125F, 1.0D, 0.0D);
        tessellator.addVertexWithUV(offsetX - 0.125F, offsetY, offsetZ - 0.125F, 0.0D, 0.0D);
        tessellator.draw();
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_LIGHTING);
    }

    @Override
    public final int getParticleScale()
    {
        return 3;
    }
}

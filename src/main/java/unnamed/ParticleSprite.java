/*
 * Draws a camera-facing particle that lasts four ticks. Its quad size follows
 * MathHelper.fastSinRaw over its life while its alpha falls. Each render call interpolates the
 * position for the partial tick and emits four textured vertices.
 */
package unnamed;

public final class ParticleSprite extends Particle2
{
    private SpiderEntity primaryTexture;
    private StateListener secondaryTexture;
    private ColorMap colorMap;
    private EmptyListIterator lightData;
    
    public ParticleSprite(final World world, final double n, final double n2, final double n3) {
        super(world, n, n2, n3);
        this.maxAge = 4;
    }
    
    /**
     * The fastSinRaw argument is t·π/4 with t = age + n - 1, so t from 0 to 4 gives arguments from
     * 0 to π.
     */
    @Override
    public final void render(final Tessellator tessellator, final float n, final float n2, final float n3, final float n4, final float n5, final float n6) {
        // This local shadows the field and sizes the quad. The field set on the next line goes to
        // the colour as its alpha instead.
        final float particleScale = 7.1f * MathHelper.fastSinRaw((this.age + n - 1.0f) * 0.25f * 3.1415927f);
        // With t = age + n - 1, this is 0.6 - 0.125t: 0.6 at t=0 and 0.1 at t=4.
        this.alpha = 0.6f - (this.age + n - 1.0f) * 0.25f * 0.5f;
        // Position is interpolated by the partial tick n and made relative to the shared camera
        // offset. For example, prevPosX 10, posX 12 and n 0.5 give 11 minus interpPosX.
        final float n7 = (float)(this.prevPosX + (this.posX - this.prevPosX) * n - Particle2.interpPosX);
        final float n8 = (float)(this.prevPosY + (this.posY - this.prevPosY) * n - Particle2.interpPosY);
        final float n9 = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * n - Particle2.interpPosZ);
        // Alpha must be computed before this call, since the colour is taken from it here.
        tessellator.setColorRGBA_F(this.red, this.green, this.blue, this.alpha);
        // Corners are built from the four offset factors scaled by the size. The texture
        // coordinates span U 0.25 to 0.5 and V 0.125 to 0.375, a quarter-by-quarter cell.
        tessellator.addVertexWithUV(n7 - n2 * particleScale - n5 * particleScale, n8 - n3 * particleScale, n9 - n4 * particleScale - n6 * particleScale, 0.5, 0.375);
        tessellator.addVertexWithUV(n7 - n2 * particleScale + n5 * particleScale, n8 + n3 * particleScale, n9 - n4 * particleScale + n6 * particleScale, 0.5, 0.125);
        tessellator.addVertexWithUV(n7 + n2 * particleScale + n5 * particleScale, n8 + n3 * particleScale, n9 + n4 * particleScale + n6 * particleScale, 0.25, 0.125);
        tessellator.addVertexWithUV(n7 + n2 * particleScale - n5 * particleScale, n8 - n3 * particleScale, n9 + n4 * particleScale - n6 * particleScale, 0.25, 0.375);
    }
}

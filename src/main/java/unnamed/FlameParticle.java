/*
 * Builds a short-lived flame particle whose colour comes from a phase value. Each tick it moves
 * the particle with damping, and each frame it sets the size from the start size saved at
 * construction. The constructor sets startSize and maxAge, which updateParticle and renderParticle
 * then read.
 */
package unnamed;

public final class FlameParticle extends Particle2
{
	private float startSize;
	private ParticleTexture texture;
	private SpriteSet     spriteSet;
	private RgbColor   tintColor;
	private RenderArea renderArea;
	
	public FlameParticle(final World world, final double posX, final double posY, final double posZ, final double gravityStrength, final double motionY, final double motionZ) {
		// Uses a default size of 2.0f.
		this(world, posX, posY, posZ, gravityStrength, motionY, motionZ, 2.0f);
	}
    
    public FlameParticle(final World world, final double posX, final double posY, final double posZ, final double n, final double motionY, final double motionZ, final float size) {
        super(world, posX, posY, posZ, 0.0, 0.0, 0.0);
        // Motion from the superclass is cut to about one hundredth, with 0.01f widened to double.
        // Then 0.2 upward is added.
        this.motionX *= 0.009999999776482582;
        this.motionY *= 0.009999999776482582;
        this.motionZ *= 0.009999999776482582;
        this.motionY += 0.2;
        // The three channels follow one sine wave, each shifted by a third of a period.
        this.red = MathHelper.cos(((float)n + 0.0f) * 3.1415927f * 2.0f) * 0.65f + 0.35f;
        // Each channel lies between -0.3 and 1.0. With n = 0, red is 1.0, and green and blue are
        // 0.65 * -0.5 + 0.35 = 0.025.
        this.green = MathHelper.cos(((float)n + 0.33333334f) * 3.1415927f * 2.0f) * 0.65f + 0.35f;
        this.blue = MathHelper.cos(((float)n + 0.6666667f) * 3.1415927f * 2.0f) * 0.65f + 0.35f;
        this.particleScale *= 0.75f;
        // With the default size of 2.0, the scale becomes 1.5 times the superclass value.
        this.particleScale *= size;
        // The start size is saved so that renderParticle can compute the scale from it rather than
        // from the previous frame's value.
        this.startSize = this.particleScale;
        this.maxAge = 6;
        this.noClip = false;
        this.setPackedLight(64);
    }
    
    @Override
    public final void updateParticle() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        // The old age is compared before it is incremented, so the particle is marked dead on the
        // update where age was 6. It still moves on that tick.
        if (this.age++ >= this.maxAge) {
            this.setDead();
        }
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        // When vertical movement was blocked, horizontal speed grows by 1.1 before damping, so its
        // net factor is 0.726.
        if (this.posY == this.prevPosY) {
            this.motionX *= 1.1;
            this.motionZ *= 1.1;
        }
        this.motionX *= 0.6600000262260437;
        this.motionY *= 0.6600000262260437;
        this.motionZ *= 0.6600000262260437;
        // On the ground, horizontal speed is damped to about 0.462 per tick in total.
        if (this.onGround) {
            this.motionX *= 0.699999988079071;
            this.motionZ *= 0.699999988079071;
        }
    }
    
    @Override
    public final void renderParticle(final Tessellator tessellator, float combinedLighting, final float n, final float n2, final float n3, final float n4, final float n5) {
        // The scale grows to full size early in the particle's life.
        float n6 = (this.age + combinedLighting) / this.maxAge * 32.0f;
        // At age 0, a combinedLighting of 0.1 gives 0.533, and any value of 0.1875 or more clamps
        // to 1.
        if (n6 < 0.0f) {
            n6 = 0.0f;
        }
        if (n6 > 1.0f) {
            n6 = 1.0f;
        }
        // The scale is set from startSize each frame, so repeated frames don't compound it.
        this.particleScale = this.startSize * n6;
        super.renderParticle(tessellator, combinedLighting, n, n2, n3, n4, n5);
    }
}

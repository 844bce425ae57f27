/*
 * A tiny grey particle that moves slowly without colliding. It slows on each update and removes
 * itself when its lifetime runs out.
 */
package unnamed;

public final class SmokeParticle5 extends Particle2
{
    private ModelHat renderPosZ;
    private NamedByteArrayTag tag;
    private FacingDirection facing;

    @Override
    public final void updateParticle() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        this.move(this.motionX, this.motionY, this.motionZ);
        // Keeps 99 percent of the velocity on each update.
        this.motionX *= 0.99;
        this.motionY *= 0.99;
        this.motionZ *= 0.99;
        // The decrement happens after the comparison, so the particle is removed on the update
        // where age was already 0 or below.
        if (this.age-- <= 0) {
            this.remove();
        }
    }

    public SmokeParticle5(final World par1World, final double par2, final double par4, final double par6, final double par8, final double par10, final double par12) {
        super(par1World, par2, par4, par6, par8, par10, par12);
        // f lies in [0.2, 0.3) and is shared by red, green and blue.
        final float f = this.random.nextFloat() * 0.1f + 0.2f;
        this.green = f;
        this.red = f;
        this.blue = f;
        this.setPackedLight(0);
        this.setSize(0.02f, 0.02f);
        // Multiplies the scale by a factor in [0.5, 1.1).
        this.particleScale *= this.random.nextFloat() * 0.6f + 0.5f;
        // Keeps only 2 percent of the starting velocity.
        this.motionX *= 0.019999999552965164;
        this.motionY *= 0.019999999552965164;
        this.motionZ *= 0.019999999552965164;
        // The divisor falls in [0.2, 1.0), so the lifetime runs from 20 to 100 updates.
        this.age = (int)(20.0 / (Math.random() * 0.8 + 0.2));
        this.noClip = true;
    }
}

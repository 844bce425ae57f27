/*
 * Drives a short-lived glowing particle that drifts with its given velocity, slows each tick and
 * ignores collisions. Three render hooks use the same fraction of age over lifetime: the packed
 * light grows brighter, the float brightness blends from full toward the world value, and the
 * drawn size shrinks.
 */
package unnamed;

public final class GlowParticle extends Particle2 {
    public GlowParticle(World world, double xPos, double yPos, double zPos, double xMove, double yMove, double zMove) {
        super(world, xPos, yPos, zPos, xMove, yMove, zMove);
        // The superclass motion is scaled to about one hundredth and the given move is added, so
        // the caller's velocity dominates; for example, 0.1 inherited plus 0.05 gives 0.051.
        this.motionX = this.motionX * 0.009999999776482582D + xMove;
        this.motionY = this.motionY * 0.009999999776482582D + yMove;
        this.motionZ = this.motionZ * 0.009999999776482582D + zMove;
        // Six random values are drawn and discarded.
        this.random.nextFloat();
        this.random.nextFloat();
        this.random.nextFloat();
        this.random.nextFloat();
        this.random.nextFloat();
        this.random.nextFloat();
        // Keeps the starting scale, and renderParticle derives each frame's size from it.
        this.baseBrightness = this.particleScale;
        this.red = 1.0F;
        this.green = 1.0F;
        this.blue = 1.0F;
        // The denominator lies in [0.2, 1.0), so 8 divided by it truncates to 8..40 and the
        // lifetime is 12 to 44 ticks.
        this.maxAge = (int) (8.0D / (Math.random() * 0.8D + 0.2D)) + 4;
        this.noClip = true;
        this.setPackedLight(48);
    }

    @Override
    public final void updateParticle() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;

        // Compares the age before the increment, and the particle still moves on the tick it is
        // marked dead.
        if (this.age++ >= this.maxAge) {
            this.markDead();
        }

        this.move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.9599999785423279D;
        this.motionY *= 0.9599999785423279D;
        this.motionZ *= 0.9599999785423279D;

        // Grounded particles lose a further 30% of horizontal speed on top of the 4% drag.
        if (this.onGround) {
            this.motionX *= 0.699999988079071D;
            this.motionZ *= 0.699999988079071D;
        }
    }

    @Override
    public final int getBrightnessForRender(final float partialTicks) {
        float progress = (this.age + partialTicks) / (float) this.maxAge;

        if (progress < 0.0F) {
            progress = 0.0F;
        }

        if (progress > 1.0F) {
            progress = 1.0F;
        }

        final int pos = super.getBrightnessForRender(partialTicks);
        final int blockBrightness = pos & 255;
        final int sky = pos >> 16 & 255;
        // The low byte is block light and bits 16-23 are sky light. Age adds up to 240 to block
        // light, capped at 240; for example, 32 at halfway becomes 152.
        int emissiveBrightness = blockBrightness + (int) (progress * 15.0F * 16.0F);

        if (emissiveBrightness > 240) {
            emissiveBrightness = 240;
        }

        return emissiveBrightness | sky << 16;
    }

    @Override
    public final float getBrightness(final float partialTicks) {
        float progress = (this.age + partialTicks) / (float) this.maxAge;

        if (progress < 0.0F) {
            progress = 0.0F;
        }

        if (progress > 1.0F) {
            progress = 1.0F;
        }

        final float base = super.getBrightness(partialTicks);
        // Blends from 1.0 when new to the world brightness at end of life; a base of 0.4 at
        // halfway gives 0.7.
        return base * progress + (1.0F - progress);
    }

    @Override
    public final void renderParticle(final Tessellator instance, final float partialTicks, final float rotX, final float rotZ, final float rotYZ, final float rotXY, final float rotXZ) {
        final float progress = (this.age + partialTicks) / (float) this.maxAge;
        // Shrinks the particle as it ages.
        this.particleScale = this.baseBrightness * (1.0F - progress * progress * 0.5F);
        super.renderParticle(instance, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
    }

    private WorldAccess world;
    private float baseBrightness;
}

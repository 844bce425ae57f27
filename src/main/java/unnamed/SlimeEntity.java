/*
 * Particle-like entity with gravity 0.04 whose initial motion is replaced only when given purely
 * horizontal velocity.
 */
package unnamed;

public final class SlimeEntity extends SmokeParticle6 {

    private Animator animator;
    private SoundHandle sound;
    private ShapedRecipeMatcher renderer6;

    public SlimeEntity(final World world, final double x, final double y, final double z, final double velocityX, final double velocityY, final double velocityZ) {
        super(world, x, y, z);
        this.gravity = 0.04F;
        this.initialize();
        // A horizontal launch gets an extra 0.1 upward; nonzero vertical or all-zero velocity
        // leaves motion as set before.
        if (velocityY == 0.0D) {
            if (velocityX != 0.0D || velocityZ != 0.0D) {
                this.motionX = velocityX;
                this.motionY = velocityY + 0.1D;
                this.motionZ = velocityZ;
            }
        }
    }

}

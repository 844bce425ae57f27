/*
 * Makes a creature look toward random horizontal directions for a random span of updates.
 * isInteractable triggers on about 2% of calls. onUnfocus then picks a heading and a lifetime,
 * onRelease counts the lifetime down while aiming the creature's look control, and isActivated
 * stays true until the count goes below zero.
 */
package unnamed;

public final class SparkParticle extends AbstractWidget2
{
    private CreatureEntity world;
    private double dx;
    private double dy;
    private int life;
    private CreativeTab2 position;
    private VelocityVector velocity;
    
    public SparkParticle(final CreatureEntity world) {
        this.world = world;
        this.hoverState = 3;
    }

    @Override
    public final boolean isInteractable() {
        return this.world.random.nextFloat() < 0.02f;
    }

    @Override
    public final void onUnfocus() {
        // The angle is uniform over a full turn, so the two offsets form a unit vector: cos goes
        // to the x offset and sin to the z offset.
        final double random = 6.283185307179586 * this.world.random.nextDouble();
        this.dy = Math.cos(random);
        this.dx = Math.sin(random);
        // The lifetime is between 20 and 39 inclusive.
        this.life = 20 + this.world.random.nextInt(20);
    }

    @Override
    public final void onRelease() {
        --this.life;
        // The look target sits one block away horizontally, at eye height.
        this.world.lookControl.setPosition(this.world.posX + this.dy, this.world.posY + this.world.getEyeHeight(), this.world.posZ + this.dx, 10.0f, this.world.getVerticalFaceSpeed());
    }

    @Override
    public final boolean isActivated() {
        return this.life >= 0;
    }
}

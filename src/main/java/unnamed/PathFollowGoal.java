package unnamed;

/**
 * Leaps at the attack target: from the ground, when the target is 2 to 4 blocks away, on one
 * try in five, with the given upward speed.
 */
public final class PathFollowGoal extends AbstractWidget2 {
    private CreatureEntity leaper;
    private LivingEntity target;
    private float leapMotionY;

    public PathFollowGoal(CreatureEntity leaper, float leapMotionY) {
        this.leaper = leaper;
        this.leapMotionY = leapMotionY;
        this.hoverState = 5;
    }

    @Override
    public final boolean isInteractable() {
        this.target = this.leaper.attackTarget;
        if (this.target == null) {
            return false;
        }
        double distance = this.leaper.distanceSqTo(this.target);
        return distance >= 4.0D && distance <= 16.0D && this.leaper.onGround && this.leaper.rand.nextInt(5) == 0;
    }

    @Override
    public final boolean isActivated() {
        return !this.leaper.onGround;
    }

    @Override
    public final void onUnfocus() {
        double dx = this.target.posX - this.leaper.posX;
        double dz = this.target.posZ - this.leaper.posZ;
        float horizontal = MathHelper.sqrtDouble(dx * dx + dz * dz);
        this.leaper.motionX += dx / (double)horizontal * 0.5D * 0.800000011920929D + this.leaper.motionX * 0.20000000298023224D;
        this.leaper.motionZ += dz / (double)horizontal * 0.5D * 0.800000011920929D + this.leaper.motionZ * 0.20000000298023224D;
        this.leaper.motionY = (double)this.leapMotionY;
    }
}

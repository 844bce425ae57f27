/*
 * An AI behaviour that chases and melee-attacks its owner's attack target. isInteractable copies
 * owner.attackTarget into target, isActivated keeps it going while that target lives and is within
 * distance 15 (225 squared), and onRelease steers and attacks each tick. onClick clears both the
 * target and the navigator path.
 */
package unnamed;

public final class TargetChaseTask extends AbstractWidget2 {

    private IntArrayTag2 tagHelper;
    private LivingEntity target;
    private CreatureEntity owner;
    private Widget widget;
    private World world;
    private int cooldownTicks;

    public TargetChaseTask(CreatureEntity owner) {
        this.owner = owner;
		this.hoverState = 3;
    }

	@Override
	public final void onClick() {
		this.target = null;
		this.owner.navigator.currentPath = null;
	}

	@Override
	public final boolean isInteractable() {
		LivingEntity entity;
		if ((entity = this.owner.attackTarget) == null) {
			return false;
		} else {
			this.target = entity;
			return true;
		}
	}

	@Override
	public final boolean isActivated() {
		// target is dereferenced, so isInteractable must have set it first.
		return target.isEntityAlive() && !(this.owner.distanceSqTo(target) > 225.0D) && (!this.owner.navigator.isIdle() || this.isInteractable());
	}

	@Override
	public final void onRelease() {
		this.owner.lookControl.copyFrom(this.target, 30.0F, 30.0F);
		// Example: width 1 gives (1*2)² = 4, so attacks need the target within 2 units.
		double attackReachSq = (double) (this.owner.width * 2.0F * this.owner.width * 2.0F);
		double distanceSq = this.owner.getDistanceTo(this.target.posX, this.target.boundingBox.minY, this.target.posZ);
		double speed = 0.8D;
		// With reach 4: a value of 9 gives 1.33, a value of 3 gives 0.6, and anything of 225 or
		// more keeps 0.8.
		if (distanceSq > attackReachSq && distanceSq < 16.0D) {
			speed = 1.33D;
		} else if (distanceSq < 225.0D) {
			speed = 0.6D;
		}
		this.owner.navigator.tryNavigateTo(target, speed);
		// The cooldown counts down once per call and never drops below zero, so one attack lands
		// at most every 20 calls.
		this.cooldownTicks = Math.max(this.cooldownTicks - 1, 0);
		if (distanceSq <= attackReachSq && this.cooldownTicks <= 0) {
			this.cooldownTicks = 20;
			this.owner.attackEntityAsMob(target);
		}
	}

}

package unnamed;

import java.util.List;

public final class ConditionalPathTask extends AbstractTargetSensor {
	private boolean flyingMode;
	private int lastPathTick;
	private LanServer pathOwner;

	public ConditionalPathTask(PathfindingCreature parent, boolean flyingMode) {
		super(parent, false);
		this.flyingMode = flyingMode;
		this.hoverState = 1;
	}

	@Override
	public final void onUnfocus() {
		navigator.setAttackTarget(navigator.getAttacker());
		// Saving the tick makes isInteractable false until the creature's revenge timer changes again.
		lastPathTick = navigator.getRevengeTimer();

		if(this.flyingMode) {
			double neighborRadius = this.getRange();
			// The search box reaches the follow range horizontally and 10 vertically. Only same-class
			// entities other than this one that have no target and are not friendly to the attacker
			// receive the target.
			for(Object other : this.navigator.world.getEntitiesOfClass(this.navigator.getClass(),
					BoundingBox.create(this.navigator.posX, this.navigator.posY, this.navigator.posZ,
							this.navigator.posX + 1, this.navigator.posY + 1, this.navigator.posZ + 1)
							.expand(neighborRadius, 10.0D, neighborRadius),
					(EntityFilter)null)) {
				PathfindingCreature bug = (PathfindingCreature)other;
				if(this.navigator != bug && bug.attackTarget == null && !bug.isFriendlyTo(navigator.getAttacker())) {
					bug.setAttackTarget(navigator.getAttacker());
				}
			}
		}

		super.onUnfocus();
	}

	@Override
	public final boolean isInteractable() {
		return navigator.getRevengeTimer() != lastPathTick && isValidTarget(navigator.getAttacker(), false);
	}
}

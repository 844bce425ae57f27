package unnamed;

import java.util.List;

public final class ConditionalPathTask extends PathTask {
	private boolean flyingMode;
	private int lastPathTick;
	private PathNavigator navigator;
	private LanServer pathOwner;

	public ConditionalPathTask(PathfindingCreature parent, boolean flyingMode) {
		super(parent, false);
		this.flyingMode = flyingMode;
		this.priority = 1;
	}

	@Override
	public final void tickNavigation() {
		creature.setTarget(creature.pathTarget);
		// Saving the tick makes canUpdate false until the creature's pathTick changes again.
		lastPathTick = creature.pathTick;

		if(this.flyingMode) {
			double neighborRadius = this.getSpeed();
			// The search box is adjusted by speed horizontally and by 10 vertically. Only unowned
			// same-class entities other than this one, for which canBeTargeted is false, receive
			// the target.
			for(PathfindingCreature bug : this.creature.world.getEntitiesOfClass(this.creature.getClass(),
					BoundingBox.create(this.creature.posX, this.creature.posY, this.creature.posZ,
							this.creature.posX + 1, this.creature.posY + 1, this.creature.posZ + 1)
							.contract(neighborRadius, 10.0D, neighborRadius),
					(EntityFilter)null)) {
				if(this.creature != bug && bug.owner == null && !bug.canBeTargeted(creature.pathTarget)) {
					bug.setTarget(creature.pathTarget);
				}
			}
		}

		super.tickNavigation();
	}

	@Override
	public final boolean canUpdate() {
		return creature.pathTick != lastPathTick && hasValidPath(creature.pathTarget, false);
	}
}

/*
 * Makes a pathfinding creature follow the nearest player within 10 units while that player holds
 * the configured item. isInteractable picks the target. onUnfocus saves the target's position and
 * turns off swimming. onRelease steers toward the target, and onClick clears the state and starts
 * a 100-call cooldown. In strict mode, isActivated also requires a close target to stay still.
 */
package unnamed;

public final class ChaseGoal extends AbstractWidget2 {

	@Override
	public final void onRelease() {
		task.lookControl.copyFrom(target, 30F, (float)task.getVerticalFaceSpeed());
		// 6.25 is 2.5 squared, so within 2.5 units the path is dropped; farther away the creature
		// repaths with reach.
		if (task.distanceSqTo(target) < 6.25)
			task.pathNavigator.currentPath = null;
		else
			task.pathNavigator.tryNavigateTo(target, reach);
	}

	@Override
	public final boolean isInteractable() {
		// Every call during cooldown uses up one count, so after onClick the goal stays off for
		// 100 calls.
		if (cooldown > 0) {
			--cooldown;
			return false;
		}
		target = task.world.findEntityNear(task, 10.0D);
		if (target == null) {
			return false;
		}
		final AbstractPlayer player = target;
		final ItemStack2 item = player.inventory.getHeldItem();
		if (item != null) {
			final ItemStack2 currentItem;
			// This compares by reference, so the held stack's item must be the same Actor passed
			// to the constructor.
			if ((currentItem = item).item == goal) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean isActivated() {
		if (strictMode) {
			// In strict mode the goal stops once a nearby target moves.
			if (task.distanceSqTo(target) < 6 * 6) {
				if (target.getDistanceTo(lastX, lastY, lastZ) > 0.1 * 0.1)
					return false;
				if (Math.abs(target.rotationPitch - currentX) > 5
						|| Math.abs(target.rotationYaw - currentZ) > 5) {
					return false;
				}
			} else {
				final AbstractPlayer entity = target;
				lastX = entity.posX;
				lastY = entity.posY;
				lastZ = entity.posZ;
			}
			// Rotations are stored on every strict call, so each check compares against the
			// previous call rather than the start.
			final AbstractPlayer entity = target;
			currentX = entity.rotationPitch;
			currentZ = entity.rotationYaw;
		}
		// This also spends cooldown and may pick a different nearest target.
		if (isInteractable())
			return true;
		return false;
	}

	@Override
	public final void onUnfocus() {
		// This dereferences target, so it relies on an earlier isInteractable that returned true.
		final AbstractPlayer player = target;
		lastX = player.posX;
		lastY = player.posY;
		lastZ = player.posZ;
		active = true;
		// The swim flag is saved so that onClick can restore it.
		wasNavigating = task.pathNavigator.allowSwim;
		task.pathNavigator.allowSwim = false;
	}

	@Override
	public final void onClick() {
		target = null;
		task.pathNavigator.currentPath = null;
		cooldown = 100;
		active = false;
		task.pathNavigator.allowSwim = wasNavigating;
	}

	public ChaseGoal(final PathfindingCreature task, final double reach,
					 final Actor item, final boolean strictMode) {
		this.task = task;
		this.reach = reach;
		goal = item;
		this.strictMode = strictMode;
		hoverState = 3;
	}

	private double lastY;

	private double lastZ;

	private double currentX;

	private double currentZ;

	private AbstractPlayer target;

	private int cooldown;

	private boolean wasNavigating;

	public boolean active;

	private double reach;

	private PathfindingCreature task;

	private Actor goal;

	private boolean strictMode;

	private double lastX;
}

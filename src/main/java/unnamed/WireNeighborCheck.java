/*
 * A widget bound to a villager host that is interactable only while the host is valid, alive and
 * on the ground with velocityChanged unset, and has a close attack target whose open container is
 * a Container. Clicking drops the target, and losing focus clears the path.
 */
package unnamed;

public final class WireNeighborCheck extends AbstractWidget2 {
	private VillagerEntity host;
	private TrackedNode powerSource;

	public WireNeighborCheck(VillagerEntity host) {
		this.host = host;
		this.hoverState = 5;
	}

	@Override
	public final void onClick() {
		this.host.attackTarget = null;
	}

	@Override
	public final void onUnfocus() {
		this.host.navigator.currentPath = null;
	}

	@Override
	public final boolean isInteractable() {
		if (!this.host.isValid())
			return false;
		if (this.host.isDead())
			return false;
		if (!this.host.onGround)
			return false;
		if (this.host.velocityChanged)
			return false;
		AbstractPlayer target = this.host.attackTarget;
		// 16 is a squared distance, so the target must be within distance 4.
		if (target != null && !(this.host.getDistanceSq(target) > 16.0D) && target.openContainer instanceof Container)
			return true;
		return false;
	}
}

package unnamed;

import java.util.Iterator;

public final class PathingTask extends AbstractWidget2 {
	@Override
	public final boolean isActivated() {
		double d;
		if(!this.current.isValid()) return false;
		else {
			// Active only while the distance to the target stays within 9 to 256 inclusive;
			// outside that range the task stops.
			if((d = this.navigator.distanceTo(this.current)) >= 9.0D && d <= 256.0D) return true;
		}
		return false;
	}
	
	private PathNode current;
	private ResourceLoader2 world;
	private int cooldown;
	private PathNode navigator;
	private double speed;
	
	public PathingTask(PathNode nav, double spd) {
		this.navigator = nav;
		this.speed = spd;
	}
	
	@Override
	public final void onUnfocus() {
		this.cooldown = 0;
	}
	
	@Override
	public final void onClick() {
		this.current = null;
	}
	
	@Override
	public final boolean isInteractable() {
		if(navigator.getLevel() >= 0) return false;
		World wr;
		Class<? extends PathNode> cl;
		BoundingBox bb;
		Iterator<PathNode> it;
		PathNode n, tp = null;
		double m, t = Double.MAX_VALUE;
		for(it = (Iterator<PathNode>)((wr = this.navigator.world).findNearestEntity((cl = this.navigator.getClass()), (bb = this.navigator.probe.contract(8.0D, 4.0D, 8.0D)), (EntityFilter)null)).iterator(); it.hasNext(); ) {
			if((n = (PathNode)it.next()).getLevel() < 0) continue;
			// Using <= means that on equal distances the later candidate replaces the earlier one.
			if((m = this.navigator.distanceTo(n)) <= t) {
				t = m;
				tp = n;
			}
		}
		if(tp == null) return false;
		// Fails when the nearest candidate is under 9, matching the lower bound in isActivated.
		if(t < 9.0D) return false;
		this.current = tp;
		return true;
	}
	
	@Override
	public final void onRelease() {
		// Issues navigateTo once every 10 calls; onUnfocus resets the counter, so the next call
		// fires at once.
		if(--this.cooldown <= 0) {
			this.cooldown = 10;
			this.navigator.effectsHud.navigateTo(this.current, this.speed);
		}
	}
}

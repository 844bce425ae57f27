/*
 * Steers a young animal toward the nearest adult of its own class. isInteractable picks the
 * target, isActivated keeps the task going while the target is alive and 3 to 16 blocks away, and
 * onRelease repeats path requests.
 */
package unnamed;

import java.util.Iterator;

public final class PathingTask extends AbstractWidget2 {
	@Override
	public final boolean isActivated() {
		double d;
		if(!this.current.isEntityAlive()) return false;
		else {
			if((d = this.navigator.distanceSqTo(this.current)) >= 9.0D && d <= 256.0D) return true;
		}
		return false;
	}
	
	private AnimalEntity current;
	private ResourceLoader2 world;
	private int cooldown;
	private AnimalEntity navigator;
	private double speed;
	
	public PathingTask(AnimalEntity nav, double spd) {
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
		// Only a negative growing age lets the task start, so the loop's age check skips the
		// navigator itself.
		if(navigator.getGrowingAge() >= 0) return false;
		World wr;
		Class<? extends AnimalEntity> cl;
		BoundingBox bb;
		Iterator<AnimalEntity> it;
		AnimalEntity n, tp = null;
		double m, t = Double.MAX_VALUE;
		for(it = (Iterator<AnimalEntity>)((wr = this.navigator.world).getEntitiesOfClass((cl = this.navigator.getClass()), (bb = this.navigator.boundingBox.expand(8.0D, 4.0D, 8.0D)), (EntityFilter)null)).iterator(); it.hasNext(); ) {
			if((n = (AnimalEntity)it.next()).getGrowingAge() < 0) continue;
			// With <=, the last of equally near candidates wins.
			if((m = this.navigator.distanceSqTo(n)) <= t) {
				t = m;
				tp = n;
			}
		}
		if(tp == null) return false;
		// A nearest adult within 3 blocks (squared 9) is already close enough.
		if(t < 9.0D) return false;
		this.current = tp;
		return true;
	}
	
	@Override
	public final void onRelease() {
		// Issues a path request once every 10 calls; onUnfocus resets the counter, so the next call
		// fires at once.
		if(--this.cooldown <= 0) {
			this.cooldown = 10;
			this.navigator.navigator.tryNavigateTo(this.current, this.speed);
		}
	}
}

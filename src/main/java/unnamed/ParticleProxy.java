/*
 * Adapts spawner logic to a delegate, reading its world and coordinates from the delegate's public
 * fields. New spawn data also flags the delegate's block for update, and events go out as block
 * events.
 */
package unnamed;

public final class ParticleProxy extends MobSpawnerLogic {

	private FileListPanel delegate;

	@Override
	public final World getWorld() {
		return this.delegate.world;
	}

	@Override
	public final int getSpawnerZ() {
		return this.delegate.z;
	}

	@Override
	public final void setNextSpawnData(WeightedSpawnerEntity spawnData) {
		super.setNextSpawnData(spawnData);
		// The update is skipped while the delegate has no world.
		if(this.delegate.world != null) {
			this.delegate.world.notifyBlockUpdate(this.delegate.x, this.delegate.y, this.delegate.z);
		}

	}

	@Override
	public final int getSpawnerDelayRange() {
		return this.delegate.x;
	}

	@Override
	public final int getSpawnerY() {
		return this.delegate.y;
	}

	@Override
	public final void broadcastEvent(int event) {
		// The event argument is not passed on, so each call sends block event 1 with parameter 0.
		this.delegate.world.addBlockEvent(this.delegate.x, this.delegate.y, this.delegate.z, Blocks.eventBlock, 1, 0);
	}

	public ParticleProxy(FileListPanel delegate) {
		super();
		this.delegate = delegate;
	}
}

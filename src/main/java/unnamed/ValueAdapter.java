/*
 * Lets MobSpawnerLogic work with a spawner minecart by reading the cart's current world and
 * position on each call, so spawning follows the cart. getSpawnerDelayRange returns the floored X
 * position.
 */
package unnamed;

/**
 * Gives the spawner logic a SpawnerMinecartEntity's world and position. Coordinates are floored to ints.
 */
public final class ValueAdapter extends MobSpawnerLogic {
	@Override
	public final int getSpawnerZ() {
		return MathHelper.floorToInt(source.posZ);
	}

	@Override
	public final int getSpawnerY() {
		return MathHelper.floorToInt(source.posY);
	}

	@Override
	public final void broadcastEvent(int i) {
		// Entity state 1 is sent for every event; the id i is not passed on.
		source.world.setEntityState(source, (byte) 1);
	}

	public ValueAdapter(SpawnerMinecartEntity entity) {
		super();
		this.source = entity;
	}

	private SpawnerMinecartEntity source;

	@Override
	public final int getSpawnerDelayRange() {
		return MathHelper.floorToInt(source.posX);
	}

	@Override
	public final World getWorld() {
		return source.world;
	}

}

/*
 * Base for creatures that can never be hostile or attack a player, since both checks are final and
 * return false.
 */
package unnamed;

public abstract class AbstractPassive extends CreatureEntity implements Marker4 {
	private TextureLoader3 loader;
	private SpawnTracker  spawnTracker;

	@Override
	public final boolean isHostileCapable() {
	    return false;
	}

	@Override
	public final boolean canAttackEntity(AbstractPlayer player) {
	    return false;
	}

	public AbstractPassive(World world) {
	    super(world);
	}
}

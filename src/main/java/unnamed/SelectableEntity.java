/*
 * A boat entity that reports zero passengers and changes who may mount it. If a different player
 * is riding, interact returns true without mounting. If some other non-player rider is present, it
 * returns false. Otherwise, on the server side only, the player mounts.
 */
package unnamed;

public class SelectableEntity extends EntityBoat {

	private ScoreboardCommand scoreboardCommand;

	private TextureLoader2 textureLoader;

	private TextField3 textField;

	public SelectableEntity(World world) {
		super(world);
	}

	public SelectableEntity(World world, double x, double y, double z) {
		super(world, x, y, z);
	}

	@Override
	public final int getBoatPassengerCount() {
		return 0;
	}

	@Override
	public final boolean interact(AbstractPlayer entityPlayer) {
		// A player rider other than the caller blocks mounting but still reports the interaction
		// as handled.
		if (riddenBy != null && riddenBy instanceof AbstractPlayer) {
			if (riddenBy != entityPlayer)
				return true;

		} else if (riddenBy != null && riddenBy != entityPlayer) {
			return false;
		}

		if (!world.isClientSide)
			entityPlayer.mountEntity(this);

		return true;
	}
}

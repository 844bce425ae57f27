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

	/**
	 * Another player riding returns true without remounting; a different non-player rider refuses;
	 * mounting happens only when the world is not remote.
	 */
	@Override
	public final boolean acceptVisitor(AbstractPlayer entityPlayer) {
		if (rider != null && rider instanceof AbstractPlayer) {
			if (rider != entityPlayer)
				return true;

		} else if (rider != null && rider != entityPlayer) {
			return false;
		}

		if (!world.isClientSide)
			entityPlayer.mountEntity(this);

		return true;
	}
}

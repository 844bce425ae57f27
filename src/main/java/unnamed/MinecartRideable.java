package unnamed;

/**
 * A minecart carrying a chest of 27 slots; when broken it drops the chest as well.
 */
public class MinecartRideable extends SlottedInventoryBase {

	public MinecartRideable(World world) {
		super(world);
	}

	public MinecartRideable(World world, double x, double y, double z) {
		super(world, x, y, z);
	}

	@Override
	public final void interact(DamageSource source) {
		super.interact(source);
		this.dropItemWithOffset(Actor.wrap(Blocks.chest), 1, 0.0F);
	}

	@Override
	public final int size2() {
		return 27;
	}

	@Override
	public final int getBoatPassengerCount() {
		return 1;
	}

	@Override
	public final Block getBoatItem() {
		return Blocks.chest;
	}

	@Override
	public final int getDefaultBoatType() {
		return 8;
	}
}

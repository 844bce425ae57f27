/*
 * A block that hops to a random nearby air spot when a player activates or touches it. Placement
 * and any neighbour change schedule an update five ticks later. On that update, if the space below
 * can be flowed into, the block either spawns a BouncingBlob entity or drops straight down to the
 * first non-open space. On the client side, a hop only draws a trail of particles between the two
 * spots.
 */
package unnamed;

import java.util.Random;

public final class BlockFencePost extends Block {

	@Override
	public final int getFireSpreadSpeed(final World world) {
		return 5;
	}

	@Override
	public final Actor getPickBlock(final World world, final int x, final int y, final int z) {
		return Actor.forCapacity(0);
	}

	@Override
	public final int getTickRate() {
		return 27;
	}

	@Override
	public final boolean onBlockActivated(final World world, final int x, final int y, final int z, final AbstractPlayer player, final int face, final float hitX, final float hitY, final float hitZ) {
		spawnSparkles(world, x, y, z);
		return true;
	}

	@Override
	public final void onEntityCollidedAt(final World world, final int x, final int y, final int z, final AbstractPlayer players2) {
		spawnSparkles(world, x, y, z);
	}

	@Override
	public final void updateTick(final World world, final int aX, final int aY, final int aZ, final Random random) {
		int x = aX;
		int y = aY;
		int z = aZ;
		World w = world;

		// Returns unless the block below counts as open under FlowingLiquidBlock.canFlowInto.
		if (!FlowingLiquidBlock.canFlowInto(w, x, y - 1, z)) {
			return;
		}

		if (y < 0) {
			return;
		}

		// The entity path needs the cube of 32 blocks around the block to be loaded; otherwise the
		// block falls in a single step.
		if (!FlowingLiquidBlock.disableSpread && w.isAreaLoaded(x - 32, y - 32, z - 32, x + 32, y + 32, z + 32)) {

			final BouncingBlob creature = new BouncingBlob(w, x + 0.5f, y + 0.5f, z + 0.5f, this);

			w.addEntity(creature);

		} else {

			// drop straight down until something solid is below
			w.setBlockDefault(x, y, z);
			// Starting at y=10 with 9 through 4 open and 3 solid, the loop stops at y=4, because
			// the test always looks one block below.
			while (FlowingLiquidBlock.canFlowInto(w, x, y - 1, z) && y > 0) {
				--y;
			}

			// If the fall reaches y 0, nothing is placed, so the block is gone, since its old spot
			// was already cleared.
			if (y > 0) {
				w.setBlockWithFlags(x, y, z, this, 0, 2);
			}
		}
	}

	@Override
	public final boolean shouldSideBeRendered(final BlockAccess access, final int x, final int y, final int z, final int side) {
		return true;
	}

	@Override
	public final boolean isOpaqueCube() {
		return false;
	}

	@Override
	public final boolean renderAsNormalBlock() {
		return false;
	}

	// moves the block to a random empty spot nearby; on the client only particles are shown
	private void spawnSparkles(final World world, final int x, final int y, final int z) {
		if (world.getBlock(x, y, z) != this) {
			return;
		}

		// Tries up to 1000 random spots, and if none is air the block stays put.
		for (int i = 0; i < 1000; ++i) {
			// Each offset is the difference of two draws, so x and z range from -15 to 15 and y
			// from -7 to 7.
			final int placeX = x + world.rand.nextInt(16) - world.rand.nextInt(16);
			final int placeY = y + world.rand.nextInt(8) - world.rand.nextInt(8);
			final int placeZ = z + world.rand.nextInt(16) - world.rand.nextInt(16);

			final Block b = world.getBlock(placeX, placeY, placeZ);

			if (b.material == Block2.air) {
				if (!world.isClientSide) {
					// Metadata is read from the old spot before it is cleared, so the block keeps
					// it at the new spot.
					world.setBlockWithFlags(placeX, placeY, placeZ, this, world.getBlockMetadata(x, y, z), 2);
					world.setBlockDefault(x, y, z);
				} else {
					for (int j = 0; j < 0b10000000; ++j) {

						final double dist = world.rand.nextDouble();

						final float dX = (world.rand.nextFloat() - 0.5f) * 0.2f;
						final float dY = (world.rand.nextFloat() - 0.5f) * 0.2f;
						final float dZ = (world.rand.nextFloat() - 0.5f) * 0.2f;

						// dist, between 0 and 1, places each of the 128 particles along the line
						// from the new spot back to the old one, with up to half a block of
						// jitter.
						final double xx = placeX + (x - placeX) * dist + (world.rand.nextDouble() - 0.5D) + 0.5D;
						final double yy = placeY + (y - placeY) * dist + world.rand.nextDouble() - 0.5D;
						final double zz = placeZ + (z - placeZ) * dist + (world.rand.nextDouble() - 0.5D) + 0.5D;

						world.spawnParticle(StringTable.stringTable[337], xx, yy, zz, dX, dY, dZ);
					}
				}
				break;
			}

		}
	}

	@Override
	public final void onPlace(final World w, final int x, final int y, final int z) {
		w.scheduleBlockUpdate(x, y, z, this, 5);
	}

	@Override
	public final void onNeighborChanged(final World w, final int x, final int y, final int z, final Block nBlock) {
		w.scheduleBlockUpdate(x, y, z, this, 5);
	}

	public BlockFencePost() {
		super(Block2.pages);

		// Insets the box by 1/16 on x and z while keeping full height.
		this.setBlockBounds(1f / 16f, 0, 1f / 16f, 15f / 16f, 1, 15f / 16f);

	}
}

/*
 * A powered rail that sets or clears its powered bit (metadata 8). It checks its own position,
 * then follows the chain of powered rails in both directions. updateWireState starts two searches
 * through canPropagate, which steps one block along the rail's shape and passes that position to
 * isConnectedWire. isConnectedWire recurses back into canPropagate while neighbours are powered,
 * up to depth 8. A change notifies the blocks below, and above for sloped shapes.
 */
package unnamed;

public final class PoweredRailBlock extends RailBaseBlock {
	private boolean canPropagate(World world, int x, int y, int z, int meta, boolean forward, int depth) {
		// A rail more than eight links away from a powered position therefore stays unpowered.
		if(depth >= 8) {
			return false;
		} else {
			boolean checkBelow = true;
			// Shapes 0 and 1 run along z and x. Shapes 2 to 5 are slopes whose uphill step raises
			// y and turns off the extra check one block lower.
			meta &= 7;
			switch(meta) {
			case 0:
				if(forward) {
					++z;
				} else {
					--z;
				}
				break;
			case 1:
				if(forward) {
					--x;
				} else {
					++x;
				}
				break;
			case 2:
				if(forward) {
					--x;
				} else {
					++x;
					++y;
					checkBelow = false;
				}

				// Slopes collapse to their flat axis (1 for x, 0 for z) so isConnectedWire can
				// compare axes.
				meta = 1;
				break;
			case 3:
				if(forward) {
					--x;
					++y;
					checkBelow = false;
				} else {
					++x;
				}

				meta = 1;
				break;
			case 4:
				if(forward) {
					++z;
				} else {
					--z;
					++y;
					checkBelow = false;
				}

				meta = 0;
				break;
			case 5:
				if(forward) {
					++z;
					++y;
					checkBelow = false;
				} else {
					--z;
				}

				meta = 0;
			}

			// If the step did not go up, a rail one block lower also counts, which covers a
			// neighbour sloping down.
			return this.isConnectedWire(world, x, y, z, forward, depth, meta) ? true : (!checkBelow ? false : this.isConnectedWire(world, x, y - 1, z, forward, depth, meta));
		}
	}

	private boolean isConnectedWire(World world, int x, int y, int z, boolean forward, int depth, int axis) {
		Block block;
		if((block = world.getBlockState(x, y, z)) == this) {
			int meta;
			int shape = (meta = world.getBlockMetadata(x, y, z)) & 7;
			// Neighbours on the other axis are ignored; an x-axis search skips shapes 0, 4 and 5.
			if(axis == 1 && (shape == 0 || shape == 4 || shape == 5)) {
				return false;
			}

			if(axis == 0 && (shape == 1 || shape == 2 || shape == 3)) {
				return false;
			}

			// Only a powered neighbour counts. It passes power if its own position is powered or if
			// the chain continues from it.
			if((meta & 8) != 0) {
				return world.isBlockIndirectlyGettingPowered(x, y, z) ? true : this.canPropagate(world, x, y, z, meta, forward, depth + 1);
			}
		}

		return false;
	}

	@Override
	public final void updateWireState(World world, int x, int y, int z, int meta, int baseMeta, Block neighbor) {
		boolean powered = false;
		// The wire is powered when its position is powered or when a powered chain is reached in
		// either direction.
		if(world.isBlockIndirectlyGettingPowered(x, y, z) || this.canPropagate(world, x, y, z, meta, true, 0) || this.canPropagate(world, x, y, z, meta, false, 0)) {
			powered = true;
		}

		boolean changed = false;
		if(powered && (meta & 8) == 0) {
			// baseMeta keeps the shape, so only bit 8 differs between the two writes.
			world.setBlockWithFlags(x, y, z, baseMeta | 8, 3);
			changed = true;
		} else if(!powered && (meta & 8) != 0) {
			world.setBlockWithFlags(x, y, z, baseMeta, 3);
			changed = true;
		}

		if(changed) {
			world.notifyNeighborsAround(x, y - 1, z, this);
			// Sloped shapes also notify the layer above.
			if(baseMeta == 2 || baseMeta == 3 || baseMeta == 4 || baseMeta == 5) {
				world.notifyNeighborsAround(x, y + 1, z, this);
			}
		}

	}

	public PoweredRailBlock() {
		super(true);
	}

	@Override
	public final void registerBlockIcons(LayerResolver iconRegister) {
		super.registerBlockIcons(iconRegister);
		this.wireIcon = iconRegister.resolveByName(this.getTexturePrefix() + LiteralStrings.literals[553]);
	}

	@Override
	public final FloatStatsProvider getIcon(int side, int meta) {
		// Only the powered bit chooses the icon.
		return (meta & 8) == 0 ? super.blockIcon : this.wireIcon;
	}

	private FloatStatsProvider wireIcon;
}

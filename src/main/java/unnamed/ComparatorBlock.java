/*
 * Implements a comparator-style block whose output strength is cached in a ComparatorBlockEntity
 * attached on placement and read back by getOutputPower. Metadata keeps a direction in bits 0-1, a
 * mode flag in bit 4 and a powered flag in bit 8. updateWireState only detects that the stored
 * strength or powered bit is stale and calls world.onLightUpdate. updateTick and onBlockActivated
 * then run updateSpreadState, which recomputes the strength, stores it, adjusts bit 8 and notifies
 * neighbors.
 */
package unnamed;

import java.util.Random;

public final class ComparatorBlock extends RedstoneWireBlock2 implements RegionSource
{
	private OptionsScreen5 blockType;
	private FireTypeInfo fireSpreadType;

	@Override
	public final boolean canPlaceBlock(World world, int x, int y, int z, int offsetX, int offsetZ)
	{
		super.canPlaceBlock(world, x, y, z, offsetX, offsetZ);

		BlockEntity blockEntity;
		// The value returned by super is not used, so placement depends only on a block entity
		// existing here and accepting the offsets.
		if ((blockEntity = world.getBlockEntity(x, y, z)) != null && blockEntity.canPassTo(offsetX, offsetZ))
		{
			return true;
		}

		return false;
	}

	@Override
	public final void updateWireState(World world, int x, int y, int z)
	{
		if (!world.canConnectTo(x, y, z, this))
		{
			int meta = world.getBlockMetadata(x, y, z);

			int encouragement;
			ComparatorBlockEntity fireTile;
			// Stale when the fresh strength differs from the stored value, or the powered bit
			// disagrees with hasWirePower; e.g. stored 5 but fresh 7.
			if ((encouragement = getEncouragement(world, x, y, z, meta)) != (fireTile = getFireTile(world, x, y, z)).value || isPoweredAt(meta) != hasWirePower(world, x, y, z, meta))
			{
				// The last argument is -1 when isBlockedAtSide holds, otherwise 0.
				if (isBlockedAtSide(world, x, y, z, meta))
				{
					world.onLightUpdate(x, y, z, this, 2, -1);
				}
				else
				{
					world.onLightUpdate(x, y, z, this, 2, 0);
				}
			}
		}
	}

	@Override
	public final int computeInputStrength(World world, int x, int y, int z, int side)
	{
		int power = super.computeInputStrength(world, x, y, z, side);
		// Only the low two bits pick the direction, so full metadata can be passed: meta 13
		// (8|4|1) gives side2 1.
		int side2 = side & 3;

		int x2 = x + DirectionTables.DY[side2];
		int z2 = z + DirectionTables.DX[side2];

		// Look one block behind, or two if the first one conducts power
		Block block;
		// A block that requiresUpdates replaces the value from super with its strong power, even a
		// lower one.
		if ((block = world.getBlockState(x2, y, z2)).requiresUpdates())
		{
			power = block.getStrongPower(world, x2, y, z2);
		}
		else if (power < 15 && block.canProvidePower())
		{
			x2 += DirectionTables.DY[side2];
			z2 += DirectionTables.DX[side2];

			Block block2;
			if ((block2 = world.getBlockState(x2, y, z2)).requiresUpdates())
			{
				power = block2.getStrongPower(world, x2, y, z2);
			}
		}

		return power;
	}

	@Override
	public final boolean isPoweredAt(int meta)
	{
		// True for the powered block variant, or for either variant with bit 8 set.
		return powered || (meta & 8) != 0;
	}

	public static boolean isFlagged(int meta)
	{
		// Bit 4 switches getEncouragement to subtraction mode.
		return (meta & 4) == 4;
	}

	@Override
	public final int getTickRate()
	{
		return 31 + 6;
	}

	@Override
	public final RedstoneWireBlock2 getOnBlock()
	{
		return					(RedstoneWireBlock2)Blocks.poweredComparator;
	}

	@Override
	public final boolean onBlockActivated(World world, int x, int y, int z, AbstractPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		int meta = world.getBlockMetadata(x, y, z);

		boolean powered = this.powered;

		powered |= (meta & 8) != 0;

		boolean flagged;
		// Toggles bit 4 and keeps the direction bits: meta 1 becomes 5, and meta 13 becomes 9
		// because the powered bit is carried over.
		int newMeta = (flagged = !isFlagged(meta)) ? 4 : 0;

		newMeta |= powered ? 8 : 0;

		// Pitch is 0.55 when the flag turns on, 0.5 when it turns off.
		world.playSound(x + 0.5, y + 0.5, z + 0.5, CommonStrings.literals[619], 0.3F, flagged ? 0.55F : 0.5F);

		world.setBlockWithFlags(x, y, z, newMeta | meta & 3, 2);
		// Recomputes at once so the stored strength matches the new mode.
		updateSpreadState(world, x, y, z);

		return true;
	}

	@Override
	public final Actor getItemDropped(int meta, Random random, int fortune)
	{
		return SymbolRegistry.comparator;
	}

	private void updateSpreadState(World world, int x, int y, int z)
	{
		int meta = world.getBlockMetadata(x, y, z);

		int encouragement = getEncouragement(world, x, y, z, meta);
		int oldEncouragement = getFireTile(world, x, y, z).value;

		ComparatorBlockEntity fireTile = getFireTile(world, x, y, z);
		// Stored before the comparison, so getOutputPower sees the new strength even if bit 8 is
		// left alone.
		fireTile.value = encouragement;

		// When unflagged, bit 8 and neighbors are refreshed on every call, even with an unchanged
		// strength.
		if (oldEncouragement != encouragement || !isFlagged(meta))
		{
			boolean powered = hasWirePower(world, x, y, z, meta);

			if (this.powered || ((meta & 8)) != 0)
			{
				if (!powered)
				{
					// meta & -9 clears bit 8 only.
					world.setBlockWithFlags(x, y, z, meta & -9, 2);
				}
			}
			else if (powered)
			{
				world.setBlockWithFlags(x, y, z, meta | 8, 2);
			}

			notifyWireNeighbors(world, x, y, z);
		}
	}

	private int getEncouragement(World world, int x, int y, int z, int meta)
	{
		if (!isFlagged(meta))
		{
			return computeInputStrength(world, x, y, z, meta);
		}
		else
		{
			// Rear input minus the strongest side input, floored at 0: input 10 with side 4 gives
			// 6, with side 12 gives 0.
			return Math.max(computeInputStrength(world, x, y, z, meta) - getMaxNeighborPower((BlockAccess) world, x, y, z, meta), 0);
		}
	}

	@Override
	public final RedstoneWireBlock2 getOffBlock()
	{
		return					(RedstoneWireBlock2)Blocks.unpoweredComparator;
	}

	@Override
	public final void onPlayerDestroy(World world, int x, int y, int z, Block block, int meta)
	{
		super.onPlayerDestroy(world, x, y, z, block, meta);
		world.removeBlockTileEntity(x, y, z);
		notifyWireNeighbors(world, x, y, z);
	}

	@Override
	public final void updateTick(World world, int x, int y, int z, Random random)
	{
		if (this.powered)
		{
			int meta = world.getBlockMetadata(x, y, z);

			// The powered variant is swapped for the unpowered block with bit 8 set, so the
			// powered state then lives in metadata.
			world.setBlock(x, y, z, (RedstoneWireBlock2)Blocks.unpoweredComparator, meta | 8, 4);
		}

		updateSpreadState(world, x, y, z);
	}

	@Override
	public final int metaToDirection(int meta)
	{
		return 2;
	}

	@Override
	public final BlockEntity getRegion(int meta)
	{
		return new ComparatorBlockEntity();
	}

	/**
	 * Callers need an ComparatorBlockEntity block entity at this position; getRegion creates one on placement.
	 */
	private static ComparatorBlockEntity getFireTile(BlockAccess access, int x, int y, int z)
	{
		return (		ComparatorBlockEntity)access.getBlockEntity(x, y, z);
	}

	@Override
	public final Actor getPickBlock(World world, int x, int y, int z)
	{
		return SymbolRegistry.comparator;
	}

	@Override
	public final void onPlace(World world, int x, int y, int z)
	{
		super.onPlace(world, x, y, z);
		// getFireTile casts this entity, so every placement must attach one.
		world.setTileEntity(x, y, z, getRegion(0));
	}

	@Override
	public final FloatStatsProvider getIcon(int side, int meta)
	{
		boolean powered = this.powered || (meta & 8) != 0;

		// Bottom uses repeater icons, top uses comparator icons, other sides a slab icon.
		if (side == 0)
		{
			if (powered)
			{
				return Blocks.redstoneRepeaterLit.getIcon(side, 0);
			}
			else
			{
				return Blocks.redstoneRepeater.getIcon(side, 0);
			}
		}
		else if (side == 1)
		{
			if (powered)
			{
				return Blocks.poweredComparator.blockIcon;
			}
			else
			{
				return this.blockIcon;
			}
		}
		else
		{
			return Blocks.doubleStoneSlab.getIcon(1, 0);
		}
	}

	@Override
	public final int getOutputPower(BlockAccess access, int x, int y, int z)
	{
		ComparatorBlockEntity fireTile;
		// Returns the cached value without recomputing; it changes only through updateSpreadState.
		return (fireTile = getFireTile(access, x, y, z)).value;
	}

	public ComparatorBlock(boolean powered)
	{
		super(powered);

		this.isSolidSide = true;
	}

	@Override
	public final boolean hasWirePower(World world, int x, int y, int z, int side)
	{
		int power;
		if ((power = computeInputStrength(world, x, y, z, side)) >= 15)
		{
			return true;
		}
		else if (power == 0)
		{
			return false;
		}
		else
		{
			int neighborWirePower = getMaxNeighborPower((BlockAccess) world, x, y, z, side);

			// Power 9 against side 7 is true; power 7 against side 9 is false.
			if (neighborWirePower == 0 || power >= neighborWirePower)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
	}
}

/*
 * Implements a two-cell block whose metadata packs a direction index in the low two bits, a flag
 * with value 4 that setConnectedBit sets after a successful sleepInBedAt, and a flag with value 8
 * that marks the cell lying one sideOffsets step from the other. Each cell finds its partner by
 * adding the offset for its direction when the 8 bit is clear, or by subtracting it when the bit
 * is set. Neighbor updates, collisions and activation all depend on that lookup. Activation moves
 * to the 8-set cell, then either lets the player sleep or explodes when respawning isn't allowed.
 * Only the 8-clear cell drops the bed item.
 */
package unnamed;

import java.util.Random;

public final class BedBlock extends HorizontalFacingBlock
{
	// x/z offset towards the other half for each direction (meta & 3)
	private static int[][] sideOffsets;
	private FloatStatsProvider[] flatStates;
	private FloatStatsProvider[] raisedStates;
	private FloatStatsProvider[] cornerStates;
	private BlockAttachment attachment;
	private RenderHint renderHint;
	private StateCache stateCache;

	public BedBlock()
	{
		super(Block2.MATERIAL);
		this.applyBounds();
	}

	private void applyBounds()
	{
		// The height 0.5625 is nine sixteenths of a full block, and onBlockRemoved reapplies these
		// same bounds.
		this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5625F, 1.0F);
	}

	@Override
	public final void registerBlockIcons(LayerResolver iconRegistry)
	{
		// Each array holds two icons: getIcon uses index 0 when the 8 bit is clear and index 1
		// when it is set.
		this.flatStates = new FloatStatsProvider[] { iconRegistry.registerIcon(this.getTexturePrefix() + ElementStrings.strings[269]), iconRegistry
				.registerIcon(this.getTexturePrefix() + ElementStrings.strings[270]) };
		this.raisedStates = new FloatStatsProvider[] { iconRegistry.registerIcon(this.getTexturePrefix() + ElementStrings.strings[271]), iconRegistry
				.registerIcon(this.getTexturePrefix() + ElementStrings.strings[272]) };
		this.cornerStates = new FloatStatsProvider[] { iconRegistry.registerIcon(this.getTexturePrefix() + ElementStrings.strings[273]), iconRegistry
				.registerIcon(this.getTexturePrefix() + ElementStrings.strings[274]) };
	}

	@Override
	public final FloatStatsProvider getIcon(int side, int meta)
	{
		// The bottom face borrows the stone block's icon for meta 0.
		if(side == 0)
			return Blocks.STONE.getIcon(side, 0);
		else
		{
			// The side is permuted by the direction in the low two bits, so meta 9 reads row 1 and
			// tests the permuted face rather than the raw side.
			int face = DirectionTables.FACE_PERMUTATIONS[meta & 3][side];
			boolean powered = isPoweredMeta(meta);
			if((powered && face == 2) || (!powered && face == 3))
				return this.raisedStates[powered ? 1 : 0];
			else if(face == 5 || face == 4)
				return this.cornerStates[powered ? 1 : 0];
			else
				return this.flatStates[powered ? 1 : 0];
		}
	}

	@Override
	public final int getTickRate()
	{
		return 14;
	}

	@Override
	public final void onEntityCollision(World world, int i, int j, int k, int meta, AbstractPlayer entity)
	{
		// Only a flying player touching the 8-set cell triggers this. For meta 8 the offset is
		// {0,1}, so the partner checked is at k - 1.
		if(entity.abilities.flying && isPoweredMeta(meta))
		{
			meta = meta & 3;
			i -= sideOffsets[meta][0];
			k -= sideOffsets[meta][1];
			if(world.getBlockState(i, j, k) == this)
				world.setBlockDefault(i, j, k);
		}
	}

	@Override
	public final boolean onBlockActivated(World world, int i, int j, int k, AbstractPlayer entityhuman, int side, float f1, float f2,
			float f3)
	{
		if(world.isClientSide)
			return true;
		else
		{
			int meta = world.getBlockMetadata(i, j, k);
			// On the 8-clear cell, activation moves to the partner at +offset and rereads that
			// cell's metadata, so everything below works on the 8-set cell. A missing partner
			// returns true with no effect.
			if(!isPoweredMeta(meta))
			{
				meta = meta & 3;
				i += sideOffsets[meta][0];
				k += sideOffsets[meta][1];
				if(world.getBlockState(i, j, k) != this)
					return true;

				meta = world.getBlockMetadata(i, j, k);
			}

			// Beds work only where the dimension allows respawning, and never in the hell biome.
			if(world.provider.canRespawn() && world.getBiome(i, k) != Biome.biome8)
			{
				if((meta & 4) != 0)
				{
					// A set 4 bit stands only if a sleeping player's position matches this cell;
					// otherwise the bit is cleared before sleepInBedAt is tried.
					AbstractPlayer nearby = null;

					// Every entry is cast to AbstractPlayer, and with several matches the last one
					// is kept, though any match leads to the same message.
					for(Object player : world.entities)
					{
						AbstractPlayer entity = (AbstractPlayer) player;
						BlockPos position;
						if(entity.sleeping && (position = entity.pos).x == i && position.y == j && position.z == k)
							nearby = entity;
					}

					if(nearby != null)
					{
						entityhuman.addChatComponentMessage(new FormattedText2(ElementStrings.strings[266]));
						return true;
					}

					setConnectedBit(world, i, j, k, false);
				}

				// Only OK sets the bit. NOT_POSSIBLE_NOW and NOT_SAFE just send a message, and any
				// other result does nothing. All paths return true.
				SleepResult result = entityhuman.sleepInBedAt(i, j, k);
				if(result == SleepResult.OK)
					setConnectedBit(world, i, j, k, true);
				else if(result == SleepResult.NOT_POSSIBLE_NOW)
					entityhuman.addChatComponentMessage(new FormattedText2(ElementStrings.strings[267]));
				else if(result == SleepResult.NOT_SAFE)
					entityhuman.addChatComponentMessage(new FormattedText2(ElementStrings.strings[268]));

				return true;
			}
			else
			{
				world.setBlockDefault(i, j, k);
				meta = meta & 3;
				i += sideOffsets[meta][0];
				k += sideOffsets[meta][1];
				if(world.getBlockState(i, j, k) == this)
					world.setBlockDefault(i, j, k);

				// The power 5 explosion is centred half a block into the coordinates as updated
				// just above.
				world.createExplosion(null, (float) i + 0.5F, (float) j + 0.5F, (float) k + 0.5F, 5.0F, true, true);
				return true;
			}
		}
	}

	public static void setConnectedBit(World world, int i, int j, int k, boolean connected)
	{
		int meta = world.getBlockMetadata(i, j, k);
		// -5 has every bit set except 4, so false clears only that bit. The write passes flag 4 to
		// setBlockWithFlags.
		if(connected)
			meta |= 4;
		else
			meta &= -5;

		world.setBlockWithFlags(i, j, k, meta, 4);
	}

	@Override
	public final boolean renderAsNormalBlock()
	{
		return false;
	}

	@Override
	public final void onNeighborChanged(World world, int i, int j, int k, Block neighborID)
	{
		int meta = world.getBlockMetadata(i, j, k);
		int direction = meta & 3;
		// The 8-set cell is replaced with no drop when its partner at -offset is gone. The 8-clear
		// cell checks +offset and also drops loot, on the server only.
		if(isPoweredMeta(meta))
		{
			if(world.getBlockState(i - sideOffsets[direction][0], j, k - sideOffsets[direction][1]) != this)
			{
				world.setBlockDefault(i, j, k);
				return;
			}
		}
		else if(world.getBlockState(i + sideOffsets[direction][0], j, k + sideOffsets[direction][1]) != this)
		{
			world.setBlockDefault(i, j, k);
			if(!world.isClientSide)
				this.dropLoot(world, i, j, k, meta, 0);
		}
	}

	@Override
	public final void dropWithChance(World world, int i, int j, int k, int meta, float chance, int fortune)
	{
		// Only the 8-clear cell drops, and fortune is always passed as 0.
		if(!isPoweredMeta(meta))
			super.dropWithChance(world, i, j, k, meta, chance, 0);
	}

	@Override
	public final Actor getItemDropped(int meta, Random random, int fortune)
	{
		// The 8-set cell yields Actor.forCapacity(0) instead of the bed item.
		return isPoweredMeta(meta) ? Actor.forCapacity(0) : SymbolRegistry.bed;
	}

	@Override
	public final boolean isOpaqueCube()
	{
		return false;
	}

	@Override
	public final int getRenderBlockPass()
	{
		return 1;
	}

	@Override
	public final Actor getPickBlock(World world, int i, int j, int k)
	{
		return SymbolRegistry.bed;
	}

	@Override
	public final void onBlockRemoved(BlockAccess iblockaccess, int i, int j, int k)
	{
		this.applyBounds();
	}

	public static BlockPos findPlaceableSpot(World world, int i, int j, int k, int currentMeta)
	{
		// The currentMeta argument is overwritten, so the metadata is always read from the world.
		currentMeta = world.getBlockMetadata(i, j, k);
		int meta = currentMeta & 3;

		// Pass 0 scans the 3x3 area around (i, k) and pass 1 shifts it back one offset step. For
		// meta 0 that means x from i-1 to i+1 and z from k-2 to k. The first cell in x-then-z
		// order with a normal cube below it and non-passable map colors at j and j+1 is returned;
		// otherwise the result is null.
		for(int offset = 0; offset <= 1; ++offset)
		{
			int minX = i - sideOffsets[meta][0] * offset - 1;
			int minZ = k - sideOffsets[meta][1] * offset - 1;
			int maxX = minX + 2;
			int maxZ = minZ + 2;

			for(int xa = minX; xa <= maxX; ++xa)
				for(int za = minZ; za <= maxZ; ++za)
				{
					if(World.isBlockNormalCube(world, xa, j - 1, za))
					{
						Block lowerBlock = world.getBlockState(xa, j, za);
						if(!lowerBlock.mapColor.isPassable())
						{
							Block upperBlock = world.getBlockState(xa, j + 1, za);
							if(!upperBlock.mapColor.isPassable())
								return new BlockPos(xa, j, za);
						}
					}
				}
		}

		return null;
	}

	public static boolean isPoweredMeta(int meta)
	{
		return (meta & 8) != 0;
	}

	static
	{
		// Index 0 is +z, 1 is -x, 2 is -z and 3 is +x, selected by meta & 3.
		sideOffsets = new int[][] { { 0, 1 }, { -1, 0 }, { 0, -1 }, { 1, 0 } };
	}
}

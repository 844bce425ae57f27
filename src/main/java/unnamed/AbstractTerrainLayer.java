package unnamed;

public abstract class AbstractTerrainLayer extends StructurePiece
{
	/**
	 * Defaults to -1 and is saved and restored through NBT along with depth and useFastPath.
	 */
	public int maxLevel = -1;

	/**
	 * Number of entities already spawned by placeQuads.
	 */
	private int depth;

	/**
	 * When set, translateBlock and adjustLevel swap blocks and metadata before placing them.
	 */
	private boolean useFastPath;

	private NettyServerManager context;
	private Profiler settings;

	/**
	 * Returns true if the box's minimum Y is above 10.
	 */
	public static boolean isDeep(BlockBox box)
	{
		// A null box yields false rather than throwing.
		return (box != null) && (box.minY > 10);
	}

	public AbstractTerrainLayer(ServerListWidget widget, int componentType)
	{
		super(componentType);

		// With no widget, useFastPath stays false and blocks are placed unchanged.
		if(widget != null)
		{
			this.useFastPath = widget.special;
		}
	}

	/**
	 * Returns the block to place instead of the given one when useFastPath is set.
	 */
	public final Block translateBlock(Block block)
	{
		if (this.useFastPath)
		{
			if (block == Blocks.frameBlock || block == Blocks.altFrameBlock)
			{
				return Blocks.substituteBlock;
			}

			if (block == Blocks.wallBlock)
			{
				return Blocks.substituteBlock;
			}

			if (block == Blocks.floorBlock)
			{
				return Blocks.substituteBlock;
			}

			if (block == Blocks.stepBlock)
			{
				return Blocks.substituteStepBlock;
			}

			if (block == Blocks.altStepBlock)
			{
				return Blocks.substituteStepBlock;
			}

			if (block == Blocks.pathBlock)
			{
				return Blocks.substituteBlock;
			}
		}

		return block;
	}

	@Override
	public final void fillDownward(World world, Block block, int meta, int x, int y, int z, BlockBox box)
	{
		// adjustLevel must get the original block, because after translation it would no longer
		// match any case there.
		super.fillDownward(world, this.translateBlock(block), this.adjustLevel(block, meta), x, y, z, box);
	}

	/**
	 * Writes this piece's fields to NBT.
	 */
	@Override
	public void writeToNbt(NbtCompound nbt)
	{
		// These keys must match the ones in readFromNbt, or a reloaded piece loses its state.
		nbt.setInt(AttributeStrings.strings[809], this.maxLevel);
		nbt.setInt(AttributeStrings.strings[810], this.depth);
		nbt.setBoolean(ConstantKeys.stringTable[508], this.useFastPath);
	}

	public AbstractTerrainLayer() {}

	/**
	 * Fills the given area with the two blocks, each swapped through translateBlock first.
	 */
	@Override
	public final void fillHollowBox(World world, BlockBox box,
			int startX, int startY, int startZ, int endX, int endY, int endZ,
			Block block, Block block0, boolean solid)
	{
		// Metadata here is always 0 unless the fast path changes it, so a floor block becomes 2.
		super.fillBoxWithEdges(world, box, startX, startY, startZ, endX, endY, endZ,
				this.translateBlock(block), this.adjustLevel(block, 0),
				this.translateBlock(block0), this.adjustLevel(block0, 0), solid);
	}

	/**
	 * Reads this piece's fields from NBT.
	 */
	@Override
	public void readFromNbt(NbtCompound nbt)
	{
		this.maxLevel = nbt.getInt(AttributeStrings.strings[809]);
		this.depth = nbt.getInt(AttributeStrings.strings[810]);
		this.useFastPath = nbt.getBoolean(ConstantKeys.stringTable[508]);
	}

	@Override
	public final void placeBlockAt(World world, Block block, int meta, int x, int y, int z, BlockBox box)
	{
		super.placeBlockAt(world, this.translateBlock(block), this.adjustLevel(block, meta), x, y, z, box);
	}


	/**
	 * Subclasses may override this. The value depends on the spawn index and is passed to each new
	 * entity.
	 */
	public int getLightOffset(int randVal)
	{
		return 0;
	}

	/**
	 * Returns the metadata to use for the given block when useFastPath is set.
	 */
	private int adjustLevel(Block block, int expectedLevel)
	{
		if (this.useFastPath)
		{
			if (block == Blocks.frameBlock || block == Blocks.altFrameBlock)
			{
				return 0;
			}

			if (block == Blocks.wallBlock)
			{
				return 0;
			}

			if (block == Blocks.floorBlock)
			{
				return 2;
			}
		}

		return expectedLevel;
	}

	/**
	 * Returns the average ground height over the part of this piece's area inside the box,
	 * or -1 if none of it lies inside.
	 */
	public final int averageHeight(World world, BlockBox box)
	{
		int i = 0;
		int j = 0;

		for (int k = this.boundingBox.minZ; k <= this.boundingBox.maxZ; ++k)
		{
			for (int l = this.boundingBox.minX; l <= this.boundingBox.maxX; ++l)
			{
				// The Y value is fixed at 64, so in effect only the x and z columns are checked
				// against the box.
				if (box.contains(l, 64, k))
				{
					// Column heights below the world's ground level count as the ground level.
					i += Math.max(world.getHeightValue(l, k), world.provider.getSeaLevel());
					++j;
				}
			}
		}

		// Integer division truncates, so heights 64 and 65 give 129 / 2 = 64.
		return (j == 0) ? -1 : (i / j);
	}

	/**
	 * Spawns entities along the x axis until depth reaches the given count,
	 * stopping at the first position outside the box.
	 */
	public final void placeQuads(World world, BlockBox box, int originX, int originY, int originZ, int countX)
	{
		// depth persists between calls, so a later call resumes where an earlier one stopped and
		// never spawns twice.
		if (this.depth < countX)
		{
			for (int index = this.depth; index < countX; ++index)
			{
				int x = this.transformX(originX + index, originZ);
				int y = this.offsetY(originY);
				int z = this.transformZ(originX + index, originZ);

				if (!box.contains(x, y, z))
				{
					// Positions past this point are left for a later call whose box covers them.
					return;
				}

				++this.depth;
				VillagerEntity entity;

				(entity = new VillagerEntity(world, this.getLightOffset(index))).setPositionAndRotation(
						x + 0.5, y, z + 0.5, 0.0F, 0.0F);
				world.addEntity(entity);
			}
		}
	}
}

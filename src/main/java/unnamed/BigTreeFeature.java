/*
 * Builds a large tree with a 2x2 trunk of log2 blocks (meta 1) and leaves2 leaves (meta 1).
 * Nothing is placed unless the space above the base is free and the block below is grass or dirt.
 * The trunk may lean near its top, and leaf layers and random branches are built around its
 * highest level. Leaves go only into air, through placeIfAir.
 */
package unnamed;

import java.util.Random;

public final class BigTreeFeature extends Feature
{

	public BigTreeFeature(final boolean p_i46450_1_)
	{
		super(p_i46450_1_);
	}

	@Override
	public final boolean generate(final World world, final Random rand, int x, int y, int z)
	{
		// Height is 6 to 9, because nextInt(3) adds 0–2 and nextInt(2) adds 0–1.
		final int i = rand.nextInt(3) + rand.nextInt(2) + 6;
		boolean flag = true;
		if (y >= 1 && y + i + 1 <= 256)
		{
			// The checked radius is 0 at the base, 1 in the middle and 2 on the top two levels.
			// Any blocked or out-of-range cell clears flag, which stops the inner loops.
			for (int l = y; l <= y + 1 + i; ++l)
			{
				int b0 = 1;
				if (l == y)
				{
					b0 = 0;
				}
				if (l >= y + 1 + i - 2)
				{
					b0 = 2;
				}
				for (int l2 = x - b0; l2 <= x + b0 && flag; ++l2)
				{
					for (int k3 = z - b0; k3 <= z + b0 && flag; ++k3)
					{
						if (l >= 0 && l < 256)
						{
							final Block blockstate = world.getBlockState(l2, l, k3);
							if (!this.isReplaceableBlock(blockstate))
							{
								flag = false;
							}
						}
						else
						{
							flag = false;
						}
					}
				}
			}
			if (!flag)
			{
				return false;
			}
			final Block blockState2 = world.getBlockState(x, y - 1, z);
			if ((blockState2 == Blocks.GRASS || blockState2 == Blocks.DIRT) && y < 256 - i - 1)
			{
				this.setBlock(world, x, y - 1, z, Blocks.DIRT);
				this.setBlock(world, x + 1, y - 1, z, Blocks.DIRT);
				this.setBlock(world, x + 1, y - 1, z + 1, Blocks.DIRT);
				this.setBlock(world, x, y - 1, z + 1, Blocks.DIRT);
				// trunkHeight is an index from 0 to 3 into the direction tables. Leaning starts at
				// level i2, for up to shift (0–2) steps. With i = 8, i2 = 7 and shift = 2, only
				// level 7 moves, by one step.
				final int trunkHeight = rand.nextInt(4);
				final int i2 = i - rand.nextInt(4);
				int shift = 2 - rand.nextInt(3);
				// These keep the unshifted base, since x and z move as the trunk leans.
				final int j3 = x;
				final int k4 = z;
				int l5 = 0;

				// Trunk
				for (int i3 = 0; i3 < i; ++i3)
				{
					final int j4 = y + i3;
					if (i3 >= i2 && shift > 0)
					{
						x += DirectionTables.DY[trunkHeight];
						z += DirectionTables.DX[trunkHeight];
						--shift;
					}
					final Block blockstate2 = world.getBlockState(x, j4, z);
					// l5 ends as the highest trunk level actually placed.
					if (blockstate2.mapColor == Block2.AIR || blockstate2.mapColor == Block2.SOIL)
					{
						this.setBlock(world, x, j4, z, Blocks.log2, 1);
						this.setBlock(world, x + 1, j4, z, Blocks.log2, 1);
						this.setBlock(world, x, j4, z + 1, Blocks.log2, 1);
						this.setBlock(world, x + 1, j4, z + 1, Blocks.log2, 1);
						l5 = j4;
					}
				}

				// Leaves
				for (int j5 = -2; j5 <= 0; ++j5)
				{
					for (int l6 = -2; l6 <= 0; ++l6)
					{
						// Mirroring each offset about the trunk fills a 6x6 square one level below
						// l5. The smaller layer above skips some corner cells.
						int k7 = -1;
						this.placeIfAir(world, x + j5, l5 + k7, z + l6);
						this.placeIfAir(world, x + 1 - j5, l5 + k7, z + l6);
						this.placeIfAir(world, x + j5, l5 + k7, z + 1 - l6);
						this.placeIfAir(world, x + 1 - j5, l5 + k7, z + 1 - l6);
						if ((j5 > -2 || l6 >= 0) && (j5 != -1 || l6 != -2))
						{
							k7 = 1;
							this.placeIfAir(world, x + j5, l5 + k7, z + l6);
							this.placeIfAir(world, x + 1 - j5, l5 + k7, z + l6);
							this.placeIfAir(world, x + j5, l5 + k7, z + 1 - l6);
							this.placeIfAir(world, x + 1 - j5, l5 + k7, z + 1 - l6);
						}
					}
				}
				if (rand.nextBoolean())
				{
					this.placeIfAir(world, x, l5 + 2, z);
					this.placeIfAir(world, x + 1, l5 + 2, z);
					this.placeIfAir(world, x + 1, l5 + 2, z + 1);
					this.placeIfAir(world, x, l5 + 2, z + 1);
				}
				// An 8x8 square at l5 keeps only cells where at least one offset is under 3 in
				// absolute value.
				for (int k5 = -3; k5 <= 4; ++k5)
				{
					for (int i3 = -3; i3 <= 4; ++i3)
					{
						if ((k5 != -3 || i3 != -3) && (k5 != -3 || i3 != 4) && (k5 != 4 || i3 != -3) && (k5 != 4 || i3 != 4) && (Math.abs(k5) < 3 || Math.abs(i3) < 3))
						{
							this.placeIfAir(world, x + k5, l5, z + i3);
						}
					}
				}
				for (int k6 = -1; k6 <= 2; ++k6)
				{
					for (int j2 = -1; j2 <= 2; ++j2)
					{
						// Each of the 12 cells around the trunk footprint branches with chance
						// 1/3. A branch is a 2–4 log column placed at the unshifted base, plus
						// leaves around the shifted top.
						if ((k6 < 0 || k6 > 1 || j2 < 0 || j2 > 1) && rand.nextInt(3) <= 0)
						{
							final int l7 = rand.nextInt(3) + 2;
							for (int i4 = 0; i4 < l7; ++i4)
							{
								this.setBlock(world, j3 + k6, l5 - i4 - 1, k4 + j2, Blocks.log2, 1);
							}
							for (int j5 = -1; j5 <= 1; ++j5)
							{
								for (int j6 = -1; j6 <= 1; ++j6)
								{
									this.placeIfAir(world, x + k6 + j5, l5, z + j2 + j6);
								}
							}
							for (int j5 = -2; j5 <= 2; ++j5)
							{
								for (int j6 = -2; j6 <= 2; ++j6)
								{
									if (Math.abs(j5) != 2 || Math.abs(j6) != 2)
									{
										this.placeIfAir(world, x + k6 + j5, l5 - 1, z + j2 + j6);
									}
								}
							}
						}
					}
				}
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Leaves never overwrite non-air, so logs survive.
	 */
	private void placeIfAir(final World world, final int x, final int y, final int z)
	{
		final Block blockstate = world.getBlockState(x, y, z);
		if (blockstate.mapColor == Block2.AIR)
		{
			this.setBlock(world, x, y, z, Blocks.leaves2, 1);
		}
	}
}

/*
 * Places a spring block at a valid start position whose block above is air, then makes 1500 random
 * tries to spread more springs into cells around and below it whose map colour is the air colour.
 * A cell is filled only when exactly one of its six face neighbours is already a spring, so growth
 * runs as thin branches rather than solid clumps. When the start is rejected, it returns false and
 * changes nothing.
 */
package unnamed;

import java.util.Random;

public final class LiquidSpringGenerator extends WorldGenerator
{
	private ParticleEntity worldSource;
	private TileMap blockState;
	private FolderResourcePack randomSource;

	@Override
	public final boolean generate(final World world, final Random random, int x, int y, int z)
	{
		if(!world.isValidAt(x, y, z))
		{
			return false;
		}
		else
			if(world.getBlockState(x, y + 1, z) != Blocks.air)
			{
				return false;
			}
			else
			{
				world.setBlockWithFlags(x, y, z, Blocks.spring, 0, 2);

				for(int attempt = 0; attempt < 1500; ++attempt)
				{
					// The X and Z offsets are each the difference of two nextInt(8) draws, so they
					// range from -7 to 7 and cluster near 0; for example, 5 - 2 gives +3.
					final int posX = x + random.nextInt(8) - random.nextInt(8);
					// Only the start level and up to 11 levels below it are tried, never any level
					// above.
					final int posY = y - random.nextInt(12);
					final int posZ = z + random.nextInt(8) - random.nextInt(8);
					final Block block;

					if((block = world.getBlockState(posX, posY, posZ)).mapColor == Block2.airColor)
					{
						int neighbourCount = 0;
						Block neighbour;

						// Count how many of the six direct neighbours are already springs
						for(int side = 0; side < 6; ++side)
						{
							neighbour = null;

							if(side == 0)
							{
								neighbour = world.getBlockState(posX - 1, posY, posZ);
							}
							if(side == 1)
							{
								neighbour = world.getBlockState(posX + 1, posY, posZ);
							}
							if(side == 2)
							{
								neighbour = world.getBlockState(posX, posY - 1, posZ);
							}
							if(side == 3)
							{
								neighbour = world.getBlockState(posX, posY + 1, posZ);
							}
							if(side == 4)
							{
								neighbour = world.getBlockState(posX, posY, posZ - 1);
							}
							if(side == 5)
							{
								neighbour = world.getBlockState(posX, posY, posZ + 1);
							}
							if(neighbour == Blocks.spring)
							{
								++neighbourCount;
							}
						}

						// A cell touching zero springs or two or more springs stays as it is, so
						// new springs only extend an existing line by one.
						if(neighbourCount == 1)
						{
							world.setBlockWithFlags(posX, posY, posZ, Blocks.spring, 0, 2);
						}
					}
				}

				return true;
			}
	}
}

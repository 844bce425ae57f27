/*
 * A small plant block that spreads slowly on random ticks and stays only on ground it accepts:
 * special soils at any light, otherwise opaque blocks in light below 13. Through spawn, a
 * RareFeature may replace it. canStay is the shared test used by isSolidMapColor and for every
 * spread target.
 */
package unnamed;

import java.util.Random;

public final class BlockClusterFeature extends PlantBlock implements FeatureGenerator {
	private HandlerGroup placedBlock;

	@Override
	public final boolean canSpawnAt(World world, int x, int y, int z) {
		return true;
	}

	public BlockClusterFeature() {
		this.setBlockBounds(0.3F, 0.0F, 0.3F, 0.7F, 0.4F, 0.7F);
		this.isBlockContainer = true;
	}

	@Override
	public final void updateTick(World world, int x, int y, int z, Random random) {
		if(random.nextInt(25) == 0) {
			// The count includes this block itself, so spreading stops once five copies sit in the
			// 9x3x9 box around it.
			int remaining = 5;

			// Stop spreading once enough copies are already nearby
			for(int scanX = x - 4; scanX <= x + 4; ++scanX) {
				for(int scanZ = z - 4; scanZ <= z + 4; ++scanZ) {
					for(int scanY = y - 1; scanY <= y + 1; ++scanY) {
						if(world.getBlock(scanX, scanY, scanZ) == this) {
							--remaining;
							if(remaining <= 0) {
								return;
							}
						}
					}
				}
			}

			// The target is a neighbour within one block on each axis; y uses
			// nextInt(2)-nextInt(2), so 0 is twice as likely as -1 or +1.
			int targetX = x + random.nextInt(3) - 1;
			int targetY = y + random.nextInt(2) - random.nextInt(2);
			int targetZ = z + random.nextInt(3) - 1;

			// Four steps of a random walk: the origin moves to each valid target, and the next
			// target is drawn around wherever the origin now is.
			for(int attempt = 0; attempt < 4; ++attempt) {
				if(world.isAirBlock(targetX, targetY, targetZ) && this.canStay(world, targetX, targetY, targetZ)) {
					x = targetX;
					y = targetY;
					z = targetZ;
				}

				targetX = x + random.nextInt(3) - 1;
				targetY = y + random.nextInt(2) - random.nextInt(2);
				targetZ = z + random.nextInt(3) - 1;
			}

			if(world.isAirBlock(targetX, targetY, targetZ) && this.canStay(world, targetX, targetY, targetZ)) {
				world.setBlock(targetX, targetY, targetZ, this, 0, 2);
			}
		}

	}

	@Override
	public final boolean canGrowOn(Block block) {
		return block.opaqueCube;
	}

	@Override
	public final boolean isSolidMapColor(World world, int x, int y, int z) {
		return !super.isSolidMapColor(world, x, y, z)?false:this.canStay(world, x, y, z);
	}

	@Override
	public final void spawn(World world, Random random, int x, int y, int z) {
		int meta = world.getBlockMetadata(x, y, z);
		world.setBlockDefault(x, y, z);
		RareFeature handler = null;
		if(this == Blocks.sand) {
			handler = new RareFeature(0);
		} else if(this == Blocks.gravel) {
			handler = new RareFeature(1);
		}

		// With no handler, or if placement fails, the block goes back with the metadata read
		// before setBlockDefault ran.
		if(handler == null || !handler.place(world, random, x, y, z)) {
			world.setBlock(x, y, z, this, meta, 3);
		}

	}

	@Override
	public final boolean canStay(World world, int x, int y, int z) {
		if(y >= 0 && y < 256) {
			Block below = world.getBlock(x, y - 1, z);
			// Cluster soil, or dirt with metadata 2, supports the block at any light level.
			if(below == Blocks.clusterSoil || below == Blocks.dirt && world.getBlockMetadata(x, y - 1, z) == 2) {
				return true;
			}

			return world.getLightValue(x, y, z) < 13 && this.canGrowOn(below);
		}

		return false;
	}

	@Override
	public final boolean canSpawn(World world, Random rand) {
		return rand.nextFloat() < 0.4D;
	}
}

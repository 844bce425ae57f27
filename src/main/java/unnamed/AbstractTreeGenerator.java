/*
 * Base for tree features: a subclass rolls a height with getTreeHeight, calls canGrowTree to check
 * the space and turn the ground to dirt, then lays leaf rings with placeCanopy using leafMetadata.
 * canGrowTree writes nothing unless it returns true, so it must run before any trunk or leaf block
 * is placed.
 */
package unnamed;

import java.util.Random;

public abstract class AbstractTreeGenerator extends Feature {
	private int heightRandomness;
	public int baseHeight;
	private ArrayMapEntry growthContext;
	public int trunkMetadata;
	private StateHolder6 canopyState;
	public int leafMetadata;

	// Checks the space for the tree, then turns the 2x2 ground below it into dirt
	public final boolean canGrowTree(World world, Random random, int x, int y, int z, int height) {
		boolean clear = true;
		// y must be at least 1 and the column up to y+1+height must stay below 256; otherwise
		// nothing is written.
		if(y > 0 && y + height + 1 <= 256) {
			for(int layerY = y; layerY <= y + 1 + height; ++layerY) {
				int radius = 2;
				// Only the base layer checks a 3x3 square; every higher layer ends at radius 2, a
				// 5x5 square.
				if(layerY == y) {
					radius = 1;
				}

				if(layerY >= y + 1 + height - 2) {
					radius = 2;
				}

				for(int checkX = x - radius; checkX <= x + radius && clear; ++checkX) {
					for(int checkZ = z - radius; checkZ <= z + radius && clear; ++checkZ) {
						if(layerY >= 0 && layerY < 256) {
							Block block = world.getBlock(checkX, layerY, checkZ);
							if(!isReplaceableBlock(block)) {
								clear = false;
							}
						} else {
							clear = false;
						}
					}
				}
			}

			if(!clear) {
				return false;
			} else {
				Block ground = world.getBlock(x, y - 1, z);
				if((ground == Blocks.grass || ground == Blocks.dirt) && y >= 2) {
					world.setBlock(x, y - 1, z, Blocks.dirt, 0, 2);
					world.setBlock(x + 1, y - 1, z, Blocks.dirt, 0, 2);
					world.setBlock(x, y - 1, z + 1, Blocks.dirt, 0, 2);
					world.setBlock(x + 1, y - 1, z + 1, Blocks.dirt, 0, 2);
					return true;
				} else {
					return false;
				}
			}
		} else {
			return false;
		}
	}

	public final void placeCanopy(World world, int x, int y, int z, int radius) {
		int radiusSq = radius * radius;

		for(int blockX = x - radius; blockX <= x + radius + 1; ++blockX) {
			int dx = blockX - x;

			for(int blockZ = z - radius; blockZ <= z + radius + 1; ++blockZ) {
				int dz = blockZ - z;
				int dxShifted = dx - 1;
				int dzShifted = dz - 1;
				// This is the union of four circles centred on the corners of the 2x2 trunk, which
				// is why the loops run one column and row past the radius; with radius 2, dx=3 and
				// dz=0 passes the shifted test because 2*2+0=4.
				if(dx * dx + dz * dz <= radiusSq || dxShifted * dxShifted + dzShifted * dzShifted <= radiusSq || dx * dx + dzShifted * dzShifted <= radiusSq || dxShifted * dxShifted + dz * dz <= radiusSq) {
					Block block = world.getBlock(blockX, y, blockZ);
					if(block.material == Block2.air || block.material == Block2.leaves) {
						this.setBlock(world, blockX, y, blockZ, Blocks.leaves, this.leafMetadata);
					}
				}
			}
		}

	}

	public AbstractTreeGenerator(boolean notifyClients, int baseHeight, int heightRandomness, int metaLeaves, int metaWood) {
		super(notifyClients);
		this.baseHeight = baseHeight;
		this.heightRandomness = heightRandomness;
		this.leafMetadata = metaLeaves;
		this.trunkMetadata = metaWood;
	}

	public final int getTreeHeight(Random rand) {
		// The height is baseHeight plus 0 to 2, plus 0 to heightRandomness-1 when that exceeds 1,
		// so base 10 with randomness 15 yields 10 to 26.
		int height = rand.nextInt(3) + this.baseHeight;
		if(this.heightRandomness > 1) {
			height += rand.nextInt(this.heightRandomness);
		}

		return height;
	}
}

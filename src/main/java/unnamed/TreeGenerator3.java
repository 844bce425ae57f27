/*
 * Grows a tree with a 2x2 trunk once the base class has picked a height and approved the site: a
 * three-layer canopy at the top, random branches ending in rounded leaf clusters down to half
 * height, then the trunk with vines. Trunk logs and leaves go only where the existing block's
 * mapColor is Block2.StateBase or Block2.leaves; branch logs skip that check.
 */
package unnamed;

import java.util.Random;

public final class TreeGenerator3 extends AbstractTreeGenerator {
	private EnderCrystalEntity config;
	
	public TreeGenerator3(boolean notify, int minHeight, int heightRange, int leafMeta, int trunkMeta) {
		super(notify, minHeight, heightRange, leafMeta, trunkMeta);
	}

	@Override
	public final boolean generate(World world, Random random, int x, int y, int z) {
		int height = this.getTreeHeight(random);
		
		// A rejected site places nothing and returns false; otherwise the method always returns
		// true.
		if (!this.canGrowTree(world, random, x, y, z, height))
			return false;
		
		float f;
		int fx, fz;
		// j runs -2, -1, 0, so placeCanopy gets 5, 4, 3 from the lowest layer up; y 64 with height
		// 10 gives layers 72, 73, 74.
		for (int i = y + height - 2; i <= y + height; ++i) {
			int j = i - (y + height);
			this.placeCanopy(world, x, i, z, 3 - j);
		}
		// The first branch starts 0 to 3 blocks below the canopy base, each next one 2 to 5 lower,
		// while above y + height / 2.
		for (int i = y + height - 2 - random.nextInt(4); i > y + height / 2; i -= 2 + random.nextInt(4)) {
			f = random.nextFloat() * (float)Math.PI * 2.0F;
			fx = x + (int) (0.5F + MathHelper.cos(f) * 4.0F);
			fz = z + (int) (0.5F + MathHelper.fastSinRaw(f) * 4.0F);
			// Logs rise by j / 2, to i-3, i-3, i-2, i-2, i-1; if cos returns 1, x runs x+1 to x+5.
			// fx and fz end on the last log, centring the cluster.
			for (int j = 0; j < 5; ++j) {
				fx = x + (int) (1.5F + MathHelper.cos(f) * j);
				fz = z + (int) (1.5F + MathHelper.fastSinRaw(f) * j);
				this.setBlock(world, fx, i - 3 + j / 2, fz, Blocks.log, this.leafMetadata);
			}
			// k is 1 or 2; k1 shrinks from k + 1 at layer i - k to 1 at i, so k = 2 fills disks of
			// 29, 13 and 5 positions.
			int k = 1 + random.nextInt(2);
			int l = i;
			for (int i1 = i - k; i1 <= l; ++i1) {
				int j1 = i1 - l;
				int k1 = 1 - j1;
				for (int l1 = fx - k1; l1 <= fx + k1; ++l1) {
					int i2 = l1 - fx;
					for (int j2 = fz - k1; j2 <= fz + k1; ++j2) {
						int k2 = j2 - fz;
						if (i2 * i2 + k2 * k2 <= k1 * k1) {
						Block Sameblock = world.getBlockState(l1, i1, j2);
                        if(Sameblock.mapColor == Block2.StateBase || Sameblock.mapColor == Block2.leaves)                   		
                        	 {
							this.setBlock(world, l1, i1, j2, Blocks.leaves, this.trunkMetadata);
                        	 }
						}
					}
				}
			}
		}
		// Column (x, z) gets every log, the other three stop one lower; vines come only above the
		// base, into air, at 2 in 3 odds, using 8 at x - 1, 1 at z - 1, 2 at x + 2, 4 at z + 2.
		for (int i = 0; i < height; ++i) {
			  Block Sameblock = world.getBlockState(x, y + i, z);
              if(Sameblock.mapColor == Block2.StateBase || Sameblock.mapColor == Block2.leaves) 	
              	{
				this.setBlock(world, x, y + i, z, Blocks.log, this.leafMetadata);
				if (i > 0) {
					if (random.nextInt(3) > 0 && world.isAirBlock(x - 1, y + i, z)) {
						this.setBlock(world, x - 1, y + i, z, Blocks.vine, 8);
					}
					if (random.nextInt(3) > 0 && world.isAirBlock(x, y + i, z - 1)) {
						this.setBlock(world, x, y + i, z - 1, Blocks.vine, 1);
					}
				}				
              }
				if (i < height - 1) {				
					 Sameblock = world.getBlockState(x + 1, y + i, z);
	                 if(Sameblock.mapColor == Block2.StateBase || Sameblock.mapColor == Block2.leaves) 	
					{
					this.setBlock(world, x + 1, y + i, z, Blocks.log, this.leafMetadata);
					if (i > 0) {
						if (random.nextInt(3) > 0 && world.isAirBlock(x + 2, y + i, z)) {
							this.setBlock(world, x + 2, y + i, z, Blocks.vine, 2);
						}
						if (random.nextInt(3) > 0 && world.isAirBlock(x + 1, y + i, z - 1)) {
							this.setBlock(world, x + 1, y + i, z - 1, Blocks.vine, 1);
						}
					}					
                    }					
					  Sameblock = world.getBlockState(x + 1, y + i, z + 1);
	                 if(Sameblock.mapColor == Block2.StateBase || Sameblock.mapColor == Block2.leaves) 	
					{
					this.setBlock(world, x + 1, y + i, z + 1, Blocks.log, this.leafMetadata);
					if (i > 0) {
						if (random.nextInt(3) > 0 && world.isAirBlock(x + 2, y + i, z + 1)) {
							this.setBlock(world, x + 2, y + i, z + 1, Blocks.vine, 2);
						}
						if (random.nextInt(3) > 0 && world.isAirBlock(x + 1, y + i, z + 2)) {
							this.setBlock(world, x + 1, y + i, z + 2, Blocks.vine, 4);
						}
					}					
                    }
					  Sameblock = world.getBlockState(x, y + i, z + 1);
	                 if(Sameblock.mapColor == Block2.StateBase || Sameblock.mapColor == Block2.leaves) 	{
					this.setBlock(world, x, y + i, z + 1, Blocks.log, this.leafMetadata);
					if (i > 0) {
						if (random.nextInt(3) > 0 && world.isAirBlock(x - 1, y + i, z + 1)) {
							this.setBlock(world, x - 1, y + i, z + 1, Blocks.vine, 8);
						}
						if (random.nextInt(3) > 0 && world.isAirBlock(x, y + i, z + 2)) {
							this.setBlock(world, x, y + i, z + 2, Blocks.vine, 4);
						}
					}					
                    }
				}
			
		}
		return true;
	}
	
}

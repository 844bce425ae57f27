/*
 * Carves a random blob into a 16x8x16 box spanning x-8..x+7 and z-8..z+7, placed four layers below
 * the first non-air block under y. Random ellipsoids are joined into a boolean mask, and the shell
 * around the mask is checked against the world. Only if the check passes are cells written: fill
 * block below, air above, then grass or mycelium on exposed dirt, plus a stone border or an ice
 * cap chosen by the fill block's material.
 */
package unnamed;

import java.util.Random;

public final class LeafBlobFeature extends WorldGenerator
{
	private final Block state;
	
	public LeafBlobFeature(Block par1)
	{
		state = par1;
	}
	
	@Override
	public final boolean generate(World par1World, Random r, int x, int y, int z)
	{
		x -= 8;
		z -= 8;
		
		while(y > 5 && par1World.isAir(x, y, z)) --y;
		
		// A floor found at y 4 or below fails; otherwise the box base at y - 4 is at least 1.
		if(y <= 4) return false;
		else
		{
			y -= 4;
			// The mask covers the box, indexed (dx*16+dz)*8+dy, so 16*16*8 = 2048 cells.
			boolean[] aboolean = new boolean[2048];
			int amount = r.nextInt(4) + 4;
			
			// make a blob
			for(int i = 0; i < amount; ++i)
			{
				double s1 = r.nextDouble() * 6.0D + 3.0D;
				double s2 = r.nextDouble() * 4.0D + 2.0D;
				double s3 = r.nextDouble() * 6.0D + 3.0D;
				// The centre keeps each ellipsoid inside the box with a one-cell margin; e.g. s1 =
				// 3 puts cx in [2.5, 13.5).
				double cx = r.nextDouble() * (16.0D - s1 - 2.0D) + 1.0D + s1 / 2.0D;
				double cy = r.nextDouble() * (8.0D - s2 - 4.0D) + 2.0D + s2 / 2.0D;
				double cz = r.nextDouble() * (16.0D - s3 - 2.0D) + 1.0D + s3 / 2.0D;
				
				for(int x2 = 1; x2 < 15; ++x2)
				{
					for(int z2 = 1; z2 < 15; ++z2)
					{
						for(int y2 = 1; y2 < 7; ++y2)
						{
							// scale
							double ax = (x2 - cx) / (s1 / 2.0D);
							double ay = (y2 - cy) / (s2 / 2.0D);
							double az = (z2 - cz) / (s3 / 2.0D);
							
							double dist = ax * ax + ay * ay + az * az;
							// A normalised squared distance below 1 means the cell lies inside
							// this ellipsoid; every ellipsoid adds to the same mask.
							if(dist < 1.0D) aboolean[ (x2 * 16 + z2) * 8 + y2] = true;
						}
					}
				}
			}
			
			// check that the blob fits
			for(int dx = 0; dx < 16; ++dx)
			{
				for(int dz = 0; dz < 16; ++dz)
				{
					for(int dy = 0; dy < 8; ++dy)
					{
						// A shell cell lies outside the mask but shares a face with a mask cell.
						boolean bool = !aboolean[ (dx * 16 + dz) * 8 + dy] && (dx < 15 && aboolean[ ( (dx + 1) * 16 + dz) * 8 + dy] || dx > 0 && aboolean[ ( (dx - 1) * 16 + dz) * 8 + dy] || dz < 15 && aboolean[ (dx * 16 + dz + 1) * 8 + dy] || dz > 0 && aboolean[ (dx * 16 + (dz - 1) ) * 8 + dy] || dy < 7 && aboolean[ (dx * 16 + dz) * 8 + dy + 1] || dy > 0 && aboolean[ (dx * 16 + dz) * 8 + (dy - 1) ] );
						if(bool)
						{
							Block material = par1World.getBlockState(x + dx, y + dy, z + dz);
							
							// Shell cells in the upper four layers must not report a transparent
							// material, and those in the lower four must be full cubes or already
							// the fill block; otherwise nothing is placed.
							if(dy >= 4 && material.mapColor.isTransparent()) return false;
							else if(dy < 4 && !material.mapColor.isFullCube() && par1World.getBlockState(x + dx, y + dy, z + dz) != this.state) return false;
						}
					}
				}
			}
			
			// fill the blob
			for(int dx = 0; dx < 16; ++dx)
			{
				for(int dz = 0; dz < 16; ++dz)
				{
					for(int dy = 0; dy < 8; ++dy)
					{
						// The lower four layers get the fill block, and the upper four are cleared
						// to air.
						if(aboolean[ (dx * 16 + dz) * 8 + dy] ) par1World.setBlock(x + dx, y + dy, z + dz, (dy >= 4) ? Blocks.air : this.state, 0, 2);
					}
				}
			}
			
			// place dirt somewhere
			for(int dx = 0; dx < 16; ++dx)
			{
				for(int dz = 0; dz < 16; ++dz)
				{
					for(int dy = 4; dy < 8; ++dy)
					{
						// Dirt under a sky-lit upper blob cell becomes grass, or mycelium
						// where the biome's top block is mycelium.
						if(aboolean[ (dx * 16 + dz) * 8 + dy] && par1World.getBlockState(x + dx, y + dy - 1, z + dz) == Blocks.dirt && par1World.getLightValue(LightType.SKY, x + dx, y + dy, z + dz) > 0)
						{
							boolean isWoodland = par1World.getBiome(x + dx, z + dz).topBlock == Blocks.mycelium;
							par1World.setBlock(x + dx, y + dy - 1, z + dz, isWoodland ? Blocks.mycelium : Blocks.grass, 0, 2);
						}
					}
				}
			}
			
			// line the border of the blob
			if(state.mapColor == Block2.woodMaterial)
			{
				for(int dx = 0; dx < 16; ++dx)
				{
					for(int dz = 0; dz < 16; ++dz)
					{
						for(int dy = 0; dy < 8; ++dy)
						{
							boolean bool = !aboolean[ (dx * 16 + dz) * 8 + dy] && (dx < 15 && aboolean[ ( (dx + 1) * 16 + dz) * 8 + dy] || dx > 0 && aboolean[ ( (dx - 1) * 16 + dz) * 8 + dy] || dz < 15 && aboolean[ (dx * 16 + dz + 1) * 8 + dy] || dz > 0 && aboolean[ (dx * 16 + (dz - 1) ) * 8 + dy] || dy < 7 && aboolean[ (dx * 16 + dz) * 8 + dy + 1] || dy > 0 && aboolean[ (dx * 16 + dz) * 8 + (dy - 1) ] );
							// Lower shell cells are always candidates, upper ones on a one-in-two
							// roll; only full-cube blocks become stone.
							if(bool && (dy < 4 || r.nextInt(2) != 0))
							{
								Block block = par1World.getBlockState(x + dx, y + dy, z + dz);
								if(block.mapColor.isFullCube()) par1World.setBlock(x + dx, y + dy, z + dz, Blocks.stone, 0, 2);
							}
						}
					}
				}
			}
			
			// cover the top layer
			if(state.mapColor == Block2.snowMaterial)
			{
				for(int dx = 0; dx < 16; ++dx)
				{
					for(int dz = 0; dz < 16; ++dz)
					{
						// Only layer y + 4, the first above the fill, turns to ice, and only where
						// isBlockLit holds.
						if(par1World.isBlockLit(x + dx, y + 4, z + dz)) par1World.setBlock(x + dx, y + 4, z + dz, Blocks.ice, 0, 2);
					}
				}
			}
			
			return true;
		}
	}
}

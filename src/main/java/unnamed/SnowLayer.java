package unnamed;

import java.util.Random;

public abstract class SnowLayer extends Block
{
	private FloatStatsProvider[] icons;

	public SnowLayer(Block2 blockMaterial)
	{
		super(blockMaterial);
		this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		this.isBlockContainer = true;
	}

	// Returns the horizontal flow angle at the position, or -1000 when there is no flow.
	public static double getFlowDirection(BlockAccess iblockaccess, int i, int j, int k, Block2 material)
	{
		Vec3 vec3d = null;

		if (material == Block2.water)
		{
			vec3d = ((SnowLayer)Blocks.flowingWater).getSlopeVector(iblockaccess, i, j, k);
		}

		if (material == Block2.lava)
		{
			vec3d = ((SnowLayer)Blocks.flowingLava).getSlopeVector(iblockaccess, i, j, k);
		}

		if (vec3d.x == 0.0D && vec3d.z == 0.0D)
		{
			return -1000.0D;
		}

		// Worked example: a slope vector of (0, 0, 1) gives atan2(1, 0) - pi/2 = 0, and (1, 0, 0)
		// gives -pi/2. Results always lie between -3pi/2 and pi/2, so -1000 cannot be mistaken for
		// an angle.
		return Math.atan2(vec3d.z, vec3d.x) - 1.5707963267948966D;
	}

	@Override
	public final boolean isDirectlyPowered(int worldIn, boolean par2)
	{
		// True only when par2 is set and worldIn is 0.
		return par2 && worldIn == 0;
	}

	@Override
	public final boolean canPlaceBlockAt(BlockAccess iblockaccess, int i, int j, int k)
	{
		// Movement is blocked only by lava.
		return this.mapColor != Block2.lava;
	}

	// Returns false.
	@Override
	public final boolean isNormalCube()
	{
		return false;
	}

	@Override
	public final int getQuantityDropped(Random random)
	{
		return 0;
	}

	@Override
	public final int getTickRate()
	{
		return 4;
	}

	@Override
	public final int getRenderBlockPass()
	{
		// Water renders in pass 1, everything else in pass 0.
		return this.mapColor == Block2.water ? 1 : 0;
	}

	// Returns false.
	@Override
	public final boolean isOpaqueCube()
	{
		return false;
	}

	// Only sides facing another material are drawn; side 1 always, the others
	// as the superclass decides.
	@Override
	public final boolean shouldSideBeRendered(BlockAccess iblockaccess, int i,
											  int j, int k, int l)
	{
		Block2 material;

		if ((material = iblockaccess.getBlockState(i, j, k).mapColor) != this.mapColor && (l == 1 || super.shouldSideBeRendered(iblockaccess, i, j, k, l)))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	// Calls checkSnowSupport.
	@Override
	public void onNeighborChanged(World world, int i, int j, int k, Block l)
	{
		this.checkSnowSupport(world, i, j, k);
	}

	// True for a different material; for sides other than 1 it must also not be
	// glass and the superclass must agree.
	@Override
	public final boolean isSideSolid(BlockAccess iblockaccess, int i, int j, int k, int l)
	{
		Block2 material;

		if ((material = iblockaccess.getBlockState(i, j, k).mapColor) != this.mapColor && (l == 1 || material != Block2.ice && super.isSideSolid(iblockaccess, i, j, k, l)))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	// Returns white unless the material is water; then averages the color of the
	// surrounding 3x3 biomes.
	@Override
	public final int getBlockColor(BlockAccess iblockaccess, int i,
									int j, int k)
	{
		if (this.mapColor != Block2.water)
		{
			return 16777215;
		}
		else
		{
			int l = 0;
			int i1 = 0;
			int j1 = 0;

			for (int k1 = -1; k1 <= 1; ++k1)
			{
				for (int l1 = -1; l1 <= 1; ++l1)
				{
					int i2 = iblockaccess.getBiome(i + l1,
							k + k1).color;
					// Splits the packed colour into its red, green and blue bytes.
					l += (i2 & 16711680) >> 16;
					i1 += (i2 & '\uff00') >> 8;
					j1 += i2 & 255;
				}
			}

			// Each channel is summed over nine biomes (at most 9 * 255 = 2295) and then divided by
			// 9. Example: eight 0xff0000 biomes and one 0x000000 give red 2040 / 9 = 226.
			return (l / 9 & 255) << 16 | (i1 / 9 & 255) << 8 | j1 / 9 & 255;
		}
	}

	// Returns white (0xffffff).
	@Override
	public final int getColorMultiplier()
	{
		return 16777215;
	}

	@Override
	public void onPlace(World world, int i, int j, int k)
	{
		this.checkSnowSupport(world, i, j, k);
	}

	// Returns null.
	@Override
	public final Actor getItemDropped(int i,
														   Random random, int j)
	{
		return null;
	}

	// Returns null.
	@Override
	public final BoundingBox getShape(World world, int i, int j, int k)
	{
		return null;
	}

	// When lava touches water on a side or above, hardens into another block
	// and plays the fizz effect.
	private void checkSnowSupport(World par1World, int i, int j, int k)
	{
		// Acts only while this block is still at the position and it is the lava variant.
		if (par1World.getBlockState(i, j, k) == this && this.mapColor == Block2.lava)
		{
			Block block;
			// Checks the four horizontal neighbours and the block above, never below. The ||
			// short-circuit stops reading blocks after the first water neighbour.
			boolean flag = (block = par1World.getBlockState(i,
					j, k - 1)).mapColor == Block2.water;
			Block block2;
			flag = flag || (block2 = par1World.getBlockState(i, j,
					k + 1)).mapColor == Block2.water;
			Block block3;
			flag = flag || (block3 = par1World.getBlockState(i - 1,
					j, k)).mapColor == Block2.water;
			Block block4;
			flag = flag || (block4 = par1World.getBlockState(i + 1,
					j, k)).mapColor == Block2.water;
			Block block5;
			flag = flag || (block5 = par1World.getBlockState(i, j + 1,
					k)).mapColor == Block2.water;

			if (flag)
			{
				int l;

				// Metadata 0 (a source) becomes obsidian and 1 to 4 cobblestone. Above 4 the block stays,
				// but the break effect still plays.
				if ((l = par1World.getBlockMetadata(i, j, k)) == 0)
				{
					par1World.setBlock(i, j, k, Blocks.obsidian);
				}
				else if (l <= 4)
				{
					par1World.setBlock(i, j, k, Blocks.cobblestone);
				}

				spawnBreakParticles(par1World, i, j, k);
			}
		}
	}

	// Randomly spawns particles and plays sounds.
	@Override
	public final void randomDisplayTick(World world, int i, int j, int k, Random random)
	{
		int l;

		// One chance in 10 of a particle, but only at metadata 0 or below, or 8 and above. Levels
		// 1 to 7 instead get a 1-in-64 sound.
		if (this.mapColor == Block2.water && random.nextInt(10) == 0 && ((l = world.getBlockMetadata(i, j, k)) <= 0 || l >= 8))
		{
			world.spawnParticle(MessageTable.messages[952], (double)((float)i + random.nextFloat()), (double)((float)j + random.nextFloat()), (double)((float)k + random.nextFloat()), 0.0D, 0.0D, 0.0D);
		}

		if (this.mapColor == Block2.water && random.nextInt(64) == 0 && (l = world.getBlockMetadata(i, j, k)) > 0 && l < 8)
		{
			world.playSound((double)((float)i + 0.5F), (double)((float)j + 0.5F), (double)((float)k + 0.5F), LangKeys.stringTable[425], random.nextFloat() * 0.25F + 0.75F, random.nextFloat() + 0.5F, false);
		}

		Block aboveBlock;

		// Applies only to the lava variant with air, not an opaque block, above.
		if (this.mapColor == Block2.lava && (aboveBlock = world.getBlockState(i, j + 1, k)).mapColor == Block2.air && !world.getBlockState(i, j + 1, k).isOpaqueCube())
		{
			double d;
			double d1;
			double d2;

			if (random.nextInt(100) == 0)
			{
				d = (double)((float)i + random.nextFloat());
				d1 = (double)((float)j + this.maxX);
				d2 = (double)((float)k + random.nextFloat());
				world.spawnParticle(StringTable.strings[346], d, d1, d2, 0.0D, 0.0D, 0.0D);
				world.playSound(d, d1, d2, LangKeys.stringTable[426], 0.2F + random.nextFloat() * 0.2F, 0.9F + random.nextFloat() * 0.15F, false);
			}

			if (random.nextInt(200) == 0)
			{
				world.playSound((double)i, (double)j, (double)k, LangKeys.stringTable[427], 0.2F + random.nextFloat() * 0.2F, 0.9F + random.nextFloat() * 0.15F, false);
			}
		}

		Block belowBlock;

		// Needs a normal cube directly below and a non-opaque material two below. The particle
		// appears just under that cube, at j - 1.05.
		if (random.nextInt(10) == 0 && World.isBlockNormalCube(world, i, j - 1, k) && !(belowBlock = world.getBlockState(i, j - 2, k)).mapColor.isOpaque())
		{
			double d3 = (double)((float)i + random.nextFloat());
			double d4 = (double)j - 1.05D;
			double d5 = (double)((float)k + random.nextFloat());

			if (this.mapColor == Block2.water)
			{
				world.spawnParticle(CommonStrings.strings[373], d3, d4, d5, 0.0D, 0.0D, 0.0D);
			}
			else
			{
				world.spawnParticle(MessageTable.messages[959], d3, d4, d5, 0.0D, 0.0D, 0.0D);
			}
		}
	}

	// Level at the position, or -1 for another material; 8 and above count as 0.
	private int getLayerAt(BlockAccess par1iBlockAccess, int par2, int par3, int par4)
	{
		Block block;

		if ((block = par1iBlockAccess.getBlockState(par2, par3, par4)).mapColor != this.mapColor)
		{
			return -1;
		}
		else
		{
			int l;
			return (l = par1iBlockAccess.getBlockMetadata(par2, par3, par4)) >= 8 ? 0 : l;
		}
	}

	// Sums the level differences to the four neighbours into a normalized
	// direction vector.
	private Vec3 getSlopeVector(BlockAccess iblockaccess, int i,
								int j, int k)
	{
		Vec3 vec3d = Vec3.of(0.0D, 0.0D, 0.0D);
		int l = this.getLayerAt(iblockaccess, i, j, k);

		for (int i1 = 0; i1 < 4; ++i1)
		{
			int j1 = i;
			int k1 = k;

			if (i1 == 0)
			{
				j1 = i - 1;
			}

			if (i1 == 1)
			{
				k1 = k - 1;
			}

			if (i1 == 2)
			{
				++j1;
			}

			if (i1 == 3)
			{
				++k1;
			}

			int l1;
			int i2;

			if ((l1 = this.getLayerAt(iblockaccess, j1, j, k1)) < 0)
			{
				if (!iblockaccess.getBlockState(j1, j, k1).mapColor.isOpaque() && (i2 = this.getLayerAt(iblockaccess, j1, j - 1, k1)) >= 0)
				{
					// An open neighbour whose block below has this material counts as a drop,
					// which adds 8 to the difference. Example: own level 2 and level 0 below gives
					// 0 - (2 - 8) = 6, a strong pull that way.
					l1 = i2 - (l - 8);
					// (j - j) is always 0, so the sum stays horizontal, scaled by the level
					// difference.
					vec3d = vec3d.add((double)((j1 - i) * l1), (double)((j - j) * l1), (double)((k1 - k) * l1));
				}
			}
			else if (l1 >= 0)
			{
				l1 -= l;
				vec3d = vec3d.add((double)((j1 - i) * l1), (double)((j - j) * l1), (double)((k1 - k) * l1));
			}
		}

		// At metadata 8 or more, one occluded face among the four sides at this height or the
		// level above adds a downward -6 to the normalized vector. Example: (1, 0, 0) becomes (1,
		// -6, 0), which normalizes to about (0.164, -0.986, 0).
		if (iblockaccess.getBlockMetadata(i, j, k) >= 8)
		{
			boolean flag = false;

			// Once flag is set, the short-circuit skips the remaining isSideSolid calls.
			if (flag || this.isSideSolid(iblockaccess, i, j, k - 1, 2))
			{
				flag = true;
			}

			if (flag || this.isSideSolid(iblockaccess, i, j, k + 1, 3))
			{
				flag = true;
			}

			if (flag || this.isSideSolid(iblockaccess, i - 1, j, k, 4))
			{
				flag = true;
			}

			if (flag || this.isSideSolid(iblockaccess, i + 1, j, k, 5))
			{
				flag = true;
			}

			if (flag || this.isSideSolid(iblockaccess, i, j + 1, k - 1, 2))
			{
				flag = true;
			}

			if (flag || this.isSideSolid(iblockaccess, i, j + 1, k + 1, 3))
			{
				flag = true;
			}

			if (flag || this.isSideSolid(iblockaccess, i - 1, j + 1, k, 4))
			{
				flag = true;
			}

			if (flag || this.isSideSolid(iblockaccess, i + 1, j + 1, k, 5))
			{
				flag = true;
			}

			if (flag)
			{
				vec3d = vec3d.normalize().add(0.0D, -6.0D, 0.0D);
			}
		}

		vec3d = vec3d.normalize();
		return vec3d;
	}

	// Adds the slope vector to the given vector.
	@Override
	public final void onEntityCollidedAt(World par1World, int par2, int par3, int par4, Entity par5Entity, Vec3 par6Vec3)
	{
		Vec3 vec3d1 = this.getSlopeVector(par1World, par2, par3, par4);
		par6Vec3.x += vec3d1.x;
		par6Vec3.y += vec3d1.y;
		par6Vec3.z += vec3d1.z;
	}

	// Returns the brighter packed light of this position and the one above.
	@Override
	public final int getWeakPower(BlockAccess par1iBlockAccess, int par2, int par3, int par4)
	{
		int l = par1iBlockAccess.getCombinedLight(par2, par3, par4, 0);
		int i1 = par1iBlockAccess.getCombinedLight(par2, par3 + 1, par4, 0);
		// The low byte and bits 16-23 take their maximums separately. Example: 0x00F00030 and
		// 0x00A00050 give 0x00F00050.
		int j1 = l & 255;
		int k1 = i1 & 255;
		int l1 = l >> 16 & 255;
		int i2 = i1 >> 16 & 255;
		return (j1 > k1 ? j1 : k1) | (l1 > i2 ? l1 : i2) << 16;
	}

	// Tick rate depends on the material and, for lava, on the dimension.
	@Override
	public final int getFireSpreadSpeed(World par1World)
	{
		// Water gives 5, lava gives 10 in a world without sky and 30 otherwise, any other material 0.
		return this.mapColor == Block2.water ? 5 : (this.mapColor == Block2.lava ? (par1World.provider.hasNoSky ? 10 : 30) : 0);
	}

	// The same fraction, as the camera's block pick reads it.
	public static float layerHeight(int meta)
	{
		return getSnowHeight(meta);
	}

	// Height fraction for the given metadata; values of 8 and above count as 0.
	public static float getSnowHeight(int par0)
	{
		// Example: metadata 0 gives 1/9, 7 gives 8/9, and 8 gives 1/9 again.
		return (float)(1 + (par0 >= 8 ? 0 : par0)) / 9.0F;
	}

	@Override
	public final FloatStatsProvider getIcon(int side, int metadata)
	{
		// Sides 0 and 1 use icons[0], all other sides icons[1].
		if (side != 0 && side != 1)
		{
			return this.icons[1];
		}

		return this.icons[0];
	}

	// Returns the metadata if the block there has this material, else -1.
	public final int getSnowLayers(World world, int i, int j, int k)
	{
		Block block;
		return (block = world.getBlockState(i, j, k)).mapColor == this.mapColor ? world.getBlockMetadata(i, j, k) : -1;
	}

	public static FloatStatsProvider getIconByName(String par0Str)
	{
		// Strings are compared by reference, so only the very instances in ApiStrings.strings
		// match. Any other string returns null.
		return par0Str == ApiStrings.strings[138] ? ((SnowLayer)Blocks.flowingWater).icons[0] : (par0Str == ApiStrings.strings[139] ? ((SnowLayer)Blocks.flowingWater).icons[1] : (par0Str == ApiStrings.strings[140] ? ((SnowLayer)Blocks.flowingLava).icons[0] : (par0Str == ApiStrings.strings[141] ? ((SnowLayer)Blocks.flowingLava).icons[1] : null)));
	}

	@Override
	public final void registerBlockIcons(LayerResolver par1IconRegister)
	{
		if (this.mapColor == Block2.lava)
		{
			// Uses indices 140/141 for lava and 138/139 otherwise, the same pairs
			// getIconByName maps to each block. icons stays null until this method runs.
			this.icons = new FloatStatsProvider[] {par1IconRegister.registerIcon(ApiStrings.strings[140]), par1IconRegister.registerIcon(ApiStrings.strings[141])};
		}
		else
		{
			this.icons = new FloatStatsProvider[] {par1IconRegister.registerIcon(ApiStrings.strings[138]), par1IconRegister.registerIcon(ApiStrings.strings[139])};
		}
	}

	public static void spawnBreakParticles(World par0, int par1, int par2, int par3)
	{
		// Pitch varies randomly around 2.6 by up to 0.8 either way.
		par0.playSoundEffect((double)((float)par1 + 0.5F), (double)((float)par2 + 0.5F), (double)((float)par3 + 0.5F), CommonStrings.strings[316], 0.5F, 2.6F + (par0.rand.nextFloat() - par0.rand.nextFloat()) * 0.8F);

		for (int l = 0; l < 8; ++l)
		{
			// Eight particles at random spots across the top, 1.2 above the base.
			par0.spawnParticle(LocalizedStrings.strings[340], (double)par1 + Math.random(), (double)par2 + 1.2D, (double)par3 + Math.random(), 0.0D, 0.0D, 0.0D);
		}
	}
}

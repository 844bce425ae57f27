/*
 * Defines a plant-material block that drops what the host block drops and grows onto host blocks.
 * Its icons come from registerBlockIcons, so the icon fields are null until that has run. On the
 * server, a random tick either turns the block back into the host block when it is dark and
 * covered, or lets it spread when it is bright. On the client, a random display tick sometimes
 * spawns particles.
 */
package unnamed;

import java.util.Random;

public final class FungusBlock extends Block
{
	private FloatStatsProvider spawnState;
	private FloatStatsProvider defaultState2;
	private WrappedException2 blockMaterial;
	private BoneNode modelLocation;

	@Override
	public final FloatStatsProvider getIcon(int side, int meta)
	{
		// The top face uses the spawn icon, the bottom face borrows dirt's icon, and the other
		// faces use the block icon.
		if (side == 1)
			return this.spawnState;
		return side == 0 ? Blocks.dirt.getIcon(side, 0) : this.blockIcon;
	}

	@Override
	public final void randomDisplayTick(World world, int x, int y, int z, Random random)
	{
		super.randomDisplayTick(world, x, y, z, random);

		// Spawns a particle on about one tick in ten, at a random spot just above the top face.
		if (random.nextInt(10) == 0)
		{
			world.spawnParticle(StringTable.strings[668], (double)((float)x + random.nextFloat()), (double)((float)y + 1.1F), (double)((float)z + random.nextFloat()), 0.0D, 0.0D, 0.0D);
		}
	}

	@Override
	public final void updateTick(World world, int x, int y, int z, Random random)
	{
		if (!world.isClientSide)
		{
			// Reverts when the light above is below 4 and the block above has a lightLevel greater
			// than 2.
			if (world.getLightValue(x, y + 1, z) < 4 && world.getBlockState(x, y + 1, z).lightLevel > 2)
			{
				world.setBlock(x, y, z, Blocks.hostBlock);
			}
			else if (world.getLightValue(x, y + 1, z) >= 9)
			{
				// Try to spread onto nearby host blocks
				for (int attempt = 0; attempt < 4; ++attempt)
				{
					int spreadX = x + random.nextInt(3) - 1;
					// nextInt(5) - 3 gives an offset from -3 to +1, so the block spreads mostly
					// downward. The x and z offsets run from -1 to +1.
					int spreadY = y + random.nextInt(5) - 3;
					int spreadZ = z + random.nextInt(3) - 1;
					Block blockAbove = world.getBlockState(spreadX, spreadY + 1, spreadZ);

					// Spreads only onto a host block with metadata 0 that has light of at least 4
					// above it and a block above with lightLevel of at most 2.
					if (world.getBlockState(spreadX, spreadY, spreadZ) == Blocks.hostBlock && world.getBlockMetadata(spreadX, spreadY, spreadZ) == 0 && world.getLightValue(spreadX, spreadY + 1, spreadZ) >= 4 && blockAbove.lightLevel <= 2)
					{
						world.setBlock(spreadX, spreadY, spreadZ, this);
					}
				}
			}
		}
	}

	public FungusBlock()
	{
		super(Block2.plants);
		this.isBlockContainer = true;
		this.parent = Opcode.nullOpcode;
	}

	@Override
	public final Actor getItemDropped(int meta, Random random, int fortune)
	{
		return Blocks.hostBlock.getItemDropped(0, random, fortune);
	}

	@Override
	public final void registerBlockIcons(LayerResolver resolver)
	{
		this.blockIcon = resolver.resolveByName(this.getUnlocalizedName() + ApiStrings.strings[750]);
		this.spawnState = resolver.resolveByName(this.getUnlocalizedName() + CommonStrings.literals[897]);
		this.defaultState2 = resolver.resolveByName(CommonStrings.literals[745]);
	}

	@Override
	public final FloatStatsProvider getFloatStats(BlockAccess world, int x, int y, int z, int side)
	{
		if (side == 1)
			return this.spawnState;
		else if (side == 0)
			return Blocks.dirt.getIcon(side, 0);
		else
		{
			final Block blockAbove = world.getBlockState(x, y + 1, z);
			final Block2 material = blockAbove.mapColor;
			// Side faces switch to the second icon when snow or vegetation lies on top.
			return material != Block2.snow && material != Block2.vegetation ? this.blockIcon : this.defaultState2;
		}
	}
}

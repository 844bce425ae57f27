/*
 * Defines a block that takes the look of one of three other blocks, chosen by its metadata 0 to 5.
 * In place of dropping items, it spawns a SilverfishEntity on the server. Metadata 1 and 2 map to
 * primaryVariant and secondaryVariant with damage 0, metadata 3 to 5 map to secondaryVariant with
 * damage 1 to 3, and any other value maps to defaultVariant. The same table drives
 * createItemStack, getStatsProvider and the static converters between metadata and a block/damage
 * pair.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import org.apache.commons.lang3.tuple.ImmutablePair;

public final class MonsterEggBlock extends Block
{
	/**
	 * Six entries, one per metadata value 0 to 5. Only the array's length is used here, in
	 * addDrops.
	 */
	public static String[] screenTitle = new String[]
	{
		CommonStrings.literals[722],
		ConstantKeys.stringTable[489],
		ModeStrings.strings[86],
		ConstantKeys.stringTable[490],
		ConstantKeys.stringTable[491],
		ConstantKeys.stringTable[492]
	};
	private ChunkHolder signButton;
	private ChunkStore chunkStore;

	@Override
	public final int getWeakPower(World world, int x, int y, int z)
	{
		// Reports the block's metadata, which is its variant index, as the weak power.
		return world.getBlockMetadata(x, y, z);
	}

	@Override
	public final ItemStack2 createItemStack(int imageOffset)
	{
		// For example, imageOffset 4 yields a secondaryVariant stack with count 1 and damage 2.
		switch (imageOffset)
		{
		case 1:
			return new ItemStack2(Blocks.primaryVariant);
		case 2:
			return new ItemStack2(Blocks.secondaryVariant);
		case 3:
			return new ItemStack2(Blocks.secondaryVariant, 1, 1);
		case 4:
			return new ItemStack2(Blocks.secondaryVariant, 1, 2);
		case 5:
			return new ItemStack2(Blocks.secondaryVariant, 1, 3);
		default:
			return new ItemStack2(Blocks.defaultVariant);
		}
	}

	@Override
	public final void onBlockAdded(World worldObj, int x, int y, int z, int blockID)
	{
		// The entity spawns only when isClientSide is false. It is centred on the block's x and z,
		// at y, with zero rotation.
		if (!worldObj.isClientSide)
		{
			SilverfishEntity digs = new SilverfishEntity(worldObj);
			digs.setLocationAndAngles(x + 0.5D, y, z + 0.5D, 0.0F, 0.0F);
			worldObj.addEntity(digs);
			digs.spawnParticles();
		}
		super.onBlockAdded(worldObj, x, y, z, blockID);
	}

	@Override
	public final void dropWithChance(World world, int x, int y, int z, int damage, float patchIndex, int xMod)
	{
		// Runs the same spawn as onBlockAdded and ignores the damage, patchIndex and xMod
		// arguments. The superclass is not called.
		if (!world.isClientSide)
		{
			SilverfishEntity digs = new SilverfishEntity(world);
			digs.setLocationAndAngles(x + 0.5D, y, z + 0.5D, 0.0F, 0.0F);
			world.addEntity(digs);
			digs.spawnParticles();
		}
	}

	@Override
	public final int getQuantityDropped(Random par1Random)
	{
		return 0;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void addDrops(Actor actor, List list)
	{
		for (int iter = 0; iter < screenTitle.length; iter++)
		{
			// Adds one stack per screenTitle entry, with damage 0 to 5.
			list.add(new ItemStack2(actor, 1, iter));
		}
	}

	public MonsterEggBlock()
	{
		super(Block2.clay);
		this.setHardness(0.0F);
		this.parent = Opcode.intOpcode;
	}

	@Override
	public final FloatStatsProvider getStatsProvider(int imageOffset, int faceId)
	{
		// The variant is chosen by the second argument, which getIcon fills with meta. The first
		// argument is passed through unchanged to the chosen block. For example, faceId 5 calls
		// secondaryVariant.getStatsProvider(imageOffset, 3).
		switch (faceId)
		{
		case 1:
			return Blocks.primaryVariant.getStatsProvider(imageOffset, 0);
		case 2:
			return Blocks.secondaryVariant.getStatsProvider(imageOffset, 0);
		case 3:
			return Blocks.secondaryVariant.getStatsProvider(imageOffset, 1);
		case 4:
			return Blocks.secondaryVariant.getStatsProvider(imageOffset, 2);
		case 5:
			return Blocks.secondaryVariant.getStatsProvider(imageOffset, 3);
		default:
			return Blocks.defaultVariant.getStatsProvider(imageOffset, 0);
		}
	}

	/** getStatsProvider, under the name the renderers reach through Block's create and getIcon. */
	@Override
	public final FloatStatsProvider getIcon(int side, int meta)
	{
		return this.getStatsProvider(side, meta);
	}

	@Override
	public final void registerBlockIcons(LayerResolver iconRegister) {}

	public static boolean isVariantBlock(Block block)
	{
		return block == Blocks.defaultVariant || block == Blocks.primaryVariant || block == Blocks.secondaryVariant;
	}

	public static ImmutablePair getVariantPair(int iter)
	{
		switch (iter)
		{
		case 1:
			return new ImmutablePair(Blocks.primaryVariant, 0);
		case 2:
			return new ImmutablePair(Blocks.secondaryVariant, 0);
		case 3:
			return new ImmutablePair(Blocks.secondaryVariant, 1);
		case 4:
			return new ImmutablePair(Blocks.secondaryVariant, 2);
		case 5:
			return new ImmutablePair(Blocks.secondaryVariant, 3);
		default:
			return new ImmutablePair(Blocks.defaultVariant, 0);
		}
	}

	public static int getVariantIndex(Block block, int damage)
	{
		// Inverse of getVariantPair. For example, secondaryVariant with damage 2 gives 4, and
		// getVariantPair(4) returns (secondaryVariant, 2). Pairs outside the table, such as
		// defaultVariant or primaryVariant with nonzero damage, give 0.
		if (damage == 0)
		{
			if (block == Blocks.primaryVariant)
			{
				return 1;
			}
			if (block == Blocks.secondaryVariant)
			{
				return 2;
			}
		}
		else if (block == Blocks.secondaryVariant)
		{
			switch (damage)
			{
			case 1:
				return 3;
			case 2:
				return 4;
			case 3:
				return 5;
			}
		}
		return 0;
	}
}

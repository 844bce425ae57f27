/*
 * Grows saplings into trees, keeping the sapling kind in the low three bits of block metadata and
 * a ready flag in bit 8. Random ticks and spawn both go through advanceGrowth, which sets the flag
 * on a first call and passes a flagged sapling to generateTreeOfType on the next. That method
 * picks a feature by kind, and for kinds 1, 3 and 5 it looks for a square of four same-kind
 * saplings. It then clears the saplings, generates at the square's corner and puts them back if
 * generation fails.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class Sapling extends PlantBlock implements FeatureGenerator {

	/**
	 * Icons indexed by sapling kind, sized in the static block to match screenTitle and filled by
	 * registerBlockIcons.
	 */
	private static FloatStatsProvider[] saplings;	
	
	private AbstractConnectionHandler signButton;
	private TickListener2 pages;
	private ComponentHolder2 doneButton;
	public static String[] screenTitle;
	
	@Override
    public final void addDrops(final Actor item, final List list) {
        // One stack per kind 0 to 5, each with the ready flag clear.
        for (int meta = 0; meta < 6; ++meta) {
            list.add(new ItemStack2(item, 1, meta));
        }
    }
	
	@Override
	public final FloatStatsProvider getIcon(int side, int meta) {
		// Masks off the ready flag and clamps kinds 6 and 7 to 5, so every metadata maps to one of
		// the six icons.
		return Sapling.saplings[MathHelper.clamp(meta & 7, 0, 5)];
	}
	
	@Override
	public final void spawn(final World world, final Random random, final int x, final int y, final int z) {
		advanceGrowth(world, x, y, z, random);
	}
	
	private void generateTreeOfType(final World world, final int x, final int y, final int z, final Random random) {
		int meta = world.getBlockMetadata(x, y, z) & 0x7;
		
		// Kinds 0, 6 and 7 have no case below and keep this pick: FireTypeInfo on a one-in-ten
		// roll, otherwise OakTreeFeature.
		Feature GenTree = (random.nextInt(10) == 0) ? new FireTypeInfo(true) : new OakTreeFeature(true);

		int offsetX = 0;
		int offsetZ = 0;
		boolean isLargeTree = false;
		switch(meta)
		{
		case 1:
			// Tries the four 2×2 squares holding this sapling, cornered at offsets (0,0), (0,-1),
			// (-1,0) and (-1,-1). For a sapling at x 10, z 20 with partners at 9/20, 9/19 and
			// 10/19, only the last square matches, so the tree grows from 9, 19.
			search:
			for(offsetX = 0; offsetX >= -1; --offsetX)
			{
				for(offsetZ = 0; offsetZ >= -1; --offsetZ)
				{
					if(isSaplingAt(world, x + offsetX, y, z + offsetZ, 1) && isSaplingAt(world, x + offsetX + 1, y, z + offsetZ, 1) && isSaplingAt(world, x + offsetX, y, z + offsetZ + 1, 1) && isSaplingAt(world, x + offsetX + 1, y, z + offsetZ + 1, 1))
					{
						GenTree = new TallTreeFeature(false, random.nextBoolean());
						isLargeTree = true;
						break search;
					}
				}
			}

			if(!isLargeTree)
			{
				// A failed search leaves both offsets at -2, so they are reset to grow from the
				// sapling itself.
				offsetZ = 0;
				offsetX = 0;
				GenTree = new SmallTreeFeature(true);
			}
			break;
		case 2:
			GenTree = new TreeGenerator2(true, false);
			break;
		case 3:
			search:
			for(offsetX = 0; offsetX >= -1; --offsetX)
			{
				for(offsetZ = 0; offsetZ >= -1; --offsetZ)
				{
					if(isSaplingAt(world, x + offsetX, y, z + offsetZ, 3) && isSaplingAt(world, x + offsetX + 1, y, z + offsetZ, 3) && isSaplingAt(world, x + offsetX, y, z + offsetZ + 1, 3) && isSaplingAt(world, x + offsetX + 1, y, z + offsetZ + 1, 3))
					{
						GenTree = new TreeGenerator3(true, 10, 20, 3, 3);
						isLargeTree = true;
						break search;
					}
				}
			}

			if(!isLargeTree)
			{
				offsetZ = 0;
				offsetX = 0;
				GenTree = new OakTreeFeature(true, 4 + random.nextInt(7), 3, 3, false);
			}
			break;
		case 4:
			GenTree = new AcaciaTreeFeature(true);
			break;
		case 5:
			search:
			for(offsetX = 0; offsetX >= -1; --offsetX)
			{
				for(offsetZ = 0; offsetZ >= -1; --offsetZ)
				{
					if(isSaplingAt(world, x + offsetX, y, z + offsetZ, 5) && isSaplingAt(world, x + offsetX + 1, y, z + offsetZ, 5) && isSaplingAt(world, x + offsetX, y, z + offsetZ + 1, 5) && isSaplingAt(world, x + offsetX + 1, y, z + offsetZ + 1, 5))
					{
						GenTree = new BigTreeFeature(true);
						isLargeTree = true;
						break search;
					}
				}
			}

			if(!isLargeTree)
			{
				// Kind 5 grows only from a square; without one, the sapling stays in place with
				// its flag set.
				return;
			}
		}

		// clear the sapling positions before growing
		Block clearBlock = Blocks.air;
		if(isLargeTree)
		{
			world.setBlock(x + offsetX, y, z + offsetZ, clearBlock, 0, 4);
			world.setBlock(x + offsetX + 1, y, z + offsetZ, clearBlock, 0, 4);
			world.setBlock(x + offsetX, y, z + offsetZ + 1, clearBlock, 0, 4);
			world.setBlock(x + offsetX + 1, y, z + offsetZ + 1, clearBlock, 0, 4);
		}
		else
		{
			world.setBlock(x, y, z, clearBlock, 0, 4);
		}

		// restore the saplings if the tree could not be generated
		if(!GenTree.generate(world, random, x + offsetX, y, z + offsetZ))
		{
			// Restored saplings get meta, which holds only the kind, so a failed attempt leaves
			// them with the ready flag cleared.
			if(isLargeTree)
			{
				world.setBlock(x + offsetX, y, z + offsetZ, this, meta, 4);
				world.setBlock(x + offsetX + 1, y, z + offsetZ, this, meta, 4);
				world.setBlock(x + offsetX, y, z + offsetZ + 1, this, meta, 4);
				world.setBlock(x + offsetX + 1, y, z + offsetZ + 1, this, meta, 4);
			}
			else
			{
				world.setBlock(x, y, z, this, meta, 4);
			}
		}
	}

	public Sapling() {
		setBlockBounds(0.099999994F, 0.0F, 0.099999994F, 0.9F, 0.8F, 0.9F);
		final Opcode defaultBiome = Opcode.intOpcode;
		final Sapling sapling = this;
		sapling.parent = defaultBiome;
	}

	@Override
	public final boolean canSpawnAt(final World x, final int y, final int z, final int b) {
		return true;
	}

	private boolean isSaplingAt(final World world, final int x, final int y, final int z, int type) {
		if(world.getBlockState(x, y, z) == this && (world.getBlockMetadata(x, y, z) & 7) == type) {
			return true;
		}
		return false;
	}

	@Override
	public final void updateTick(final World world, final int x, final int y, final int z, final Random random) {
		// Growth runs only on the server side; on the client the method returns before the parent
		// tick.
		if (world.isClientSide) {
			return;
		}
		super.updateTick(world, x, y, z, random);
		// Needs light level 9 or more at the block above and a one-in-seven roll, and even then a
		// sapling only sets its flag or grows.
		if (world.getLightValue(x, y + 1, z) >= 9 && random.nextInt(7) == 0) {
			advanceGrowth(world, x, y, z, random);
		}
	}

	@Override
	public final int getRenderType(final int i) {
		return MathHelper.clamp(i & 0x7, 0, 5);
	}

	@Override
	public final boolean canSpawn(final World world, final Random random) {
		// Rolls on the world's own random rather than the one passed in, and passes 45 percent of
		// calls.
		return (world.rand.nextFloat() < 0.45);
	}

	// first call marks the sapling as ready, the next one grows the tree
	private void advanceGrowth(final World world, final int x, final int y, final int z, final Random random) {
		final int meta;
		// Metadata 3 has the flag clear, so it becomes 11 and the method returns; a later call
		// sees 11 and grows a kind-3 tree.
		if (((meta = world.getBlockMetadata(x, y, z)) & 0x8) == 0x0) {
			world.setBlockWithFlags(x, y, z, meta | 0x8, 4);
			return;
		}
		generateTreeOfType(world, x, y, z, random);
	}

	@Override
	public final void registerBlockIcons(final LayerResolver resolver) {
		for (int i = 0; i < Sapling.saplings.length; ++i) {
			// Each name joins the texture prefix, a shared string and the kind's entry from
			// screenTitle.
			Sapling.saplings[i] = resolver.resolveByName(this.getTexturePrefix() + LocalizedStrings.strings[831] + Sapling.screenTitle[i]);
		}
	}

	static {
		// Six names, one per kind, fix the icon array's length.
		Sapling.saplings = new FloatStatsProvider[(Sapling.screenTitle = new String[] { CommonStrings.literals[670], CommonStrings.literals[671], CommonStrings.literals[672], CommonStrings.literals[673], CommonStrings.literals[674], MessageTable.entries[685] }).length];
	}
}

package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

public final class ShovelItem extends ToolItem
{
	/**
	 * One static set is shared by every shovel instance and passed to the superclass.
	 */
	private static Set effectiveBlocks = Sets.newHashSet(new Block[]{Blocks.grass, Blocks.dirt, Blocks.sand, Blocks.gravel, Blocks.snowLayer, Blocks.snow, Blocks.clay, Blocks.farmland, Blocks.soulSand, Blocks.mycelium});

	public ShovelItem(ToolMaterial material)
	{
		super(1.0F, material, effectiveBlocks);
	}

	/**
	 * Determines if the player can harvest this block, obtaining it's drop when the block is destroyed.
	 */
	@Override
	public final boolean canHarvest(Block elementalState)
	{
		// Only snow layers and snow blocks qualify; the other effective blocks are not listed
		// here.
		return elementalState == Blocks.snowLayer || elementalState == Blocks.snow;
	}
}

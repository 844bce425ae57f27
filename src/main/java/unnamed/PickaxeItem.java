package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

/**
 * The pickaxe: fast on stone, ores, rails and metal blocks. Harder ores need a better material:
 * iron level 1 for lapis and iron ore, level 2 for gold, diamond, emerald and redstone, and level 3
 * for obsidian.
 */
public final class PickaxeItem extends ToolItem
{
	private static Set effectiveBlocks = Sets.newHashSet(new Block[]{Blocks.cobblestone, Blocks.doubleStoneSlab, Blocks.stoneSlab, Blocks.stone, Blocks.sandstone, Blocks.mossyCobblestone, Blocks.ironOre, Blocks.ironBlock, Blocks.coalOre, Blocks.goldBlock, Blocks.goldOre, Blocks.diamondOre, Blocks.diamondBlock, Blocks.ice, Blocks.netherrack, Blocks.lapisOre, Blocks.lapisBlock, Blocks.redstoneOre, Blocks.litRedstoneOre, Blocks.rail, Blocks.detectorRail, Blocks.poweredRail, Blocks.activatorRail});

	public PickaxeItem(ToolMaterial material)
	{
		super(2.0F, material, effectiveBlocks);
	}

	@Override
	public final boolean canHarvest(Block block)
	{
		int level = this.config.harvestLevel;
		if (block == Blocks.obsidian)
		{
			return level == 3;
		}
		if (block == Blocks.diamondBlock || block == Blocks.diamondOre || block == Blocks.emeraldOre || block == Blocks.emeraldBlock
				|| block == Blocks.goldBlock || block == Blocks.goldOre || block == Blocks.redstoneOre || block == Blocks.litRedstoneOre)
		{
			return level >= 2;
		}
		if (block == Blocks.ironBlock || block == Blocks.ironOre || block == Blocks.lapisBlock || block == Blocks.lapisOre)
		{
			return level >= 1;
		}
		// Anything else of rock, iron or anvil material needs a pickaxe of any kind.
		return block.mapColor == Block2.block11 || block.mapColor == Block2.block6 || block.mapColor == Block2.block6b;
	}

	@Override
	public final float getDigSpeed(ItemStack2 stack, Block block)
	{
		// Rock, iron and anvil materials always dig at the material's speed, listed or not.
		return block.mapColor != Block2.block6 && block.mapColor != Block2.block6b && block.mapColor != Block2.block11 ? super.getDigSpeed(stack, block) : this.damageMultiplier;
	}
}

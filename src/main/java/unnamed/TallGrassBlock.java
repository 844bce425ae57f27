/*
 * A tall-grass plant block with three variants chosen by metadata. Each metadata value (0 to 2)
 * selects an icon slot loaded in initLayers, a color rule, and a drop rule. As a growable feature
 * it can turn variants 1 and 2 into a double plant. Icons must be registered before getIcon is
 * called.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class TallGrassBlock extends PlantBlock implements FeatureGenerator
{
	private static String[] layerNames;
	private LanServerBroadcaster decorator;
	private FloatStatsProvider[] slots;
	private LogContext generator;

	@Override
	public void harvestBlock(final World world, final AbstractPlayer player, final int x, final int y, final int z, final int metadata) {
		// Only the server side, with shears in the held stack, gives the stat and drops the block
		// itself with its metadata. Every other case uses the plant's default harvest.
		if (!world.isClientSide && player.inventory.getCurrentItem() != null && player.inventory.getCurrentItem().item == SymbolRegistry.shears) {
			player.addStat(EntryRegistry.entryArray[Block.getIdOf(this)], 1);
			spawnAsEntity(world, x, y, z, new ItemStack2(Blocks.tallGrass, 1, metadata));
		}
		else {
			super.harvestBlock(world, player, x, y, z, metadata);
		}
	}

	@Override
	public void addDrops(final Actor actor, final List list) {
		// Lists only variants 1 and 2, so variant 0 gets no item entry.
		for (int i = 1; i < 3; ++i) {
			list.add(new ItemStack2(actor, 1, i));
		}
	}

	@Override
	public Actor getItemDropped(final int metadata, final Random random, final int fortune) {
		// One roll in eight drops seeds. Otherwise nothing drops.
		return (random.nextInt(8) == 0) ? SymbolRegistry.wheatSeeds : null;
	}

	public int getDecorationChance(final int fortune, final Random random) {
		// Gives 1 to 2·fortune+1. For example, fortune 2 gives nextInt(5)+1, which is between 1
		// and 5.
		return 1 + random.nextInt((fortune << 1) + 1);
	}

	public int getColor(final int metadata) {
		// Metadata 0 is left white (16777215 is 0xFFFFFF), so it is not tinted.
		return (metadata == 0) ? 16777215 : Texture.lookupColor(0.5, 1.0);
	}

	public int getRandomOffset() {
		return Texture.lookupColor(0.5, 1.0);
	}

	/** The block atlas registers every block's icons through this; it hands on to initLayers. */
	@Override
	public void registerBlockIcons(LayerResolver layerResolver) {
		this.initLayers(layerResolver);
	}

	public void initLayers(final LayerResolver layerResolver) {
		// There is one slot per layer name, so the slots line up with metadata 0 to 2.
		this.slots = new FloatStatsProvider[TallGrassBlock.layerNames.length];
		for (int i = 0; i < this.slots.length; ++i) {
			this.slots[i] = layerResolver.resolveByName(TallGrassBlock.layerNames[i]);
		}
	}

	@Override
	public boolean canStay(final World world, final int x, final int y, final int z) {
		return this.canGrowOn(world.getBlockState(x, y - 1, z));
	}

	@Override
	public boolean canSpawnAt(final World world, final int x, final int y, final int z) {
		// Variant 0 can never grow into a double plant.
		return world.getBlockMetadata(x, y, z) != 0;
	}

	@Override
	public void spawn(final World world, final Random random, final int x, final int y, final int z) {
		final int blockMetadata = world.getBlockMetadata(x, y, z);
		int spawnType = 2;
		if (blockMetadata == 2) {
			spawnType = 3;
		}
		// Metadata 2 becomes double-plant type 3, and any other metadata becomes type 2. The
		// double plant is placed, with flag 2, only when this check passes.
		if (Blocks.doublePlant.isSolidMapColor(world, x, y, z)) {
			((RedstoneWire)Blocks.doublePlant).setBlock(world, x, y, z, spawnType, 2);
		}
	}

	@Override
	public boolean canSpawn(final World world, final Random random) {
		return true;
	}

	@Override
	public FloatStatsProvider getIcon(final int side, int metadata) {
		// Metadata at or above the slot count falls back to the icon for variant 0.
		if (metadata >= this.slots.length) {
			metadata = 0;
		}
		return this.slots[metadata];
	}

	@Override
	public int getBlockColor(final BlockAccess blockAccess, final int x, final int y, final int z) {
		final int blockMetadata = blockAccess.getBlockMetadata(x, y, z);
		if (blockMetadata == 0) {
			return 16777215;
		}
		// Variants other than 0 take the biome's color at this position.
		return blockAccess.getBiome(x, z).getBiomeColor(x, y, z);
	}

	@Override
	public int getWeakPower(final World world, final int x, final int y, final int z) {
		// Returns the metadata itself, so the result is between 0 and 2.
		return world.getBlockMetadata(x, y, z);
	}

	public TallGrassBlock() {
		super(Block2.vine);
		// The bounds are inset by 0.1 on each horizontal side and reach 0.8 high.
		this.setBlockBounds(0.099999994f, 0.0f, 0.099999994f, 0.9f, 0.8f, 0.9f);
	}

	static {
		// There are three names, matching metadata 0, 1 and 2 in order.
		TallGrassBlock.layerNames = new String[] { ConstantStrings.strings[308], ConstantStrings.strings[309], ConstantStrings.strings[284] };
	}
}

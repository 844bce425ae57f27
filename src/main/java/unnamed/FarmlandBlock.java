package unnamed;

import java.util.Random;

public final class FarmlandBlock extends Block {

	private FloatStatsProvider topIcon;
	private CraftingTableBlock renderer;
	private ComparatorBlockEntity snowTag;
	private FloatStatsProvider sideIcon;

	@Override
	public final BoundingBox getShape(World world, int x, int y, int z) {
		return BoundingBox.create(x, y, z, x + 1, y + 1, z + 1);
	}

	@Override
	public final void onFallenUpon(World world, int x, int y, int z, Entity entity, float fallDistance) {
		if (world.isClientSide) {
			return;
		}
		// Chance is fallDistance - 0.5: never at 0.5 or below, 50% at 1.0, and always from 1.5 up.
		if (world.rand.nextFloat() < fallDistance - 0.5f) {
			// A fall by a player always qualifies. For other entities the named game rule must be
			// on.
			if ((entity instanceof AbstractPlayer) || world.worldInfo.getRules().getBoolean(ApiStrings.strings[454])) {
				world.setBlock(x, y, z, Blocks.dirt);
			}
		}
	}

	@Override
	public final void registerBlockIcons(LayerResolver resolver) {
		this.topIcon = resolver.resolveByName(this.getIconName() + StringTable.strings[591]);
		this.sideIcon = resolver.resolveByName(this.getIconName() + StringTable.strings[592]);
	}

	@Override
	public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
		super.onNeighborChanged(world, x, y, z, neighbor);
		Block above = world.getBlockState(x, y + 1, z);
		// Only a block above whose material is a full cube triggers the snowLayer call.
		if (above.mapColor.isFullCube()) {
			world.setBlock(x, y, z, Blocks.dirt);
		}
	}

	@Override
	public final boolean isFullCube() {
		return false;
	}

	@Override
	public final Actor getPickBlock(World world, int x, int y, int z) {
		return Actor.wrap(Blocks.dirt);
	}

	@Override
	public final void updateTick(World world, int x, int y, int z, Random random) {
		int x1 = x;
		boolean bl = false;
		// look for water within 4 blocks horizontally, at this level and one above
		label0 : for (int i = x1 - 4; i <= x1 + 4; i = i + 1) {
			for (int j = y; j <= y + 1; j = j + 1) {
				for (int k = z - 4; k <= z + 4; k = k + 1) {
					if (world.getBlockState(i, j, k).mapColor != Block2.water) {
						continue;
					}
					bl = true;
					break label0;
				}
			}
		}
		// Water found in the 9x2x9 area, or isRainingAt being true, resets metadata to 7 in the
		// else branch.
		if ((!(bl || world.isRainingAt(x, y + 1, z)))) {
			int heightLayers;
			if ((heightLayers = world.getBlockMetadata(x, y, z)) > 0) {
				// Counts the metadata down by one per call until it reaches 0.
				world.setBlockWithFlags(x, y, z, heightLayers - 1, 2);
			} else {
				int x2 = x;
				int bl2 = x2;
				// Runs at most once, checking only (x, y + 1, z) against the five blocker blocks.
				while ((bl2 <= x2) && ((!((((world.getBlockState(bl2, y + 1, z) == Blocks.snowBlocker1) || (world.getBlockState(bl2, y + 1, z) == Blocks.snowBlocker2)) || (world.getBlockState(bl2, y + 1, z) == Blocks.snowBlocker3)) || (world.getBlockState(bl2, y + 1, z) == Blocks.snowBlocker4)) || (world.getBlockState(bl2, y + 1, z) == Blocks.snowBlocker5)))) {
					bl2 = bl2 + 1;
				}
				boolean bl3 = bl2 <= x2;
				if (!bl3) {
					// Reached only with metadata 0 and no blocker directly above.
					world.setBlock(x, y, z, Blocks.dirt);
				}
			}
		} else {
			world.setBlockWithFlags(x, y, z, 7, 2);
		}
	}

	@Override
	public final FloatStatsProvider getIcon(int side, int meta) {
		// The top face uses topIcon only while metadata is above 0. Every other face delegates to
		// snowLayer at metadata 0.
		if (side == 1) {
			if (meta > 0) {
				return this.topIcon;
			}
			return this.sideIcon;
		}
		return Blocks.dirt.getIcon(side, 0);
	}

	@Override
	public final boolean isOpaqueCube() {
		return false;
	}

	public FarmlandBlock() {
		super(Block2.ground);
		this.isBlockContainer = true;
		// The block bounds are 15/16 high, but getShape still returns a full 1x1x1 box.
		this.setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 0.9375f, 1.0f);
		this.lightLevel = 255;
	}

	@Override
	public final Actor getItemDropped(int metadata, Random random, int fortune) {
		return Blocks.dirt.getItemDropped(0, random, fortune);
	}
}

/*
 * An item that stands for a block: it forwards name, behaviour, variant and icon queries to the
 * wrapped block, and places that block into the world when used on a block. canPlaceAt and
 * onUseOnBlock pick the target the same way: a snow layer (in onUseOnBlock only when its low three
 * metadata bits are zero) is used in place with side forced to 1, water, lava and dead bush are
 * used in place, and any other block moves the target one step along the clicked side.
 * registerIcons must run before getIconForMeta can return the registered icon.
 */
package unnamed;

import java.util.List;

public class BlockItem extends Actor {

	public Block block;
	private ConfigRuleSet ruleSet;
	private FloatStatsProvider areaResult;

	@Override
	public final Actor setDisplayName(String name) {
		super.setDisplayName(name);
		return this;
	}

	@Override
	public FloatStatsProvider getIconForMeta(int damage) {
		// Stays null until registerIcons finds a rendered name, so the block's own icon is the
		// fallback.
		if (areaResult != null) {
			return areaResult;
		}
		
		return block.getIcon(1, 0);
	}

	@Override
	public final Opcode getBehavior() {
		return block.parent;
	}

	public boolean canPlaceAt(World world, int x, int y, int z, int side,
			AbstractPlayer player, ItemStack2 item) {
		Block blockAt = world.getBlockState(x, y, z);
		
		// Step to the neighbouring position on the clicked side unless the
		// target block is replaced in place
		if (blockAt == Blocks.snowLayer) {
			side = 1;
		} else if (blockAt != Blocks.WATER
				&& blockAt != Blocks.LAVA
				&& blockAt != Blocks.deadBush) {
			
			// Sides 0 to 5 step -y, +y, -z, +z, -x, +x; any other value leaves the position
			// unchanged, so clicking side 5 at (10, 64, 3) tests (11, 64, 3).
			if (side == 0) {
				--y;
			}

			if (side == 1) {
				++y;
			}

			if (side == 2) {
				--z;
			}

			if (side == 3) {
				++z;
			}

			if (side == 4) {
				--x;
			}

			if (side == 5) {
				++x;
			}
		}

		return world.canPlaceBlockOnSide(this.block, x, y, z, false, side,
				null, item);
	}
	
	public BlockItem(Block block) {
		this.block = block;
	}

	@Override
	public String getUnlocalizedName(ItemStack2 item) {
		return block.getName();
	}
	
	@Override
	public boolean onUseOnBlock(ItemStack2 item, AbstractPlayer player,
			World world, int x, int y, int z, int side, float hitX,
			float hitY, float hitZ) {
		
		Block blockAt = world.getBlockState(x, y, z);
		
		// Step to the neighbouring position on the clicked side unless the
		// target block is replaced in place
		if (blockAt == Blocks.snowLayer && (world.getBlockMetadata(x, y, z) & 7) <= 0) {
			side = 1;
		} else if (blockAt != Blocks.WATER
				&& blockAt != Blocks.LAVA
				&& blockAt != Blocks.deadBush) {
			if (side == 0) --y;
			if (side == 1) ++y;
			if (side == 2) --z;
			if (side == 3) ++z;
			if (side == 4) --x;
			if (side == 5) ++x;
		}

		// An empty stack, a player who refuses the item, or a solid block at height 255 all end
		// placement before the world is asked.
		if (item.count == 0) {
			return false;
		} else if (!player.canAcceptItem(item)) {
			return false;
		} else if (y == 255 && this.block.mapColor.isSolid()) {
			return false;
		} else if (world.canPlaceBlockOnSide(this.block, x, y, z, false, side,
				player, item)) {
			
			// The item damage becomes metadata, which the block may adjust from the side and hitY
			// before it is stored.
			int meta = this.getPlacedMeta(item.damage);
			int subMeta = this.block.onBlockDestroyed(world, x, y, z, side, hitY,
					meta);
			
			// The block callbacks only run if the position still holds this block after setting;
			// the count drops only when setting succeeds, yet true is returned either way.
			if (world.setBlockWithFlags(x, y, z, this.block, subMeta, 3)) {
				if (world.getBlockState(x, y, z) == this.block) {
					this.block.onBlockPlacedBy(world, x, y, z, player, item);
					this.block.onBlockDestroyedBy(world,
							x, y, z, subMeta);
				}

				// Sound comes from the block centre; an offsetX of 1.0 gives (1 + 1) / 2 = 1.0 and
				// an offsetY of 1.0 gives 0.8.
				world.playSoundAt(x + 0.5F, y + 0.5F, z + 0.5F,
						this.block.blockEntityType.getName(),
						(this.block.blockEntityType.offsetX + 1.0F)
								/ 2.0F,
						this.block.blockEntityType.offsetY * 0.8F);
				--item.count;
			}
			
			return true;
		} else {
			return false;
		}
	}
	
	
	/**
	 * Same as setDisplayName but returns BlockItem, so calls can chain without a cast.
	 */
	public final BlockItem setDisplayNameFinal(String name) {
		super.setDisplayName(name);
		return this;
	}
	
	@Override
	public final String getQualifiedName() {
		return block.getUnlocalizedName();
	}

	@Override
	public final void addVariants(Actor slotreference, Opcode engine,
			List packetQueue) {
		block.addDrops(slotreference, packetQueue);
	}

	@Override
	public final void registerIcons(LayerResolver s) {
		String name = block.getRenderedName();
		if (name != null) {
			areaResult = s.registerIcon(name);
		}
	}

	@Override
	public final int getSpriteNumber() {
		// A block with its own item icon name draws from the item atlas (1); others draw their
		// block texture from the block atlas (0).
		if (block.getRenderedName() != null) {
			return 1;
		} else {
			return 0;
		}
	
	}

	private DualKeySortTask sortTask;
	private NamedStringNode node;
}

/*
 * Handles using the item by tracing a ray from the player's view. When the ray hits a block, the
 * player can interact there and can accept the item, the code checks that block's statusText is
 * Block2.EMPTY, its metadata is 0 and the space above is empty. If all hold, it places a waterlily
 * one block up and uses one item unless the player is in creative mode.
 */
package unnamed;

public final class ContainerClickHandler extends SubtypeItemBlock {

	@Override
	public final ItemStack2 normalize(ItemStack2 stack, World world, AbstractPlayer entityplayer) {
		RegionEntry pos = rayTraceFromPlayer(world, entityplayer, true);
		
		if (pos == null) {
			return stack;
		}
		
		if (pos.kind == HitType.BLOCK) {
			int x = pos.x;
			int y = pos.y;
			// The hit's z coordinate is read from the width field.
			int z = pos.width;
			
			if (!world.canInteract(entityplayer, x, y, z)) {
				return stack;
			}

			if (!entityplayer.canAcceptItem(stack)) {
				return stack;
			}
			
			Block block = world.getBlockState(x, y, z);
			
			if (block.statusText == Block2.EMPTY && world.getBlockMetadata(x, y, z) == 0 && world.isEmptyAt(x, y + 1, z)) {
				world.setBlock(x, y + 1, z, Blocks.waterlily);
				
				// One item is used even if setBlock returns false; creative mode uses none.
				if (!entityplayer.abilities.creativeMode) {
					stack.count--;
				}
			}
		}
		
		return stack;
	}

	@Override
	public final int getColor(ItemStack2 itemstack, int i) {
		// The item's tint comes from the waterlily block's render color for the stack's damage
		// value.
		return Blocks.waterlily.getRenderColor(itemstack.damage);
	}

	public ContainerClickHandler(Block i) {
		super(i, false);
	}
}

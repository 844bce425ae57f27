package unnamed;

/**
 * Stores at most one item in a block entity and reports it through metadata and power.
 * setHandlerStack puts a copy in and writes 1 at the position. Activation, or destroying the
 * block, goes through dispense: it clears the stored item, writes 0 back and throws a copy out as
 * an item entity. Only the server side changes state.
 */
public final class JukeboxBlock extends AbstractBlock {
	
	private ConnectionHolder3 behavior;
	private FloatStatsProvider inventory;
	
	@Override
	public final FloatStatsProvider getIcon(int x, int y) {
		// Side 1 gets the second icon and every other side gets the base icon.
		return x == 1 ? inventory : blockIcon;
	}
	
	@Override
	public final boolean requiresUpdates() {
		return true;
	}
	
	@Override
	public final BlockEntity getRegion(int meta) {
		return new JukeboxBlockEntity();
	}
	
	@Override
	public final boolean onBlockActivated(World world, int x, int y, int z, AbstractPlayer player, int side, float hitX, float hitY, float hitZ) {
		// Metadata 0 means nothing is stored, so the click is not consumed.
		if(world.getBlockMetadata(x, y, z) == 0) {
			return false;
		}else {
			dispense(world, x, y, z);
			return true;
		}
	}
	
	@Override
	public final void dropWithChance(World world, int x, int y, int z, int meta, float chance, int fortune) {
		// Drops happen only on the server and always pass fortune as 0.
		if(!world.isClientSide) {
			super.dropWithChance(world, x, y, z, meta, chance, 0);
		}
	}
	
	public static void setHandlerStack(World world, int x, int y, int z, ItemStack2 stack) {
		if(!world.isClientSide) {
			JukeboxBlockEntity handler;
			if((handler = (JukeboxBlockEntity)world.getTileEntity(x, y, z)) != null) {
				// A copy is stored, so later changes to the caller's stack don't reach the block
				// entity.
				handler.setItemStack(stack.copy());
				world.setBlockWithFlags(x, y, z, 1, 2);
			}
		}
	}
	
	private static void dispense(World world, int x, int y, int z) {
		if(!world.isClientSide) {
			JukeboxBlockEntity handler;
			if((handler = (JukeboxBlockEntity)world.getTileEntity(x, y, z)) != null) {
				ItemStack2 itemstack;
				if((itemstack = handler.itemStack) != null) {
					// The stored item is cleared and the position reset to 0 before the copy
					// spawns, so the item can't be ejected twice.
					world.playAuxEffect(1005, x, y, z, 0);
					world.playSound((String)null, x, y, z);
					handler.setItemStack((ItemStack2)null);
					world.setBlockWithFlags(x, y, z, 0, 2);
					// random spawn point inside the block, raised above its centre
					double itemPosX = world.rand.nextFloat() * 0.7F + 0.15000000596046448;
					// nextFloat is in [0,1), so x and z fall in [0.15,0.85) and y in [0.66,1.36)
					// of the block. The item then waits 10 ticks before it can be picked up.
					double itemPosY = world.rand.nextFloat() * 0.7F + 0.06000000238418579 + 0.6;
					double itemPosZ = world.rand.nextFloat() * 0.7F + 0.15000000596046448;
					ItemStack2 itemstack1 = itemstack.copy();
					ItemEntity entityItem;
					(entityItem = new ItemEntity(world, x + itemPosX, y + itemPosY, z + itemPosZ, itemstack1)).pickupDelay = 10;
					world.addEntity(entityItem);
				}
			}
		}
	}
	
	@Override
	public final int getStrongPower(World world, int x, int y, int z) {
		JukeboxBlockEntity handler;
		ItemStack2 itemstack;
		// Empty gives 0; otherwise the id is counted from SymbolRegistry.record13, e.g. label id + 3
		// gives 4.
		return (itemstack = (handler = (JukeboxBlockEntity)world.getTileEntity(x, y, z)).itemStack) == null ? 0 : Actor.idOf(itemstack.item) + 1 - Actor.idOf(SymbolRegistry.record13);
	}
	
	public JukeboxBlock() {
		super(Block2.rock);
		parent = Opcode.intOpcode;
	}
	
	@Override
	public final void registerBlockIcons(LayerResolver resolver) {
		blockIcon = resolver.resolveByName(getIconName() + ApiStrings.strings[750]);
		inventory = resolver.resolveByName(getIconName() + CommonStrings.strings[897]);
	}
	
	@Override
	public final void onPlayerDestroy(World world, int x, int y, int z, Block block, int meta) {
		// The item is ejected before the superclass removes the block, while the block entity can
		// still be read.
		dispense(world, x, y, z);
		super.onPlayerDestroy(world, x, y, z, block, meta);
		return;
	}
}

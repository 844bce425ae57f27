/*
 * Runs a block that stores items in a HopperBlockEntity, opens that inventory when a player uses
 * it, and spills the contents as item entities when it is destroyed. The metadata keeps a facing
 * value in its low three bits and a powered flag in the bit of value 8; placement and neighbour
 * changes both call updateMetaBit to keep that flag in step with redstone power. Collision is
 * built from several boxes by reshaping the block in turn, and the shape is reset to a full cube
 * afterwards. Comparator-style output comes from the fill level of the stored inventory.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class SlabFrameBlock extends AbstractBlock {
	private Random random = new Random();

	private SliderElement tileAccessor;
	private BedBlock sideLogic;
	private PathFinder2 pathFinder;

	private FlagsPacket boundsCache;
	private UpdateSignPacket frameConnections;
	private OptionsMenuScreen edgeMetadata;
	private PieceKey renderState2;

	private FloatStatsProvider bottomIcon;
	private FloatStatsProvider topIcon;
	private FloatStatsProvider sideIcon;

	@Override
	public final void registerBlockIcons(LayerResolver iconRegister) {
		topIcon = iconRegister.registerIcon(ApiStrings.strings[702]);
		sideIcon = iconRegister.registerIcon(ApiStrings.strings[703]);
		bottomIcon = iconRegister.registerIcon(ApiStrings.strings[704]);
	}

	private static HopperBlockEntity getTileEntityAt(BlockAccess world, int x, int y, int z) {
		return (HopperBlockEntity) world.getTileEntity(x, y, z);
	}

	@Override
	public final int getTickRate() {
		return 38;
	}

	public static FloatStatsProvider iconForName(String name) {
		// Reads the icons of the shared Blocks.hopper instance, not this one; any other name,
		// including strings[703], gives null.
		if (name.equals(ApiStrings.strings[702]))
			return ((SlabFrameBlock)Blocks.hopper).topIcon;
		else if (name.equals(ApiStrings.strings[704]))
			return ((SlabFrameBlock)Blocks.hopper).bottomIcon;
		else
			return null;
	}

	// sets metadata bit 8 while the block is powered and clears it otherwise
	private static void updateMetaBit(World world, int x, int y, int z) {
		// Only the low three bits are kept, so the rewrite drops the old flag and sets it again
		// from the current power.
		int meta = world.getBlockMetadata(x, y, z);
		int value = meta & 7;
		boolean unpowered = !world.isBlockPowered(x, y, z);
		// A write only happens when the stored flag disagrees with the power state: meta 10 on an
		// unpowered block gives unpowered true and isBit3Clear false, so 2 is written; meta 2 on
		// the same block writes nothing.
		if (unpowered != isBit3Clear(meta))
			world.setBlockWithFlags(x, y, z, value | (unpowered ? 0 : 8), 4);
	}

	@Override
	public final BlockEntity getRegion(int i) {
		return new HopperBlockEntity();
	}

	@Override
	public final String getRenderedName() {
		return ApiStrings.strings[705];
	}

	@Override
	public final boolean shouldSideBeRendered(BlockAccess iba, int i, int j, int k, int l) {
		return true;
	}

	@Override
	public final boolean requiresUpdates() {
		return true;
	}

	@Override
	public final boolean isOpaqueCube() {
		return false;
	}

	// collision shape: a base slab plus four side walls
	@Override
	public final void addCollisionBoxes(World world, int i, int j, int k, BoundingBox box, List list, Entity entity) {
		// The base is 0.625 high and each wall is 0.125 thick, so every call to the superclass
		// adds one box for the shape set just before it.
		setShape(0.0F, 0.0F, 0.0F, 1.0F, 0.625F, 1.0F);
		super.addCollisionBoxes(world, i, j, k, box, list, entity);
		setShape(0.0F, 0.0F, 0.0F, 0.125F, 1.0F, 1.0F);
		super.addCollisionBoxes(world, i, j, k, box, list, entity);
		setShape(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.125F);
		super.addCollisionBoxes(world, i, j, k, box, list, entity);
		setShape(0.875F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		super.addCollisionBoxes(world, i, j, k, box, list, entity);
		setShape(0.0F, 0.0F, 0.875F, 1.0F, 1.0F, 1.0F);
		super.addCollisionBoxes(world, i, j, k, box, list, entity);
		// Restores the full cube so that later checks of this block's shape do not see the last
		// wall.
		setShape(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	}

	@Override
	public final void onNeighborChanged(World world, int i, int j, int k, Block block) {
		updateMetaBit(world, i, j, k);
	}

	// drops the stored items and notifies the neighbours when the block is removed
	@Override
	public final void onPlayerDestroy(World world, int i, int j, int k, Block block, int metadata) {
		HopperBlockEntity T = (HopperBlockEntity) world.getTileEntity(i, j, k);
		if (T != null) {
			for (int slot = 0; slot < T.items.length; slot++) {
				ItemStack2 stack = T.items[slot];
				if (stack != null) {
					// Each stack gets one random spot between 0.1 and 0.9 on each axis, so all its
					// drops start inside the block.
					float offsetX = this.random.nextFloat() * 0.8F + 0.1F;
					float offsetY = this.random.nextFloat() * 0.8F + 0.1F;
					float offsetZ = this.random.nextFloat() * 0.8F + 0.1F;
					while (stack.count > 0) {
						// A stack is split into drops of 10 to 30 items; a stack of 64 might leave
						// as 25, 30 and 9, the last one capped by what remains.
						int amount = this.random.nextInt(21) + 10;
						if (amount > stack.count)
							amount = stack.count;
						stack.count -= amount;
						ItemEntity entityItem = new ItemEntity(world, i + offsetX, j + offsetY, k + offsetZ,
								new ItemStack2(stack.item, amount, stack.damage));
						// Each dropped piece gets its own copy of the tag, so no two item entities
						// share one compound.
						if (stack.hasNbt())
							entityItem.getItemStack().tag = (NbtCompound) stack.tag.copy();
						entityItem.motionX = (float) this.random.nextGaussian() * 0.05F;
						entityItem.motionY = (float) this.random.nextGaussian() * 0.05F + 0.2F;
						entityItem.motionZ = (float) this.random.nextGaussian() * 0.05F;
						world.addEntity(entityItem);
					}
				}
			}
			// Neighbours are told only when a block entity was found, after all drops are spawned
			// and before the superclass removal runs.
			world.notifyNeighborsAround(i, j, k, block);
		}
		super.onPlayerDestroy(world, i, j, k, block, metadata);
	}

	// sets tileEntity name if item has one
	@Override
	public final void onBlockPlacedBy(World world, int i, int j, int k, LivingEntity placer, ItemStack2 stack) {
		super.onBlockPlacedBy(world, i, j, k, placer, stack);
		if (stack.hasDisplayName())
			getTileEntityAt((BlockAccess) world, i, j, k).customName = stack.getDisplayName();
	}

	// checks if bit 3 (value 8) is off in given variable
	public static boolean isBit3Clear(int var) {
		if ((var & 8) != 8)
			return true;
		else
			return false;
	}

	@Override
	public final boolean onBlockActivated(World world, int i, int j, int k, AbstractPlayer player, int var, float fx,
			float fy, float fz) {
		// The client reports success without opening anything, which leaves the inventory screen
		// to the server side.
		if (world.isClientSide)
			return true;
		HopperBlockEntity T = getTileEntityAt((BlockAccess) world, i, j, k);
		if (T != null)
			player.displayHopper(T);
		return true;
	}

	@Override
	public final FloatStatsProvider getIcon(int side, int metadata) {
		// Side 1 uses the side icon and every other side uses the top icon, whatever the metadata.
		return side == 1 ? sideIcon : topIcon;
	}

	@Override
	public final void onPlace(World world, int i, int j, int k) {
		super.onPlace(world, i, j, k);
		updateMetaBit(world, i, j, k);
	}

	public static int getFacing(int var) {
		return var & 7;
	}

	@Override
	public final void onBlockRemoved(BlockAccess iba, int i, int j, int k) {
		setShape(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	}

	@Override
	public final boolean isNormalCube() {
		return false;
	}

	@Override
	public final int getStrongPower(World world, int i, int j, int k) {
		// The output strength follows how full the stored inventory is.
		return Container.calcRedstoneFromInventory(getTileEntityAt((BlockAccess) world, i, j, k));
	}

	@Override
	public final int onBlockDestroyed(World world, int i, int j, int k, int whichface, float isTop, int blockmeta) {
		// The opposite of the clicked face is returned, except that a result of 1 is turned into
		// 0, so this method never returns 1.
		int f = FaceOffsets.oppositeFaces[whichface];

		if (f == 1)
			f = 0;
		return f;
	}

	public SlabFrameBlock() {
		super(Block2.material);
		parent = Opcode.boolOpcode;
		setShape(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	}
}

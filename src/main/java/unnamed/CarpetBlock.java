/*
 * A thin floor covering one sixteenth of a block high that only stays where the block below is not
 * air. When a neighbor changes and that support is gone, the block drops its loot and clears its
 * own position. Its icons come from the wool block, picked by side and metadata, and the drop list
 * gets one stack for each of the sixteen metadata values. Bounds are reset to the same thin slab
 * on construction, on awake and on removal.
 */
package unnamed;

import java.util.List;

public final class CarpetBlock extends Block{

	public CarpetBlock(){
		super(Block2.cloth);
		// 0.0625 is 1/16, so the collision and render bounds cover the full footprint but only a
		// sixteenth of the height.
		this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.0625F, 1.0F);
		this.isBlockContainer = true;
		this.parent = Opcode.intOpcode;
		this.updateBounds();
	}

	private void updateBounds(){
		this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.0625F, 1.0F);
	}

	@Override
	public final void onAwake(){
		this.updateBounds();
	}

	@Override
	public final boolean isSolidMapColor(World world, int x, int y, int z){
		// Placement needs both the superclass check and a non-air block underneath.
		return super.isSolidMapColor(world, x, y, z) && this.canBeConnectedTo(world, x, y, z);
	}

	@Override
	public final boolean isNormalCube(){
		return false;
	}

	// The top face is always drawn
	@Override
	public final boolean shouldSideBeRendered(BlockAccess access, int x, int y, int z, int side){
		return side == 1 || super.shouldSideBeRendered(access, x, y, z, side);
	}

	@Override
	public final void registerBlockIcons(LayerResolver resolver){}

	@Override
	public final boolean isOpaqueCube(){
		return false;
	}

	@Override
	public final BoundingBox getShape(World world, int x, int y, int z){
		return BoundingBox.create(x + this.minX2, y + this.minX, z + this.baseSize, x + this.maxX2, y + 0.0F, z + this.maxY);
	}

	@Override
	public final int getRenderType(int meta){
		// The metadata value passed in is returned unchanged as the render type.
		return meta;
	}

	@Override
	public final FloatStatsProvider getIcon(int side, int meta){
		return Blocks.wool.getIcon(side, meta);
	}

	@Override
	public final void addDrops(Actor item, List list){
		// Metadata values 0 to 15 each get one stack of size 1.
		for(int i = 0; i < 16; ++i){
			list.add(new ItemStack2(item, 1, i));
		}
	}

	@Override
	public final boolean canBeConnectedTo(World world, int x, int y, int z){
		// For example, a carpet at y=64 is supported only while the block at y=63 is not air.
		return !world.isAirBlock(x, y - 1, z);
	}

	@Override
	public final void onNeighborChanged(World world, int x, int y, int z, Block block){
		if(!this.canBeConnectedTo(world, x, y, z)){
			// The metadata is read while this block still occupies the position, before the next
			// line resets it.
			this.dropLoot(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
			world.setBlockDefault(x, y, z);
		}
	}
	
	@Override
	public final void onBlockRemoved(BlockAccess access, int x, int y, int z){
		this.updateBounds();
	}

	private CarpetPattern pattern;
	private CarpetStyle style;
	
}

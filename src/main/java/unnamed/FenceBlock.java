/*
 * Block with two modes chosen by connectsSides. In one mode it breaks itself, dropping loot and
 * resetting the position, when the block below has a non-opaque map color. In the other, metadata
 * 2 to 5 picks a neighbor at +z, -z, +x or -x, and that neighbor must have an opaque map color.
 * onBlockRemoved sets the bounds from the metadata, and getCollisionBoundingBox calls it first so
 * the box matches the position being asked about. getRegion builds the block entity by reflection
 * from the class given to the constructor.
 */
package unnamed;

import java.util.Random;

public final class FenceBlock extends AbstractBlock {

	@Override
	public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
		boolean collisionConditionMet = false;
		if (connectsSides) {
			Block blockBelow = world.getBlockState(x, y - 1, z);
			if (!blockBelow.mapColor.isOpaque()) {
				collisionConditionMet = true;
			}
		} else {
			// The flag starts true and only a matching metadata with an opaque neighbor clears it,
			// so metadata outside 2 to 5, such as 0, always breaks the block.
			int fenceDirection = world.getBlockMetadata(x, y, z);
			collisionConditionMet = true;
			if (fenceDirection == 2) {
				Block blockNorth = world.getBlockState(x, y, z + 1);
				if (blockNorth.mapColor.isOpaque()) {
					collisionConditionMet = false;
				}
			}
			if (fenceDirection == 3) {
				Block blockSouth = world.getBlockState(x, y, z - 1);
				if (blockSouth.mapColor.isOpaque()) {
					collisionConditionMet = false;
				}
			}
			if (fenceDirection == 4) {
				Block blockEast = world.getBlockState(x + 1, y, z);
				if (blockEast.mapColor.isOpaque()) {
					collisionConditionMet = false;
				}
			}
			if (fenceDirection == 5) {
				Block blockWest = world.getBlockState(x - 1, y, z);
				if (blockWest.mapColor.isOpaque()) {
					collisionConditionMet = false;
				}
			}
		}
		// The metadata is read for dropLoot before setBlockDefault resets the position.
		if (collisionConditionMet) {
			dropLoot(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
			world.setBlockDefault(x, y, z);
		}
		super.onNeighborChanged(world, x, y, z, neighbor);
	}

	@Override
	public final Actor getItemDropped(int meta, Random random, int fortune) {
		return SymbolRegistry.sign;
	}
	
	@Override
	public final void registerBlockIcons(LayerResolver iconRegister) {
	}
	
	@Override
	public final BoundingBox getCollisionBoundingBox(World world, int x, int y, int z) {
		this.onBlockRemoved(world, x, y, z);
		return super.getCollisionBoundingBox(world, x, y, z);
	}

	private boolean connectsSides;
	private MipmapTexture texture;
	private Class signButton;

	public FenceBlock(Class signButton, boolean connectsSides) {
		super(Block2.scaleFactor);
		this.connectsSides = connectsSides;
		this.signButton = signButton;
		// Default bounds are a centered post from 0.25 to 0.75 on x and z with full height;
		// connectsSides mode keeps them, since onBlockRemoved changes bounds only in the other
		// mode.
		this.setBounds(0.25F, 0.0F, 0.25F, 0.75F, 1.0F, 0.75F);
	}
	
	@Override
	public final void onBlockRemoved(BlockAccess world, int x, int y, int z) {
		if (!connectsSides) {
			int fenceDirection = world.getBlockMetadata(x, y, z);
			// Full cube for metadata outside 2 to 5; each matching case below overwrites it.
			this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
			if (fenceDirection == 2) {
				// A plate 0.125 thick against the z=1 face, from height 0.28125 to 0.78125 (0.5
				// tall); cases 3 to 5 mirror it on the other faces.
				this.setBounds(0.0F, 0.28125F, 0.875F, 1.0F, 0.78125F, 1.0F);
			}
			if (fenceDirection == 3) {
				this.setBounds(0.0F, 0.28125F, 0.0F, 1.0F, 0.78125F, 0.125F);
			}
			if (fenceDirection == 4) {
				this.setBounds(0.875F, 0.28125F, 0.0F, 1.0F, 0.78125F, 1.0F);
			}
			if (fenceDirection == 5) {
				this.setBounds(0.0F, 0.28125F, 0.0F, 0.125F, 0.78125F, 1.0F);
			}
		}
	}
	
	@Override
	public final boolean canPlaceBlockAt(BlockAccess world, int x, int y, int z) {
		return true;
	}
	
	@Override
	public final boolean isOpaqueCube() {
		return false;
	}
	
	@Override
	public final boolean renderAsNormalBlock() {
		return false;
	}
	
	@Override
	public final BoundingBox getShape(World world, int x, int y, int z) {
		return null;
	}
	
	@Override
	public final int getTickRate() {
		return -1;
	}
	
	@Override
	public final Actor getPickBlock(World world, int x, int y, int z) {
		return SymbolRegistry.sign;
	}

	@Override
	public final FloatStatsProvider getIcon(int x, int y) {
		// The x argument is passed to the planks icon as its first argument, with 0 as the second,
		// so every icon comes from planks.
		int fenceDirection = x;
		FloatStatsProvider index = Blocks.planks.getIcon(fenceDirection, 0);
		return index;
	}

	/**
	 * newInstance needs an accessible no-argument constructor; any checked failure, including a
	 * constructor exception, is rethrown wrapped in a RuntimeException.
	 */
	@Override
	public final BlockEntity getRegion(int index) {
		try {
			return (BlockEntity) signButton.newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

}

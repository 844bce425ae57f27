package unnamed;

import java.util.Random;

/**
 * Block standing in for a moving block; the real block and its progress sit in a LiquidTile.
 */
public final class LiquidBlock extends AbstractBlock
{
    /**
     * Not read or written by any method here.
     */
    private BlockPickup liquidState;
    private BoundingData boundingData;
    @Override
	public final void registerBlockIcons(final Entity2 register) 
    {
        this.blockIcon = register.registerIcon(StringPool.strings[405]);
    }
    
    /**
     * Returns null when no LiquidTile is present, so the block then has no shape.
     */
    @Override
	public final BoundingBox getShape(final World world, final int x, final int y, final int z) {
        LiquidTile up;
        if ((up = findLiquidTile(world, x, y, z)) == null) {
            return null;
        }
        // A flipped tile counts progress from the other end: 0.3 becomes 0.7.
        float progress = up.getLiquidHeight(0.0f);
        if (up.flipped) {
            progress = 1.0f - progress;
        }
        return this.findLiquidTileAt(world, x, y, z, up.storedBlock, progress, up.side);
    }
    
    @Override
	public final void onBlockAdded(final World world, final int x, final int y, final int z, final Block block, final int meta) {
        final BlockEntity entity;
        if ((entity = world.getBlockEntity(x, y, z)) instanceof LiquidTile) {
            ((LiquidTile)entity).updateTick();
        }
        else {
            super.onBlockAdded(world, x, y, z, block, meta);
        }
    }
    
    private static LiquidTile findLiquidTile(final BlockAccess access, final int x, final int y, final int z) {
        final BlockEntity entity = access.getBlockEntity(x, y, z);
        LiquidTile tile;
        if (entity instanceof LiquidTile) {
            tile = (LiquidTile)entity;
        }
        else {
            tile = null;
        }
        return tile;
    }
    
    public LiquidBlock() {
        super(Block2.water);
        // Negative hardness is passed on to the base class as-is.
        this.setHardness(-1.0f);
    }
    
    @Override
	public final boolean isOpaque() {
        return false;
    }
    
    public static BlockEntity createLiquid(final Block block, final int meta, final int side, final boolean flipped, final boolean source) {
        return new LiquidTile(block, meta, side, flipped, source);
    }
    
    /**
     * Only the server places, and only where no block entity exists yet.
     */
    @Override
	public final boolean canPlaceBlock(final World world, final int x, final int y, final int z, final AbstractPlayer player, final int side, final float hitX, final float hitY, final float hitZ) {
        if (world.isClientSide || world.getBlockEntity(x, y, z) != null) {
            return false;
        }
        world.setBlockDefault(x, y, z);
        return true;
    }
    
    @Override
	public final void onNeighborChanged(final World world, final int x, final int y, final int z, final int meta, final float chance, final int fortune) {
        LiquidTile tile;
        if (!world.isClientSide && (tile = findLiquidTile(world, x, y, z)) != null) {
            tile.storedBlock.dropAsItem(world, x, y, z, tile.metadata, 0);
        }
    }
    
    @Override
	public final void onEntityWalk(final World world, final int x, final int y, final int z, final Block block) {
        if (!world.isClientSide) {
            world.getBlockEntity(x, y, z);
        }
    }
    
    @Override
	public final boolean isSideSolid(final World world, final int x, final int y, final int z, final int side) {
        return false;
    }
    
    @Override
	public final Actor getItemDropped(final int meta, final Random random, final int fortune) {
        return null;
    }
    
    @Override
	public final boolean isCollidable(final World world, final int x, final int y, final int z) {
        return false;
    }
    
    @Override
	public final boolean isBlockContainer() {
        return false;
    }
    
    @Override
	public final Actor getBlock(final World world, final int x, final int y, final int z) {
        return Actor.getById(0);
    }
    
    @Override
	public final void setBlockWithFlags(final World world, final int x, final int y, final int z) {
    }
    
    /**
     * Cuts the stored block's shape back along side by f; null for this block or air, which also
     * keeps getShape from recursing into itself.
     */
    public final BoundingBox findLiquidTileAt(final World world, final int x, final int y, final int z, final Block block, final float f, final int side) {
        if (block == this || block.material == Block2.air) {
            return null;
        }
        final BoundingBox box = block.getShape(world, x, y, z);
        if (box == null) {
            return null;
        }
        // Only the face the direction points to moves. With dx = -1 and f = 0.25, minX rises by
        // 0.25; with dx = 1, maxX falls by 0.25; with dx = 0 neither moves.
        if (Directions.dx[side] < 0) {
            box.minX -= Directions.dx[side] * f;
        }
        else {
            box.maxX -= Directions.dx[side] * f;
        }
        if (Directions.dy[side] < 0) {
            box.minY -= Directions.dy[side] * f;
        }
        else {
            box.maxY -= Directions.dy[side] * f;
        }
        if (Directions.dz[side] < 0) {
            box.minZ -= Directions.dz[side] * f;
        }
        else {
            box.maxZ -= Directions.dz[side] * f;
        }
        return box;
    }
    
    @Override
	public final int getTickRate() {
        // Negative tick rate is passed on to the base class as-is.
        return -1;
    }
    
    @Override
	public final void onBlockRemoved(final BlockAccess access, final int x, final int y, final int z) {
        final LiquidTile tile = findLiquidTile(access, x, y, z);
        if (tile == null) {
            return;
        }
        // Skip when the tile holds this block or air.
        final Block block = tile.storedBlock;
        if (block == this || block.material == Block2.air) {
            return;
        }
        // Runs on the stored block before its min and max fields are copied below.
        block.onBlockRemoved(access, x, y, z);
        float progress = tile.getLiquidHeight(0.0f);
        if (tile.flipped) {
            progress = 1.0f - progress;
        }
        final int side = tile.side;
        // take the stored block's bounds, shifted back along the side by the progress
        this.minX = block.minX - Directions.dx[side] * progress;
        this.minY = block.minY - Directions.dy[side] * progress;
        this.minZ = block.minZ - Directions.dz[side] * progress;
        this.maxX = block.maxX - Directions.dx[side] * progress;
        this.maxY = block.maxY - Directions.dy[side] * progress;
        this.maxZ = block.maxZ - Directions.dz[side] * progress;
    }
    
    @Override
	public final BlockEntity createBlockEntity(final int meta) {
        return null;
    }
}

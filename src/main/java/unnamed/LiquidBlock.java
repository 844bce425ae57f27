/*
 * Gives a placeholder block whose shape, bounds and drops come from the SpriteAnimation entity at
 * its position. That entity holds another block, its meta, a side index and an animation progress.
 * getShape and onBlockRemoved find the entity with findLiquidTile and turn its progress into a
 * fraction, inverted when forward is set. They then move the held block's bounds along that side's
 * face offsets by the fraction. Without an entity the block has no shape and no drops, and
 * activating it on the server resets its position.
 */
package unnamed;

import java.util.Random;

/**
 * Block standing in for a moving block; the real block and its progress sit in a SpriteAnimation.
 */
public final class LiquidBlock extends AbstractBlock
{
    private MonsterEggBlock liquidState;
    private BoundingData boundingData;
    @Override
	public final void registerBlockIcons(final LayerResolver register) 
    {
        this.blockIcon = register.registerIcon(StringPool.strings[405]);
    }
    
    /**
     * Returns null when no SpriteAnimation is present, so the block then has no shape.
     */
    @Override
	public final BoundingBox getShape(final World world, final int x, final int y, final int z) {
        SpriteAnimation up;
        if ((up = findLiquidTile(world, x, y, z)) == null) {
            return null;
        }
        float progress = up.getAnimProgress(0.0f);
        // Both getShape and onBlockRemoved apply this inversion, so with forward set a progress of
        // 0.25 becomes 0.75.
        if (up.forward) {
            progress = 1.0f - progress;
        }
        // The entity's aggressive field is passed as the side index into the FaceOffsets tables.
        return this.findLiquidTileAt(world, x, y, z, up.block, progress, up.aggressive);
    }
    
    @Override
	public final void onPlayerDestroy(final World world, final int x, final int y, final int z, final Block block, final int meta) {
        final BlockEntity entity;
        // With an entity present, breaking only resets its animation and skips the normal destroy
        // handling.
        if ((entity = world.getBlockEntity(x, y, z)) instanceof SpriteAnimation) {
            ((SpriteAnimation)entity).resetAnim();
        }
        else {
            super.onPlayerDestroy(world, x, y, z, block, meta);
        }
    }
    
    /**
     * Returns null both when there is no entity and when the entity is some other type, so callers
     * need only one null check.
     */
    private static SpriteAnimation findLiquidTile(final BlockAccess access, final int x, final int y, final int z) {
        final BlockEntity entity = access.getBlockEntity(x, y, z);
        SpriteAnimation tile;
        if (entity instanceof SpriteAnimation) {
            tile = (SpriteAnimation)entity;
        }
        else {
            tile = null;
        }
        return tile;
    }
    
    public LiquidBlock() {
        super(Block2.water);
        this.setHardness(-1.0f);
    }
    
    @Override
	public final boolean renderAsNormalBlock() {
        return false;
    }
    
    /**
     * Only builds the entity from the given values; the caller must attach it to a position for
     * the other methods to find it.
     */
    public static BlockEntity createLiquid(final Block block, final int meta, final int side, final boolean flipped, final boolean source) {
        return new SpriteAnimation(block, meta, side, flipped, source);
    }
    
    @Override
	public final boolean onBlockActivated(final World world, final int x, final int y, final int z, final AbstractPlayer player, final int side, final float hitX, final float hitY, final float hitZ) {
        // Acts only on the server and only when the position has no entity at all; it then resets
        // the position and reports the activation as handled.
        if (world.isClientSide || world.getBlockEntity(x, y, z) != null) {
            return false;
        }
        world.setBlockDefault(x, y, z);
        return true;
    }
    
    @Override
	public final void dropWithChance(final World world, final int x, final int y, final int z, final int meta, final float chance, final int fortune) {
        SpriteAnimation tile;
        if (!world.isClientSide && (tile = findLiquidTile(world, x, y, z)) != null) {
            // Loot comes from the held block with the stored meta and a fortune of 0; this
            // method's chance and fortune arguments are not used.
            tile.block.dropLoot(world, x, y, z, tile.meta, 0);
        }
    }
    
    @Override
	public final void onNeighborChanged(final World world, final int x, final int y, final int z, final Block block) {
        if (!world.isClientSide) {
            world.getBlockEntity(x, y, z);
        }
    }
    
    @Override
	public final boolean canPlaceBlockOn(final World world, final int x, final int y, final int z, final int side) {
        return false;
    }
    
    @Override
	public final Actor getItemDropped(final int meta, final Random random, final int fortune) {
        return null;
    }
    
    @Override
	public final boolean isSolidMapColor(final World world, final int x, final int y, final int z) {
        return false;
    }
    
    @Override
	public final boolean isOpaqueCube() {
        return false;
    }
    
    @Override
	public final Actor getPickBlock(final World world, final int x, final int y, final int z) {
        return Actor.forCapacity(0);
    }
    
    @Override
	public final void onPlace(final World world, final int x, final int y, final int z) {
    }
    
    /**
     * Returns null when the held block is this block, which stops it from recursing into itself,
     * or when the held block's material is air or it has no shape. On each axis a negative offset
     * raises the min and any other offset lowers the max by offset times f. With xOffset 1 and f
     * 0.5, maxX drops by 0.5; with xOffset -1, minX rises by 0.5. With offset 0 nothing changes.
     */
    public final BoundingBox findLiquidTileAt(final World world, final int x, final int y, final int z, final Block block, final float f, final int side) {
        if (block == this || block.material == Block2.air) {
            return null;
        }
        final BoundingBox box = block.getShape(world, x, y, z);
        if (box == null) {
            return null;
        }
        if (FaceOffsets.xOffsets[side] < 0) {
            box.minX -= FaceOffsets.xOffsets[side] * f;
        }
        else {
            box.maxX -= FaceOffsets.xOffsets[side] * f;
        }
        if (FaceOffsets.yOffsets[side] < 0) {
            box.minY -= FaceOffsets.yOffsets[side] * f;
        }
        else {
            box.maxY -= FaceOffsets.yOffsets[side] * f;
        }
        if (FaceOffsets.zOffsets[side] < 0) {
            box.minZ -= FaceOffsets.zOffsets[side] * f;
        }
        else {
            box.maxZ -= FaceOffsets.zOffsets[side] * f;
        }
        return box;
    }
    
    @Override
	public final int getTickRate() {
        return -1;
    }
    
    @Override
	public final void onBlockRemoved(final BlockAccess access, final int x, final int y, final int z) {
        final SpriteAnimation tile = findLiquidTile(access, x, y, z);
        if (tile == null) {
            return;
        }
        final Block block = tile.block;
        if (block == this || block.material == Block2.air) {
            return;
        }
        // Runs before the copy below, which reads the held block's bound fields.
        block.onBlockRemoved(access, x, y, z);
        float progress = tile.getAnimProgress(0.0f);
        if (tile.forward) {
            progress = 1.0f - progress;
        }
        final int side = tile.aggressive;
        // take the stored block's bounds, shifted back along the side by the progress
        // Block keeps the bounds as minX2, minX, baseSize (least x, y, z) and maxX2, maxX, maxY
        // (greatest x, y, z).
        this.minX2 = block.minX2 - FaceOffsets.xOffsets[side] * progress;
        this.minX = block.minX - FaceOffsets.yOffsets[side] * progress;
        this.baseSize = block.baseSize - FaceOffsets.zOffsets[side] * progress;
        this.maxX2 = block.maxX2 - FaceOffsets.xOffsets[side] * progress;
        this.maxX = block.maxX - FaceOffsets.yOffsets[side] * progress;
        this.maxY = block.maxY - FaceOffsets.zOffsets[side] * progress;
    }
    
    @Override
	public final BlockEntity getRegion(final int meta) {
        return null;
    }
}

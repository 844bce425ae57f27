/*
 * Thin layered block whose height comes from the low three metadata bits. It needs support from
 * the block below, which is checked when a neighbor changes. It is removed when block light
 * exceeds 11. A harvest drops one snowball per layer, while ordinary drops yield none.
 */
package unnamed;

import java.util.Random;

public final class SlabBlock extends Block {
    private MainMenuScreen material;
    private ConnectedTextures stairMaterial;
    private TickSource tickSource;

    public SlabBlock() {
        super(Block2.layerMaterial);
        // Starts one layer tall, at 0.125 of a block.
        this.setBlockBounds(0, 0, 0, 1, 0.125F, 1);
        this.isBlockContainer = true;
        this.parent = Opcode.intOpcode;
        this.setLayerHeight(0);
    }

    @Override
    public final boolean isOpaqueCube() {
        return false;
    }

    @Override
    public final BoundingBox getShape(World world, int x, int y, int z) {
        // the low three metadata bits hold the layer count
        int layers = world.getBlockMetadata(x, y, z) & 7;
        // The top sits layers * 0.125 above y, so meta 0 gives a zero-height box and meta 7 gives
        // 0.875, one layer below the bounds set by setLayerHeight.
        return BoundingBox.create(x + this.minX2, y + this.minX, z + this.baseSize, x + this.maxX2, y + layers * 0.125F, z + this.maxY);
    }

    @Override
    public final boolean shouldSideBeRendered(BlockAccess access, int x, int y, int z, int side) {
        // Side 1 is always drawn, while other sides defer to the inherited check.
        if (side == 1) return true;
        return super.shouldSideBeRendered(access, x, y, z, side);
    }

    @Override
    public final void onAwake() {
        this.setLayerHeight(0);
    }

    @Override
    public final Actor getItemDropped(int id, Random random, int meta) {
        return SymbolRegistry.snowball;
    }

    /**
     * Meta 3 gives e 3 and a top at 0.125 * 4 = 0.5, so each metadata step adds one eighth of a
     * block.
     */
    private void setLayerHeight(int meta) {
        final int e = meta & 7;
        setBlockBounds(0, 0.0F, 0, 1, 0.125F * (e + 1), 1);
    }

    @Override
    public final void onNeighborChanged(World world, int x, int y, int z, Block block) {
        // Without support, the layer drops its loot and the position is reset with
        // setBlockDefault.
        if (!isSolidMapColor(world, x, y, z)) {
            dropLoot(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
            world.setBlockDefault(x, y, z);
        }
    }

    @Override
    public final int getQuantityDropped(Random random) {
        // Ordinary drops yield nothing. The item count comes from the layer count in
        // harvestBlock.
        return 0;
    }

    @Override
    public final void registerBlockIcons(LayerResolver reg) {
        this.blockIcon = reg.resolveByName(TextureNames.strings[744]);
    }

    @Override
    public final boolean isSolidMapColor(World world, int x, int y, int z) {
        Block below = world.getBlock(x, y - 1, z);
        // The two excluded blocks never give support. Otherwise support comes from
        // supportMaterial, from this block below at meta 7 (a full stack), or from an opaque block
        // with solid material.
        if (below != Blocks.firstExcludedBase && below != Blocks.secondExcludedBase) {
            Block candidate = below;
            if (candidate.blockMaterial == Block2.supportMaterial || (below == this && (world.getBlockMetadata(x, y - 1, z) & 7) == 7) || candidate.isOpaqueCube() && candidate.blockMaterial.isSolid()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean renderAsNormalBlock() {
        return false;
    }

    @Override
    public final void harvestBlock(World world, AbstractPlayer player, int x, int y, int z, int meta) {
        // The snowball count equals the layer count, so meta 2 yields three.
        spawnAsEntity(world, x, y, z, new ItemStack2(SymbolRegistry.snowball, (meta & 7) + 1, 0));
        world.setBlockDefault(x, y, z);
        // The stat entry is indexed by this block's id.
        player.addStat(EntryRegistry.entryArray[Block.getIdOf(this)], 1);
    }

    @Override
    public final void updateTick(World world, int x, int y, int z, Random random) {
        // Block light above 11 removes the layer, dropping loot just as lost support does.
        if (world.getLightValue(LightType.BLOCK, x, y, z) > 11) {
            dropLoot(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
            world.setBlockDefault(x, y, z);
        }
    }

    @Override
    public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
        // Sets the shared bounds from the metadata at this position.
        setLayerHeight(access.getBlockMetadata(x, y, z));
    }
}

/*
 * Block base that sets hasTileEntity on construction, removes the tile entity at the position when
 * a player destroys the block, and answers canPlaceBlock from the block entity found at that
 * position.
 */
package unnamed;

public abstract class AbstractBlock extends Block implements RegionSource
{
    private SwampHut lightData;
    private ThreadTask vertexBuffer;
    private WoodlandBiome biome;
    private CipherDecoder renderState;
    private UrlEntry shapeData;
    private FaceOffsets modelHolder;
    private ColorTable colorData;
    
    @Override
    public void onPlace(final World world, final int n, final int n2, final int n3) {
        super.onPlace(world, n, n2, n3);
    }
    
    @Override
    public void onPlayerDestroy(final World world, final int n, final int n2, final int n3, final Block block, final int n4) {
        super.onPlayerDestroy(world, n, n2, n3, block, n4);
        world.removeBlockTileEntity(n, n2, n3);
    }
    
    public AbstractBlock(final Block2 material) {
        super(material);
        this.hasTileEntity = true;
    }
    
    @Override
    public boolean canPlaceBlock(final World world, final int n, final int n2, final int n3, final int n4, final int n5) {
        super.canPlaceBlock(world, n, n2, n3, n4, n5);
        final BlockEntity blockEntity;
        // The superclass result is not used; this returns true only when a block entity exists at
        // n, n2, n3 and its canPassTo accepts n4 and n5, so an empty position gives false.
        if ((blockEntity = world.getBlockEntity(n, n2, n3)) != null && blockEntity.canPassTo(n4, n5)) {
            return true;
        }
        return false;
    }
}

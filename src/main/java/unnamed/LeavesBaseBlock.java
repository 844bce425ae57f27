/*
 * Defines a non-opaque block that hides its faces toward a neighbor that is this same block,
 * unless powered is set, in which case the superclass rule decides.
 */
package unnamed;

public class LeavesBaseBlock extends Block
{
    private LeafBlobFeature soundType;
    private MaterialData material;
    private ConditionalPathTask tileEntity;
    private ColorMap tickCounter;
    private FileNameSanitizer collisionBox;
    public boolean powered;

    @Override
    public final boolean shouldSideBeRendered(BlockAccess blockAccess, int x, int y, int z, int side)
    {
        Block block = blockAccess.getBlockState(x, y, z);
        // The neighbor is compared by reference, so only this exact block instance suppresses a
        // face.
        return this.powered || block != this ? super.shouldSideBeRendered(blockAccess, x, y, z, side) : false;
    }
    
    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    public LeavesBaseBlock(Block2 blockMaterialHolder, boolean b)
    {
        super(blockMaterialHolder);
        this.powered = b;
    }
}

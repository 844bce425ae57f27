/*
 * Block that is never an opaque cube and takes its icon from the name given at construction. It
 * decides whether to draw a face from the neighbour block and, for glass and glass panes, from
 * metadata.
 */
package unnamed;

public class NamedBlock extends Block {

    private BlockFeature feature;
    private BlockProperty property;
    private BlockBinding binding;
    private String name;
    public boolean transparent;
    private BlockExtra extra;
    private BlockAttribute attribute;

    @Override
    public final boolean isOpaqueCube() {
        return false;
    }

    public NamedBlock(String name, Block2 material, boolean transparent) {
        super(material);
        this.transparent = transparent;
        this.name = name;
    }

    @Override
    public boolean shouldSideBeRendered(BlockAccess blockAccess, int i, int j, int k, int l) {
        Block block = blockAccess.getBlock(i, j, k);
        if (this == Blocks.glass || this == Blocks.glassPane) {
            // Compares metadata at (i, j, k) with the cell reached by subtracting the face offsets
            // for l; any difference draws the face.
            if (blockAccess.getMetadata(i, j, k) != blockAccess.getMetadata(i - FaceOffsets.yOffsets[l], j - FaceOffsets.xOffsets[l], k - FaceOffsets.zOffsets[l])) {
                return true;
            }
            if (block == this) {
                return false;
            }
        }
        // Non-transparent blocks hide faces against the same block, while transparent ones leave
        // the decision to the parent check.
        return (transparent || !(block == this)) && super.shouldSideBeRendered(blockAccess, i, j, k, l);
    }

    @Override
    public void registerBlockIcons(LayerResolver iconRegister) {
        blockIcon = iconRegister.resolveByName(name);
    }
}

package unnamed;

/**
 * The block entity renderer under the name some files use: every member is BlockEntityRenderer's.
 */
public abstract class TileEntityRendererBase extends BlockEntityRenderer {
}

/*
 * Abstract base with private fields of several types and a static int, set at class load to the
 * length of a shared string entry.
 */
package unnamed;

public abstract class ResourceHolder5 {
    private LoadingIndicator texture;
    private ModelInfo model;
    private static int nameLength = CommonStrings.literals[493].length();
    private SignTileEntity shader;
    private BlockEntity meshData;
    private PositionFlags material;
    private TextureBuffer buffer;

    public ResourceHolder5() {

    }
}

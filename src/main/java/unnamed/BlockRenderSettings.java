package unnamed;

/**
 * The block render mode (Config2.getBlockRenderMode) that CameraController2 hands over each frame.
 */
public final class BlockRenderSettings {
    public static final BlockRenderSettings instance = new BlockRenderSettings();
    /** The mode last applied. */
    public int mode;

    public void apply(int mode) {
        this.mode = mode;
    }
}

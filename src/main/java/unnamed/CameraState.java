package unnamed;

/**
 * The map item renderer's state: the texture manager the map images are registered with, the
 * client's own unless one is given.
 */
public final class CameraState {
    private AnimationHandler textureRegistry;

    public CameraState() {
    }

    /**
     * The client's texture manager is taken on first use, as the renderer may be built before it.
     */
    public static AnimationHandler getTextureRegistry(CameraState state) {
        if (state.textureRegistry == null) {
            state.textureRegistry = GameClient.getInstance().handler;
        }
        return state.textureRegistry;
    }
}

package unnamed;

/**
 * The post-effect the game renderer draws this frame; CameraController2 re-applies the
 * anti-aliasing level only while one is active.
 */
public final class PostEffects {
    /** The game renderer's active post-effect atlas, or null without one (or before start-up). */
    public static SpriteAtlas getActive() {
        GameClient client = GameClient.getInstance();
        return client == null || client.entityRenderer == null ? null : client.entityRenderer.activeSlot;
    }
}

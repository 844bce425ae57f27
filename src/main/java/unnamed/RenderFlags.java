package unnamed;

/**
 * Switches the renderers read while drawing a frame.
 */
public final class RenderFlags {
    /** Set each frame from the fast render and render region options. */
    public static boolean fastPath;
    /** While shader shadows are on, entities cast them through the shadow pass instead of the blob. */
    public static boolean customShadows = true;
}

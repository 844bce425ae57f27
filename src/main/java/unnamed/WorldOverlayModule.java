package unnamed;

import java.nio.FloatBuffer;

/**
 * A module that draws over the world from screen positions: while it is on, the camera controller
 * stores the frame's modelview and projection matrices in it after the world is drawn, for
 * projecting world positions onto the screen. Off by default.
 */
public final class WorldOverlayModule extends Widget2 {
    public final FloatBuffer modelViewBuffer = BufferUtil.createFloatBuffer(16);
    public final FloatBuffer projectionBuffer = BufferUtil.createFloatBuffer(16);

    public WorldOverlayModule(String name) {
        super(name);
        this.enabled = false;
    }

    /** Whether the module is on, so the matrices are kept. */
    public final boolean isActive() {
        return this.enabled;
    }
}

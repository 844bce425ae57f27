package unnamed;

/**
 * A linear timer that an animation starts when its phase begins.
 */
public class AnimationTimer extends Timer3 {

    public AnimationTimer(long durationMs) {
        super(durationMs);
    }

    public final void start() {
        this.reset();
    }

    // The per-frame step of an animation that moves speed units a second (EditorScreen.getDelta),
    // under the names the overlay's buttons call it by.
    public static float getDelta(float speed) {
        return EditorScreen.getDelta(speed);
    }

    public static float getStep(float speed) {
        return EditorScreen.getDelta(speed);
    }
}

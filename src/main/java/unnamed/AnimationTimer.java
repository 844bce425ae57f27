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
}

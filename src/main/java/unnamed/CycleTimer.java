package unnamed;

/**
 * A linear timer that starts over each time it runs out, for a repeating sway.
 */
public class CycleTimer extends Timer3 {

    public CycleTimer(long durationMs) {
        super(durationMs);
        this.unlimited = true;
    }

    public final void start() {
        this.reset();
    }
}

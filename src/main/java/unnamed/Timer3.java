package unnamed;

/**
 * A linear timer over durationMs milliseconds, with the names the animations call it by.
 */
public class Timer3 extends TimedProgress {

    public Timer3(long durationMs) {
        super(durationMs);
    }

    public final boolean isActive() {
        return this.isElapsing();
    }

    public final boolean isRunning() {
        return this.isElapsing();
    }

    public final void restart() {
        this.restart(0.0F);
    }
}

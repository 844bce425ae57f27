package unnamed;

/**
 * A timed progress under the name the arm, head and screen animations use for theirs: it runs
 * over the given milliseconds, and getProgress goes from 0 to 1 across them.
 */
public class CooldownTimer extends TimedProgress {
    public CooldownTimer(long durationMs) {
        super(durationMs);
    }

    /** Starts the timer as if elapsedMs of its time had already passed. */
    public final void start(float elapsedMs) {
        this.restart(elapsedMs / this.durationMs);
    }

    /** Whether the timer was started and its time has not yet run out. */
    public final boolean isRunning() {
        return this.isElapsing();
    }
}

package unnamed;

/**
 * A timed progress under the name the arm, head and screen animations use for theirs: it runs
 * over the given milliseconds, and getProgress goes from 0 to 1 across them.
 */
public class CooldownTimer extends TimedProgress {
    public CooldownTimer(long durationMs) {
        super(durationMs);
    }

    /** Whether the timer was started and its time has not yet run out. */
    public final boolean isRunning() {
        return this.isElapsing();
    }
}

/*
 * Fade timer that reports progress as the fraction of its duration already elapsed; the
 * one-argument constructor passes 1.0F.
 */
package unnamed;

public class TimedProgress extends FadeTimer {
    private TimerSource source;
    private ProgressListener listener;
    private TimerTarget target;

    public TimedProgress(long i) {
        super(i, 1.0F);
    }

    public TimedProgress(long i, float f) {
        super(i, f);
    }

    @Override
    public float getProgress() {
        // Example: durationMs 1000 with 250 ms left gives (1000 - 250) / 1000 = 0.75.
        return (float) (this.durationMs - getTimeLeft()) / this.durationMs;
    }

}

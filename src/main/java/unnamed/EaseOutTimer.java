/*
 * Timed progress reshaped by the ease-out curve p*(2-p): raw progress 0.5 reports 0.75, while 0
 * and 1 map to themselves.
 */
package unnamed;

public class EaseOutTimer extends TimedProgress {

    public EaseOutTimer(long duration) {
        super(duration);
    }

    public final boolean isRunning() {
        return this.isElapsing();
    }

    public final float getEasedProgress() {
        return this.getProgress();
    }

    @Override
    public final float getProgress() {
        float value = super.getProgress();
        // The pow with exponent 1.0 leaves the eased value unchanged.
        return (float) Math.pow(value * (2.0f - value), 1.0);
    }
}

package unnamed;

/**
 * Crash report detail: how often a tracked entity is sent to its watchers.
 */
public final class TrackingDetail {
    private int updateInterval;

    public TrackingDetail(EntityTracker2 tracker, int updateInterval) {
        this.updateInterval = updateInterval;
    }

    @Override
    public String toString() {
        return "every " + this.updateInterval + " ticks";
    }
}

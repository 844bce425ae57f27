/*
 * A timed orb whose lifetime goes to TimedProgress, with two sub-timers sized from it: one for the
 * fade-in pulse and one for the fade-out window.
 */
package unnamed;

public final class OrbEntity extends TimedProgress {
    private OrbEntity(final OrbLayerRenderer draw, final OrbLayerRenderer elapsedAtStart, final long lifetimeDuration) {
        super(lifetimeDuration);
        // The pulse is 20% of the lifetime, capped at 1500, so 4000 gives 800. The stroll window
        // is 40%, capped at 5000, so 12000 gives 4800.
        this.pulseTimer = new Timer3(Math.min((long) Math.min(0.2F * lifetimeDuration, 3000.0F), 1500L));
        this.strollTimer = new Timer3(Math.min((long) (0.4F * lifetimeDuration), 5000L));
    }

    public OrbEntity(final OrbLayerRenderer draw, final OrbLayerRenderer elapsedAtStart, final long lifetimeDuration, final byte marker) {
        this(draw, elapsedAtStart, lifetimeDuration);
    }

    @Override
    public final void reset() {
        super.reset();

        // Restarts the pulse only while isFinished reports false.
        if (!this.pulseTimer.isFinished()) {
            this.pulseTimer.reset();
        }
    }

    public Timer3 pulseTimer;
    public Timer3 strollTimer;
    private BlockReference blockRef;
    private Wrapper wrapped;
    private OrbLayerRenderer owner;
    private OrbLayerRenderer anchor;
    private PathNode pathNode;
}

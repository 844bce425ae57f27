/*
 * TimedProgress with two extra timers sized from the duration: front gets 20 percent capped at
 * 1500, back 40 percent capped at 5000, so 10000 gives 1500 and 4000. reset restarts front only if
 * it has not started.
 */
package unnamed;

public final class TimedBuffer extends TimedProgress {
    public Timer3 front;
    private OrbLayerRenderer clock;
    public Timer3 back;
    private ItemMarker flushTask;

    @Override
    public final void reset() {
        super.reset();

        if (!this.front.hasStarted()) {
            this.front.reset();
        }
    }

    private TimedBuffer(OrbLayerRenderer clock, long timer) {
        super((long) (float) timer);
        front = new Timer3(Math.min((long) Math.min((float)timer * 0.2f, 3000.0F), 1500L));
        back = new Timer3(Math.min((long)((float)timer * 0.4f), 5000));
    }

    public TimedBuffer(OrbLayerRenderer clock, long timer, byte ignored) {
        this(clock, timer);
    }
}

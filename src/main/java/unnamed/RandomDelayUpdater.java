/*
 * Counts down a random delay before creating a measurable for the client's current type. On each
 * update, a type change removes the active one and redraws a shorter delay; once it is gone from
 * the client's set, a delay within the type's range is drawn. When none is active and the
 * countdown expires, one is created and added.
 */
package unnamed;

import java.util.Random;

import unnamed.Launcher;

public final class RandomDelayUpdater implements Updatable {
    private TimedLabel label;
    private GameClient client;
    private Random random = new Random();
    private SnapshotHolder snapshot;
    private int delay = 100;
    private Launcher launcher;
    private Measurable measurable;

    @Override
    public final void update() {
        final MusicType current = client.getHitType();
        if (null != measurable) {
            if (!current.key.equals(measurable.getKey())) {
                client.blockPos.remove(measurable);
                // For example, a type delay of 6000 gives a value between 0 and 3000.
                delay = MathHelper.randomRangeInt(random, 0, current.delay / 2);
            }
            if (!client.blockPos.contains(measurable)) {
                measurable = null;
                // Math.min keeps a shorter delay already set by a type change.
                delay = Math.min(
                        MathHelper.randomRangeInt(random, current.delay, current.maxDelay), delay);
            }
        }
        // Post-decrement compares first, so a delay of 0 creates on this call.
        if (null == measurable && 0 >= delay--) {
            measurable = Particle3.create(current.key);
            client.blockPos.add(measurable);
            // Parking at MAX_VALUE halts the countdown while the measurable stays active.
            delay = Integer.MAX_VALUE;
        }
    }

    public RandomDelayUpdater(final GameClient client) {
        super();
        this.client = client;
    }
}

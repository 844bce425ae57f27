package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job: a hit that lands leaves the sprint-reset counter (KeybindModule) one reset to count. */
public class SprintResetCounterTest {

    @Test
    public void aLandedHitLeavesOneResetToCount() {
        KeybindModule.recentClicks.clear();
        Zombie target = new Zombie(null);
        RecentIdTask.lastIndex = target.entityId;

        new Zombie(null).handleHealthUpdate((byte) 2);
        assertEquals(0, KeybindModule.recentClicks.size());
        target.handleHealthUpdate((byte) 2);
        assertEquals(1, KeybindModule.recentClicks.size());
    }
}

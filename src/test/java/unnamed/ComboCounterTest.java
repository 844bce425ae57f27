package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job: the combo counter (RecentIdTask) counts a hit landed on the entity the player attacked, once per attack. */
public class ComboCounterTest {

    @Test
    public void theHurtThatFollowsAnAttackCarriesTheComboOnOnce() {
        RecentIdTask.recentIds.clear();
        Zombie target = new Zombie(null);
        Zombie other = new Zombie(null);
        RecentIdTask.lastIndex = target.entityId;

        target.handleHealthUpdate((byte) 2);
        target.handleHealthUpdate((byte) 2);
        other.handleHealthUpdate((byte) 2);
        RecentIdTask.lastIndex = target.entityId;
        target.handleHealthUpdate((byte) 2);

        assertEquals(2, RecentIdTask.recentIds.size());
    }
}

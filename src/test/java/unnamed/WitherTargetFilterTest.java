package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job: the wither (FireOrbShooter) picks its targets by WingedEntityPredicate: living, not undead. */
public class WitherTargetFilterTest {

    @Test
    public void takesLivingCreaturesThatAreNotUndead() {
        EntityFilter filter = new WingedEntityPredicate();
        assertTrue(filter.test(new SpiderEntity(null)));
        assertFalse(filter.test(new Zombie(null)));
        assertFalse(filter.test(new FireOrbShooter(null)));
    }
}

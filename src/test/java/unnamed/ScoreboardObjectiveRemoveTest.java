package unnamed;

import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Job: an objective removed from the scoreboard (HandlerRegistry2) is gone from it; it stayed. */
public class ScoreboardObjectiveRemoveTest {

    @Test
    public void aRemovedObjectiveIsGone() {
        HandlerRegistry2 scoreboard = new HandlerRegistry2();
        scoreboard.removeRegistration(scoreboard.register("kills", ScoreCriteria.dummy));
        assertNull(scoreboard.getRegistration("kills"));
    }
}

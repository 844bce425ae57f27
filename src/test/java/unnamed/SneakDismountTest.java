package unnamed;

import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a rider who sneaks gets off. The steering a riding client sends (StateMessage) with sneak set dismounts the player. */
public class SneakDismountTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aSneakingRiderGetsOff() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        PigEntity pig = new PigEntity(playing.level);
        playing.player.mountEntity(pig);

        new StateMessage(0.0F, 0.0F, false, true).handlePacket(playing.handler);

        assertNull(playing.player.ridingEntity);
        assertNull(pig.riddenBy);
    }
}

package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a player who falls below the world is hurt by the void until he dies, not quietly removed. */
public class VoidDeathTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void thePlayerBelowTheWorldDies() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ServerPlayer player = playing.player;
        player.setPosition(player.posX, -70.0D, player.posZ);
        for (int i = 0; i < 200; ++i) {
            player.onUpdateEntity();
        }
        assertTrue(player.getHealth() <= 0.0F);
    }
}

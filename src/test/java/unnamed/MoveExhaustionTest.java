package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: moving tires the player: walking ten metres on the ground costs 0.1, a jump 0.2. */
public class MoveExhaustionTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void walkingTenMetresThenJumpingTires() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ServerPlayer player = playing.player;
        double x = player.posX;
        double z = player.posZ;
        playing.handler.setPlayerLocation(x, 64.0D, z, 0.0F, 0.0F);
        playing.handler.handlePacket(new RegionPacket(x, 64.0D, z, 65.62D, true));
        float before = player.foodStats.exhaustion;

        for (int i = 1; i <= 40; ++i) {
            playing.handler.handlePacket(new RegionPacket(x + i * 0.25D, 64.0D, z, 65.62D, true));
        }
        assertEquals(0.1F, player.foodStats.exhaustion - before, 0.001F);

        playing.handler.handlePacket(new RegionPacket(x + 10.0D, 64.42D, z, 66.04D, false));
        assertEquals(0.3F, player.foodStats.exhaustion - before, 0.001F);
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: the server counts the player's general statistics from the moves its client reports:
 * walking on the ground by the distance (in centimetres), and leaving the ground upward as a jump;
 * both tire the player (walking 0.01 a metre, a jump 0.2).
 */
public class StatisticsCountTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void walkingTwentyBlocksAndAJumpAreCountedAndTire() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ServerPlayer player = playing.player;
        double x = player.posX;
        double z = player.posZ;

        playing.handler.setPlayerLocation(x, 64.0D, z, 0.0F, 0.0F);
        playing.handler.handlePacket(new RegionPacket(x, 64.0D, z, 65.62D, true));
        float before = player.foodStats.exhaustion;
        for (int i = 1; i <= 20; ++i) {
            playing.handler.handlePacket(new RegionPacket(x + i, 64.0D, z, 65.62D, true));
        }
        playing.handler.handlePacket(new RegionPacket(x + 20, 64.42D, z, 66.04D, false));

        assertEquals(2000, player.statsFile.readStat(EntryRegistry.tailEntry));
        assertEquals(1, player.statsFile.readStat(EntryRegistry.aggressive));
        assertEquals(0.4F, player.foodStats.exhaustion - before, 0.001F);
    }
}

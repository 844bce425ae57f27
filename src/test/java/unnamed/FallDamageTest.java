package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a player whose client reports a fall of ten blocks takes the fall's damage on landing (10 - 3). */
public class FallDamageTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aFallOfTenBlocksTakesSeven() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ServerPlayer player = playing.player;
        for (int i = 0; i < 60; ++i) {
            player.onUpdate(); // past the join's invulnerable ticks
        }
        double x = player.posX;
        double z = player.posZ;

        playing.handler.setPlayerLocation(x, 74.0D, z, 0.0F, 0.0F);
        for (double y = 74.0D; y > 64.0D; y -= 0.5D) {
            playing.handler.handlePacket(new RegionPacket(x, y, z, y + 1.62D, false));
        }
        playing.handler.handlePacket(new RegionPacket(x, 64.0D, z, 65.62D, true));

        assertEquals(13.0F, player.getHealth(), 0.0F);
    }
}

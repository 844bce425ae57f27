package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import io.netty.util.concurrent.GenericFutureListener;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: the spread players command (LloydRelaxation) moves a player on his own screen too: his client is sent where he was put. */
public class SpreadPlayersTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<PlayerMovePacket> moves = new ArrayList<PlayerMovePacket>();

    @Test
    public void theSpreadPlayerIsSentWhereHeWasPut() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        new PlayNetHandler(playing.server, new ConnectionHandler(false) {
            @Override
            public void sendPacket(Packet packet, GenericFutureListener... listeners) {
                if (packet instanceof PlayerMovePacket) {
                    SpreadPlayersTest.this.moves.add((PlayerMovePacket) packet);
                }
            }
        }, playing.player);
        playing.server.profileCache.players.add(playing.player);

        new LloydRelaxation().execute(playing.player, new String[] {"0", "0", "1", "10", "0", "Alex"});

        assertEquals(1, this.moves.size());
        assertEquals(playing.player.posX, this.moves.get(0).x, 0.0D);
        assertEquals(playing.player.posZ, this.moves.get(0).z, 0.0D);
    }
}

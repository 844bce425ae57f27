package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import io.netty.util.concurrent.GenericFutureListener;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: the server keeps a quiet client's connection alive (a dead player's client sends nothing
 * and was dropped by the read timeout, so its respawn button did nothing): within the client's
 * 20 seconds it is sent a keep-alive, which it answers.
 */
public class KeepAliveTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<Packet> sent = new ArrayList<Packet>();

    @Test
    public void aQuietClientIsSentAKeepAlive() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ConnectionHandler connection = new ConnectionHandler(false) {
            @Override
            public void sendPacket(Packet packet, GenericFutureListener... listeners) {
                KeepAliveTest.this.sent.add(packet);
            }
        };
        new PlayNetHandler(playing.server, connection, playing.player);

        for (int tick = 0; tick < 20 * 20; ++tick) {
            connection.packetListener.onChanged();
        }

        boolean keptAlive = false;
        for (Packet packet : this.sent) {
            keptAlive |= packet instanceof IntValueTag;
        }
        assertTrue(keptAlive);
    }
}

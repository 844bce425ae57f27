package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import io.netty.util.concurrent.GenericFutureListener;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a player that falls into the End's exit portal is sent the credits once, though its client's moves still come in while it stands in the portal. */
public class EndCreditsOnceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<Packet> sent = new ArrayList<Packet>();

    @Test
    public void theCreditsComeOnce() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ConnectionHandler connection = new ConnectionHandler(false) {
            @Override
            public void sendPacket(Packet packet, GenericFutureListener... listeners) {
                EndCreditsOnceTest.this.sent.add(packet);
            }
        };
        PlayNetHandler handler = new PlayNetHandler(playing.server, connection, playing.player);
        playing.player.dimension = 1;
        playing.player.setPosition(0.5D, 64.0D, 0.5D);
        playing.level.setBlock(0, 64, 0, Blocks.endPortal, 0, 3);

        for (int tick = 0; tick < 3; ++tick) {
            handler.handlePacket(new BooleanTag());
        }

        int credits = 0;
        for (Packet packet : this.sent) {
            credits += packet instanceof TypedWeightedItem && ((TypedWeightedItem) packet).kind == 4 ? 1 : 0;
        }
        assertEquals(1, credits);
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import io.netty.util.concurrent.GenericFutureListener;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: the players are told the weather as it changes, not only when they join (their worlds take it from the server). */
public class WeatherSentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<Packet> sent = new ArrayList<Packet>();

    @Test
    public void rainThatBeginsReachesThePlayers() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        new PlayNetHandler(playing.server, new ConnectionHandler(false) {
            @Override
            public void sendPacket(Packet packet, GenericFutureListener... listeners) {
                WeatherSentTest.this.sent.add(packet);
            }
        }, playing.player);
        playing.server.profileCache.players.add(playing.player);

        playing.level.worldInfo.setPaused(true); // it rains
        playing.level.tickWeather();

        assertEquals(1, this.sent.size());
        assertEquals(7, ((TypedWeightedItem) this.sent.get(0)).kind);
        assertEquals(0.01F, ((TypedWeightedItem) this.sent.get(0)).weight, 0.0001F);
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.util.concurrent.GenericFutureListener;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a bolt that strikes near a player is sent to him (id 44) and joins his world's weather effects. */
public class LightningSeenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<Packet> sent = new ArrayList<Packet>();

    @Test
    public void aBoltThatStrikesNearAPlayerReachesHisWorld() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        new PlayNetHandler(playing.server, new ConnectionHandler(false) {
            @Override
            public void sendPacket(Packet packet, GenericFutureListener... listeners) {
                LightningSeenTest.this.sent.add(packet);
            }
        }, playing.player);
        playing.server.profileCache.players.add(playing.player);
        playing.player.setPosition(8.5D, 64.0D, 8.5D);

        playing.level.addWeatherEffect(new TimedSpawnEntity(playing.level, 20.5D, 64.0D, -3.0D));

        assertEquals(1, this.sent.size());
        ByteBuf wire = Unpooled.buffer();
        this.sent.get(0).writePacket(new PacketBuffer(wire));
        Packet packet = (Packet) ((Class) ConnectionState2.PLAY.getPackets(true).get(44)).newInstance();
        packet.readPacket(new PacketBuffer(wire));
        JoinedClient client = new JoinedClient();
        PacketHandler2 handler = new PacketHandler2(client, null, null);
        client.join(handler);
        packet.handlePacket(handler);
        TimedSpawnEntity bolt = (TimedSpawnEntity) client.world.weatherEffects.get(0);
        assertEquals(20.5D, bolt.posX, 0.0D);
        assertEquals(-3.0D, bolt.posZ, 0.0D);
    }
}

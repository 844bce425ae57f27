package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: the abilities a client sends when it starts flying (id 19 to the server) make the server
 * keep the player flying, only where the player may fly.
 */
public class FlightTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The packet the client sends with the flying flag, as the server decodes it from the wire. */
    private static Packet sentByClient(boolean flying) throws Exception {
        PlayerAbilities abilities = new PlayerAbilities();
        abilities.flying = flying;
        ByteBuf wire = Unpooled.buffer();
        new FlagsPacket(abilities).writePacket(new PacketBuffer(wire));
        Packet packet = (Packet) ((Class) ConnectionState2.PLAY.getPackets(false).get(19)).newInstance();
        packet.readPacket(new PacketBuffer(wire));
        return packet;
    }

    @Test
    public void theServerKeepsFlyingOnlyWhereThePlayerMayFly() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ServerPlayer player = playing.player;

        sentByClient(true).handlePacket(playing.handler);
        assertFalse(player.abilities.flying);

        player.abilities.allowFlying = true;
        sentByClient(true).handlePacket(playing.handler);
        assertTrue(player.abilities.flying);
        sentByClient(false).handlePacket(playing.handler);
        assertFalse(player.abilities.flying);
    }
}

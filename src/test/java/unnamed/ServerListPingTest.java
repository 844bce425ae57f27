package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;

/** The server list's ping: its handshake crosses a socket, and its handler takes the move to the status state. */
public class ServerListPingTest {

    @Test
    public void pingHandlerTakesTheMoveToStatus() {
        ConnectionHandler connection = new ConnectionHandler(true);
        new EmbeddedChannel(connection);
        connection.setNetHandler(new LoginHandler(new ChannelConnector(), new ConfigEntry("server", "localhost"), connection));
        connection.sendPacket(new ClassReferenceTag(5, "localhost", 25565, ConnectionState2.STATUS));
        connection.sendPacket(new NoOpPacket());
        connection.processReceivedPackets();
        assertTrue(connection.isChannelOpen());
    }

    /** A connection is handed to the pinger open, so its first tick does not drop it as closed. */
    @Test
    public void connectionIsOpenWhenHandedOn() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            ConnectionHandler connection = ConnectionHandler.connectTcp(InetAddress.getLoopbackAddress(), server.getLocalPort());
            assertTrue(connection.isChannelOpen());
            connection.disableAutoRead();
        }
    }

    /** Socket reads come in direct buffers, which have no backing array. */
    @Test
    public void serverDecodesTheHandshakeFromASocketBuffer() {
        EmbeddedChannel server = new EmbeddedChannel(new PacketDecoder(ConnectionHandler.serializer));
        server.attr(ConnectionHandler.encoderKey).set(ConnectionState2.HANDSHAKING.getPackets(false));
        ByteBuf frame = Unpooled.directBuffer();
        PacketBuffer out = new PacketBuffer(frame);
        out.writeVarInt(0);
        new ClassReferenceTag(5, "localhost", 25565, ConnectionState2.STATUS).writePacket(out);
        server.writeInbound(frame);
        ClassReferenceTag handshake = (ClassReferenceTag) server.readInbound();
        assertSame(ConnectionState2.STATUS, handshake.payload);
    }
}

package unnamed;

import static org.junit.Assert.assertTrue;

import io.netty.channel.embedded.EmbeddedChannel;

import org.junit.Test;

/** The server list's ping: its handler takes the connection's move to the status state that the query makes. */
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
}

package unnamed;

import static org.junit.Assert.assertFalse;

import java.util.Collections;

import org.junit.Test;

/**
 * Job: an all-air chunk the server sends in the bulk packet (the End's void) is made on the
 * client; it was taken as an unload, and the player waiting for his chunk hung in the air.
 */
public class VoidChunkTest {

    @Test
    public void anAirChunkInTheBulkPacketIsMade() {
        JoinedClient client = new JoinedClient();
        PacketHandler2 handler = new PacketHandler2(client, null, null);
        client.join(handler);

        new DeflatedChunks(Collections.singletonList(new Chunk(client.world, 7, 0))).handlePacket(handler);

        assertFalse(client.world.getChunk(7, 0).isEmpty());
    }
}

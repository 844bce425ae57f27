package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import io.netty.buffer.Unpooled;

import org.junit.Test;

/**
 * Job: a LAN guest's client world has the host's world type (a flat world's), read from the join
 * packet and from the respawn packet that changes its dimension, each written and read back over
 * the wire as the connection's decoder reads it.
 */
public class GuestWorldTypeTest {

    @Test
    public void theGuestsWorldHasTheHostsWorldType() {
        JoinedClient client = new JoinedClient();
        PacketHandler2 handler = new PacketHandler2(client, null, null);
        PacketBuffer wire = new PacketBuffer(Unpooled.buffer());
        new EntityTileData(1, FacingDirection.SURVIVAL, false, 0, Difficulty.EASY, 8, TextFormat.formatOne).writePacket(wire);
        EntityTileData joined = new EntityTileData();
        joined.readPacket(wire);
        joined.handlePacket(handler);
        assertSame(TextFormat.formatOne, client.world.worldInfo.getWorldType());

        new RespawnPacket(-1, Difficulty.EASY, TextFormat.formatOne, FacingDirection.SURVIVAL).writePacket(wire);
        RespawnPacket respawned = new RespawnPacket();
        respawned.readPacket(wire);
        respawned.handlePacket(handler);
        assertEquals(-1, client.player.dimension);
        assertSame(TextFormat.formatOne, client.world.worldInfo.getWorldType());
    }
}

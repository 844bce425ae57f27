package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import org.junit.Test;

/**
 * Job: an all-air chunk the server sends in the bulk packet (the End's void) is made on the
 * client; it was taken as an unload, and the player waiting for his chunk hung in the air.
 * A column sent again (to a joiner, after a respawn) replaces the held one: its mobs stay within reach,
 * also when it was dropped in between, and its players stand in the player list once.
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

    @Test
    public void aColumnSentAgainKeepsItsMobsWithinReach() throws Exception {
        JoinedClient client = new JoinedClient();
        PacketHandler2 handler = joined(client);
        DeflatedChunks column = new DeflatedChunks(Collections.singletonList(new Chunk(client.world, 7, 0)));
        MobSpawnPacket spawn = pigSpawn();

        column.handlePacket(handler); // a joiner's first columns come twice, its mobs in between
        spawn.handlePacket(handler);
        column.handlePacket(handler);
        assertTrue(withinReachAfterATick(client));
        new IntArrayTag(new int[] {7}).handlePacket(handler); // a respawn: all sent again in one tick
        column.handlePacket(handler);
        spawn.handlePacket(handler);
        assertTrue(withinReachAfterATick(client));
    }

    @Test
    public void aColumnDroppedAndSentAgainKeepsItsMobsWithinReach() throws Exception {
        JoinedClient client = new JoinedClient();
        PacketHandler2 handler = joined(client);
        DeflatedChunks column = new DeflatedChunks(Collections.singletonList(new Chunk(client.world, 7, 0)));
        MobSpawnPacket spawn = pigSpawn();

        column.handlePacket(handler);
        spawn.handlePacket(handler);
        new CompressedChunk(new Chunk(client.world, 7, 0), true, 0).handlePacket(handler); // the player walked off
        withinReachAfterATick(client);
        column.handlePacket(handler); // and came back
        assertTrue(withinReachAfterATick(client));
    }

    @Test
    public void aPlayerInAColumnSentAgainIsListedOnce() throws Exception {
        JoinedClient client = new JoinedClient();
        PacketHandler2 handler = joined(client);
        DeflatedChunks column = new DeflatedChunks(Collections.singletonList(new Chunk(client.world, 7, 0)));
        PlayerInfo spawn = new PlayerInfo();
        spawn.version = 7;
        spawn.profile = new GameProfile(UUID.randomUUID(), "Alice");
        spawn.posX = 120 * 32;
        spawn.posY = 64 * 32;
        spawn.posZ = 8 * 32;

        column.handlePacket(handler); // a joiner's first columns come twice, the players in between
        spawn.handlePacket(handler);
        column.handlePacket(handler);
        withinReachAfterATick(client);
        assertEquals(1, Collections.frequency(client.world.entities, client.world.getEntityById(7)));
    }

    private static PacketHandler2 joined(JoinedClient client) {
        client.settings = new GameOptions(); // the world's profiler reads the client's options
        PacketHandler2 handler = new PacketHandler2(client, null, null);
        client.join(handler);
        return handler;
    }

    /** A pig, entity 7, at 120, 64, 8: in column 7, 0. */
    private static MobSpawnPacket pigSpawn() {
        MobSpawnPacket spawn = new MobSpawnPacket();
        spawn.entityId = 7;
        spawn.type = 90;
        spawn.posX = 120 * 32;
        spawn.posY = 64 * 32;
        spawn.posZ = 8 * 32;
        return spawn;
    }

    private static boolean withinReachAfterATick(GameClient client) throws Exception {
        BareOverlay.install(); // the world's light check reads the overlay's block filter
        client.world.tickEntities();
        client.world.updateEntities();
        BareOverlay.remove();
        Entity pig = client.world.getEntityById(7);
        return client.world.getEntitiesWithinBox(null, pig.boundingBox).contains(pig);
    }
}

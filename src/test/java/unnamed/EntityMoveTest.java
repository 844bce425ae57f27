package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Job: a mob seen by the client goes where the server moves it: each move packet's steps add to
 * where the server last had it, however far the client has eased it meanwhile.
 */
public class EntityMoveTest {

    @Test
    public void movesAddUpFromTheServersPlace() {
        JoinedClient client = new JoinedClient();
        PacketHandler2 handler = new PacketHandler2(client, null, null);
        client.join(handler);
        MobSpawnPacket spawn = new MobSpawnPacket();
        spawn.entityId = 7;
        spawn.type = 50;
        spawn.posX = 10 * 32;
        spawn.posY = 64 * 32;
        spawn.posZ = 20 * 32;
        spawn.handlePacket(handler);

        new ThreeByteTag(7, (byte)16, (byte)0, (byte)-16).handlePacket(handler);
        new ThreeByteTag(7, (byte)16, (byte)0, (byte)-16).handlePacket(handler);

        LivingEntity mob = (LivingEntity)client.world.getEntityById(7);
        assertEquals(11.0D, mob.newPosX, 0.0D);
        assertEquals(64.0D, mob.newPosY, 0.0D);
        assertEquals(19.0D, mob.newPosZ, 0.0D);
    }
}

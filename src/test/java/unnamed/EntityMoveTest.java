package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

/**
 * Job: a mob seen by the client goes where the server moves it: each move packet's steps add to
 * where the server last had it, however far the client has eased it meanwhile.
 */
public class EntityMoveTest {

    @Test
    public void movesAddUpFromTheServersPlace() {
        GameClient client = new GameClient(320, 240, false, new File("."), new File("."), new File("."), null,
                new AuthSession("Player", "00000000-0000-0000-0000-000000000001", "-", "-"), "test", true) {
            @Override
            public void loadWorld(ServerWorld world) {
                this.world = world;
            }

            @Override
            public void setActiveScreen(GuiScreenHandler screen) {
            }
        };
        PacketHandler2 handler = new PacketHandler2(client, null, null);
        new EntityTileData(1, FacingDirection.SURVIVAL, false, 0, Difficulty.EASY, 8, TextFormat.formatZero).handlePacket(handler);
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

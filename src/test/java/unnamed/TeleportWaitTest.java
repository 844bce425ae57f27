package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Job: a player the server puts where the client has no chunk yet (a far teleport) stays there
 * until the chunk comes; it fell through the missing ground, and the chunk came in around it.
 */
public class TeleportWaitTest {

    @Test
    public void aPlayerWaitsForTheChunkItWasPutIn() throws Exception {
        JoinedClient client = new JoinedClient();
        client.settings = new GameOptions(); // the profiler reads the client's options
        client.currentScreen = new ChatInputScreen(); // the chat line the command was typed on
        BareOverlay.install(); // a tick of the player asks the overlay's movement module and event bus
        PacketHandler2 handler = new PacketHandler2(client, null, null) {
            @Override
            public void sendPacket(Packet packet) {
            }
        };
        client.join(handler);
        new PlayerMovePacket(100.5D, 77.62D, -49.5D, 0.0F, 0.0F, false).handlePacket(handler);

        for (int tick = 0; tick < 20; ++tick) {
            client.world.updateEntity(client.player);
        }
        BareOverlay.remove();

        assertEquals(77.62D, client.player.posY, 0.0D);
    }
}

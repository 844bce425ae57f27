package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Job: the game-state kinds the server sends open the client's screen for them (PacketHandler2):
 * 4, as the player leaves the end (ServerPlayer), the end credits; 5 with 0, as the demo world
 * (DemoWorld) starts, the demo help screen.
 */
public class GameStateScreenTest {
    @Test
    public void creditsAndDemoHelpOpen() {
        JoinedClient client = new JoinedClient();
        PacketHandler2 handler = new PacketHandler2(client, null, null);
        client.join(handler);

        new TypedWeightedItem(4, 0.0F).handlePacket(handler);
        assertTrue(client.opened instanceof ChangelogScreen2);
        new TypedWeightedItem(5, 0.0F).handlePacket(handler);
        assertTrue(client.opened instanceof InfoScreen2);
    }
}

package unnamed;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/**
 * Job: the game-state kinds the server sends open the client's screen for them (PacketHandler2):
 * 4, as the player leaves the end (ServerPlayer), the end credits; 5 with 0, as the demo world
 * (DemoWorld) starts, the demo help screen.
 */
public class GameStateScreenTest {
    private GuiScreenHandler opened;

    @Test
    public void creditsAndDemoHelpOpen() {
        GameClient client = new GameClient(320, 240, false, new File("."), new File("."), new File("."), null,
                new AuthSession("Player", "00000000-0000-0000-0000-000000000001", "-", "-"), "test", true) {
            @Override
            public void loadWorld(ServerWorld world) {
                this.world = world;
            }

            @Override
            public void setActiveScreen(GuiScreenHandler screen) {
                GameStateScreenTest.this.opened = screen;
            }
        };
        PacketHandler2 handler = new PacketHandler2(client, null, null);
        new EntityTileData(1, FacingDirection.SURVIVAL, false, 0, Difficulty.EASY, 8, TextFormat.formatZero).handlePacket(handler);

        new TypedWeightedItem(4, 0.0F).handlePacket(handler);
        assertTrue(this.opened instanceof ChangelogScreen2);
        new TypedWeightedItem(5, 0.0F).handlePacket(handler);
        assertTrue(this.opened instanceof InfoScreen2);
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Job: the death screen's respawn button asks the server to respawn the player and leaves the
 * death screen open while the player is still the dead one (closed at once, the game opened it
 * again for the dead player, and the death screen came back after respawn).
 */
public class DeathScreenRespawnTest {
    private GuiScreenHandler opened;
    private final List<Packet> sent = new ArrayList<Packet>();

    @Test
    public void respawnKeepsTheDeathScreenWhileThePlayerIsDead() {
        GameClient client = new GameClient(320, 240, false, new File("."), new File("."), new File("."), null,
                new AuthSession("Player", "00000000-0000-0000-0000-000000000001", "-", "-"), "test", true) {
            @Override
            public void loadWorld(ServerWorld world) {
                this.world = this.healthBarSetting = world;
            }

            @Override
            public void setActiveScreen(GuiScreenHandler screen) {
                DeathScreenRespawnTest.this.opened = screen;
            }
        };
        PacketHandler2 handler = new PacketHandler2(client, null, null) {
            @Override
            public void sendPacket(Packet packet) {
                DeathScreenRespawnTest.this.sent.add(packet);
            }
        };
        new EntityTileData(1, FacingDirection.SURVIVAL, false, 0, Difficulty.EASY, 8, TextFormat.formatZero).handlePacket(handler);
        client.player.setHealth(0.0F);
        DeathScreen screen = new DeathScreen();
        screen.game = client;
        screen.initWidgets();
        client.setActiveScreen(screen);

        screen.onWidgetAdded(screen.widgets.get(0));

        assertEquals(EnumTable.RESPAWN, ((IndexedValueTag)this.sent.get(this.sent.size() - 1)).status);
        assertSame(screen, this.opened);
    }
}

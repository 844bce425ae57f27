package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Job: the death screen's respawn button asks the server to respawn the player and leaves the
 * death screen open while the player is still the dead one (closed at once, the game opened it
 * again for the dead player, and the death screen came back after respawn).
 */
public class DeathScreenRespawnTest {
    private final List<Packet> sent = new ArrayList<Packet>();

    @Test
    public void respawnKeepsTheDeathScreenWhileThePlayerIsDead() {
        JoinedClient client = new JoinedClient();
        PacketHandler2 handler = new PacketHandler2(client, null, null) {
            @Override
            public void sendPacket(Packet packet) {
                DeathScreenRespawnTest.this.sent.add(packet);
            }
        };
        client.join(handler);
        client.player.setHealth(0.0F);
        DeathScreen screen = new DeathScreen();
        screen.game = client;
        screen.initWidgets();
        client.setActiveScreen(screen);

        screen.onWidgetAdded(screen.widgets.get(0));

        assertEquals(EnumTable.RESPAWN, ((IndexedValueTag)this.sent.get(this.sent.size() - 1)).status);
        assertSame(screen, client.opened);
    }

    /** Job: a death screen set up again (the window resized) after its first 20 ticks still lets the player respawn. */
    @Test
    public void theRespawnButtonComesBackAfterTheScreenIsSetUpAgain() {
        JoinedClient client = new JoinedClient();
        client.join(new PacketHandler2(client, null, null));
        DeathScreen screen = new DeathScreen();
        screen.game = client;
        screen.initWidgets();
        for (int i = 0; i < 30; i++) {
            screen.onTick();
        }
        screen.initWidgets();
        for (int i = 0; i < 20; i++) {
            screen.onTick();
        }
        assertTrue(screen.widgets.get(0).enabled);
    }
}

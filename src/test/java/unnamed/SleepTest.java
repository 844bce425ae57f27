package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: a night slept through passes. A player lying in bed is asleep enough for the night to pass
 * within 100 ticks (the sleep timer never counted up, so the night never passed), and the bed packet
 * puts the sleeping player itself in bed on the client (it named an entity by the player's x, so
 * no bed screen opened). The bed screen's action (3, ChatScreen4) gets the player up (the server
 * read 3 as sprinting).
 */
public class SleepTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aSleepingPlayerLetsTheNightPass() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        playing.level.entities.add(playing.player);
        playing.player.sleeping = true;
        playing.level.updateAllPlayersSleepingFlag();
        for (int tick = 0; tick < 100; ++tick) {
            playing.player.onUpdateEntity();
        }
        assertTrue(playing.level.areAllPlayersAsleep());
    }

    @Test
    public void theBedPacketPutsThePlayerInBed() {
        JoinedClient client = new JoinedClient();
        PacketHandler2 handler = new PacketHandler2(client, null, null);
        client.join(handler);
        client.player.setPosition(10.5D, 64.0D, 20.5D);

        new PositionTag(client.player, 10, 64, 20).handlePacket(handler);

        assertTrue(client.player.isPlayerSleeping());
    }

    @Test
    public void theBedScreensActionGetsThePlayerUp() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        playing.player.sleeping = true;

        new ContainerSlot(playing.player, 3).handlePacket(playing.handler);

        assertFalse(playing.player.isPlayerSleeping());
        assertFalse(playing.player.isSprinting());
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a falling block is sent to the players that watch its chunk, and the client sees it as that block. */
public class FallingBlockSeenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theClientSeesTheBlockThatFalls() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        JoinedClient client = playing.joinOwnClient();

        BouncingBlob falling = new BouncingBlob(playing.level, 4.5D, 70.5D, 4.5D, Blocks.sand, 1);
        falling.entityId = 40; // not the joined client player's id
        new WorldEventHandler(playing.server, playing.level).dispatchPacket(falling);
        BareOverlay.install(); // a move's collision check on the client posts to the overlay's event bus
        playing.level.entityTracker.updateTrackedEntities();
        BareOverlay.remove();

        BouncingBlob seen = (BouncingBlob)client.world.getEntityById(falling.entityId);
        assertSame(Blocks.sand, seen.block);
        assertEquals(1, seen.bounceData);
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: a hanging entity is sent to the players that watch its chunk, and the client hangs it
 * where and facing as the server has it, with what it holds.
 */
public class HangingSeenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theClientHangsTheFrameAsTheServerDoes() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ServerPlayer alex = playing.player;
        JoinedClient client = playing.joinOwnClient();

        ControlledEntity frame = new ControlledEntity(playing.level, 4, 64, 4, 1);
        frame.entityId = 40; // not the joined client player's id
        new WorldEventHandler(playing.server, playing.level).dispatchPacket(frame);
        BareOverlay.install(); // a place packet's collision check on the client posts to the overlay's event bus
        playing.level.entityTracker.updateTrackedEntities();
        alex.inventory.slots[alex.inventory.currentSlot] = new ItemStack2(SymbolRegistry.diamondSword);
        frame.interact(alex);
        playing.level.entityTracker.updateTrackedEntities();
        BareOverlay.remove();
        ControlledEntity seen = (ControlledEntity)client.world.getEntityById(frame.entityId);
        assertEquals(frame.boundingBox.minX, seen.boundingBox.minX, 0.0D);
        assertEquals(frame.boundingBox.minY, seen.boundingBox.minY, 0.0D);
        assertEquals(frame.boundingBox.maxZ, seen.boundingBox.maxZ, 0.0D);
        assertSame(SymbolRegistry.diamondSword, seen.getRiderTracker().item);
    }
}

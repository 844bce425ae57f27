package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import io.netty.util.concurrent.GenericFutureListener;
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

    /** The client's handler, given each packet as it is sent once the frame is made. */
    private PacketHandler2 handler;

    @Test
    public void theClientHangsTheFrameAsTheServerDoes() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ServerPlayer alex = playing.player;
        new PlayNetHandler(playing.server, new ConnectionHandler(false) {
            @Override
            public void sendPacket(Packet packet, GenericFutureListener... listeners) {
                if (HangingSeenTest.this.handler != null) {
                    packet.handlePacket(HangingSeenTest.this.handler);
                }
            }
        }, alex);
        alex.setPosition(8.5D, 64.0D, 8.5D);
        playing.level.entities.add(alex); // as World.addEntity does for a player
        playing.level.playerManager.getChunk(0, 0, true).addPlayer(alex);
        Chunk chunk = playing.level.getChunk(0, 0);
        chunk.terrainPopulated = chunk.lightPopulated = true;
        chunk.tick(false);
        alex.onUpdate(); // his chunk is sent
        JoinedClient client = new JoinedClient();
        this.handler = new PacketHandler2(client, null, null);
        client.join(this.handler);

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

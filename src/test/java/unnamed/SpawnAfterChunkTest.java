package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import io.netty.util.concurrent.GenericFutureListener;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: a joining player is sent another player once he watches her chunk and was sent it; sent
 * before, she went into the client's empty placeholder chunk.
 */
public class SpawnAfterChunkTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<Packet> sent = new ArrayList<Packet>();

    @Test
    public void theHostIsSentAfterHerChunk() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        WorldEventHandler events = new WorldEventHandler(playing.server, playing.level);
        playing.player.setPosition(8.5D, 64.0D, 8.5D);
        events.dispatchPacket(playing.player);
        ServerPlayer bob = playing.join("Bob", this.folder.newFolder());
        new PlayNetHandler(playing.server, new ConnectionHandler(false) {
            @Override
            public void sendPacket(Packet packet, GenericFutureListener... listeners) {
                SpawnAfterChunkTest.this.sent.add(packet);
            }
        }, bob);
        bob.setPosition(0.5D, 64.0D, 0.5D);

        events.dispatchPacket(bob); // joining, as PlayerList2.addPlayerInternal: spawned, then his chunks
        playing.level.playerManager.getChunk(0, 0, true).addPlayer(bob);
        assertFalse("no spawn before her chunk", this.sentSpawnOf(playing.player));

        // Her chunk finished (its light is left out: the server's light reads the overlay's block filter).
        Chunk chunk = playing.level.getChunk(0, 0);
        chunk.terrainPopulated = chunk.lightPopulated = true;
        chunk.tick(false);
        bob.onUpdate(); // his waiting chunk is sent
        assertTrue("her spawn once her chunk was sent", this.sentSpawnOf(playing.player));
    }

    private boolean sentSpawnOf(Entity entity) {
        for (Packet packet : this.sent) {
            if (packet instanceof PlayerInfo && ((PlayerInfo) packet).version == entity.entityId) {
                return true;
            }
        }
        return false;
    }
}

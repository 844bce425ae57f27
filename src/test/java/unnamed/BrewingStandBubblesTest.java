package unnamed;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Job: blocks near the player show their display particles: brewing stands filling a chunk from
 * height 48 up give off bubbles (the visited chunk's z was taken as the height, so nothing above 47
 * was ever reached this close to z 0).
 */
public class BrewingStandBubblesTest {
    @Test
    public void brewingStandsNearThePlayerBubble() throws Exception {
        Bootstrap3.bootstrap();
        JoinedClient client = new JoinedClient();
        client.settings = new GameOptions(); // render distance 2
        client.join(new PacketHandler2(client, null, null));
        client.world.setChunkForced(0, 0, true);
        for (int x = 0; x < 16; ++x) for (int z = 0; z < 16; ++z) for (int y = 48; y < 256; ++y) {
            client.world.getChunk(0, 0).setBlockAndMetadata(x, y, z, Block.getById(117), 0);
        }
        final List<Double> heights = new ArrayList<Double>();
        client.world.addEventListener((WorldListener) Proxy.newProxyInstance(WorldListener.class.getClassLoader(), new Class<?>[] {WorldListener.class}, (proxy, method, args) -> {
            if (method.getName().equals("onSoundEvent") && (Double) args[2] >= 48.0D) {
                heights.add((Double) args[2]);
            }
            return null;
        }));
        client.player.setPosition(8.5D, 64.0D, 8.5D);

        BareOverlay.install(); // the world's light check reads the overlay's block filter
        for (int tick = 0; tick < 30; ++tick) { // 25 chunks, 10 a tick: chunk (0, 0) is visited about 10 times
            client.world.tickChunks();
        }
        BareOverlay.remove();

        assertTrue(!heights.isEmpty());
    }
}

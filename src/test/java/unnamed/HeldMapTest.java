package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import io.netty.util.concurrent.GenericFutureListener;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a filled map in hand draws the land around its holder in its blocks' map colours, and its updates (the land and his marker) reach his client. */
public class HeldMapTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theLandOfAHeldMapReachesTheClient() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        JoinedClient client = new JoinedClient();
        client.settings = new GameOptions(); // the server's profiler reads the client's options
        final PacketHandler2 clientHandler = new PacketHandler2(client, null, null);
        client.join(clientHandler);
        new PlayNetHandler(playing.server, new ConnectionHandler(false) {
            @Override
            public void sendPacket(Packet packet, GenericFutureListener... listeners) {
                packet.handlePacket(clientHandler);
            }
        }, playing.player);
        playing.level.getChunk(-4, 0); // blocks -64..-49: the map's (centred on 0, 0) columns 0..15
        playing.player.setPosition(-60.5D, 64.0D, 8.5D);
        ItemStack2 map = new ItemStack2(SymbolRegistry.filledMap, 1, 0);
        playing.player.inventory.slots[playing.player.inventory.currentSlot] = map;
        for (int tick = 0; tick < 3; tick++) {
            playing.player.onUpdateEntity(); // the scale, the markers, then column 0
        }

        MapState server = SymbolRegistry.filledMap.getOrCreateMapDataFor(map, playing.level);
        int height = playing.level.getHeightValue(-64, 6) - 1;
        PaletteColor top = playing.level.getBlockState(-64, height, 6).getMapColorFor(playing.level.getBlockMetadata(-64, height, 6));
        assertEquals(top.index, (server.colors[70 * 128] & 0xFF) >> 2);
        MapState seen = SymbolRegistry.filledMap.getOrCreateMapDataFor(map, client.world);
        assertNotNull(seen);
        assertEquals(server.colors[70 * 128], seen.colors[70 * 128]);
        assertEquals(1, seen.patches.size());
    }
}

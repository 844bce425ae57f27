package unnamed;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** A map's first update to a player is the header that carries the map's scale. */
public class ChunkSyncEncoderTest {

    @Test
    public void firstUpdateIsTheScaleHeader() {
        MapState map = new MapState("map_0");
        map.scale = 3;
        ChunkSyncEncoder encoder = new ChunkSyncEncoder(map, null);
        assertArrayEquals(new byte[]{2, 3}, encoder.encodeUpdate(null));
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job: repeaters and comparators are drawn lit by the world's light around them (BlockRenderer), not by their output signal, and a comparator's side needs no tile beside it. */
public class DiodeBrightnessTest {

    /** One empty chunk, everywhere. */
    private static final class OneChunkWorld extends World {
        final Chunk chunk;

        OneChunkWorld() {
            super(new NullFileSource(), "", WorldProvider.createForDimension(0), new EntityRecord(0L, FacingDirection.SURVIVAL, true, false, TextFormat.aggressive), new Profiler());
            this.chunk = new Chunk(this, 0, 0);
        }

        @Override protected ChunkManager createChunkProvider() { return null; }
        @Override public Entity getEntityById(int id) { return null; }
        @Override public int getMaxLightLevel() { return 0; }
        @Override public Chunk getChunk(int chunkX, int chunkZ) { return this.chunk; }
    }

    @Test
    public void diodesAreLitByTheLightBesideThem() throws Exception {
        Bootstrap3.bootstrap();
        BareOverlay.install(); // a block's own light asks the overlay's block filter
        ChunkCache cache = new ChunkCache(new OneChunkWorld(), 0, 64, 0, 0, 64, 0, 1);
        for (int id : new int[] {93, 94, 149, 150}) {
            // A side is lit by the cell beside it, air without a tile, as the chunk builder asks.
            assertEquals("block " + id, cache.getCombinedLight(1, 64, 0, 0), Block.getById(id).getWeakPower(cache, 1, 64, 0));
        }
        BareOverlay.remove();
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job: a new player is placed on the top solid-or-liquid block (ServerPlayer), so on a sea, not on its floor. */
public class TopBlockTest {

    /** One chunk of sea, everywhere: stone up to y 40, water up to y 62. */
    private static final class SeaWorld extends World {
        final Chunk sea;

        SeaWorld() {
            super(new NullFileSource(), "", WorldProvider.createForDimension(0), new EntityRecord(0L, FacingDirection.SURVIVAL, true, false, TextFormat.aggressive), new Profiler());
            Block[] blocks = new Block[16 * 16 * 128];
            for (int i = 0; i < blocks.length; i++) {
                int y = i & 127;
                blocks[i] = y <= 40 ? Blocks.stone : y <= 62 ? Blocks.water : null;
            }
            this.sea = new Chunk(this, blocks, 0, 0);
        }

        @Override protected ChunkManager createChunkProvider() { return null; }
        @Override public Entity getEntityById(int id) { return null; }
        @Override public int getMaxLightLevel() { return 0; }
        @Override public Chunk getChunk(int chunkX, int chunkZ) { return this.sea; }
    }

    @Test
    public void theTopOfASeaIsItsWater() {
        Bootstrap3.bootstrap();
        assertEquals(63, new SeaWorld().getTopSolidOrLiquidBlock(3, 5));
    }
}

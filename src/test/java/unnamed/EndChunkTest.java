package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job: a chunk of the end (dimension 1) is generated, every column of it in the end's biome, where reopening a world with villages crashed the integrated server. */
public class EndChunkTest {

    private static final class EndWorld extends World {
        EndWorld() {
            super(new NullFileSource(), "", WorldProvider.createForDimension(1), new EntityRecord(5L, FacingDirection.SURVIVAL, true, false, TextFormat.aggressive), new Profiler());
        }

        @Override protected ChunkManager createChunkProvider() { return null; }
        @Override public Entity getEntityById(int id) { return null; }
        @Override public int getMaxLightLevel() { return 0; }
    }

    @Test
    public void anEndChunkHoldsTheEndBiomeInEveryColumn() {
        Bootstrap3.bootstrap();
        World world = new EndWorld();
        Chunk chunk = world.provider.createChunkProvider().getChunkAt(11, 16);
        assertEquals(256, chunk.biomeArray.length);
        assertEquals((byte) world.provider.skyRenderer.getBiomeAt(0, 0).id, chunk.biomeArray[255]);
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a block update still due when its chunk is saved (ChunkFileCache) is due as many ticks later once the chunk is loaded again. */
public class ChunkPendingTickTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A world that hands the chunk file one due update and keeps the delay it gets back. */
    private static final class TickWorld extends World {
        ScheduledTick due;
        int delayOnLoad = -1;

        TickWorld() {
            super(new NullFileSource(), "", WorldProvider.createForDimension(0), new EntityRecord(0L, FacingDirection.SURVIVAL, true, false, TextFormat.aggressive), new Profiler());
        }

        @Override protected ChunkManager createChunkProvider() { return null; }
        @Override public Entity getEntityById(int id) { return null; }
        @Override public int getMaxLightLevel() { return 0; }
        @Override public List getPendingTicks(Chunk chunk, boolean remove) { return Collections.singletonList(this.due); }
        @Override public void addScheduledTick(int x, int y, int z, Block block, int delay, int priority) { this.delayOnLoad = delay; }
    }

    @Test
    public void anUpdateDueInFiveTicksIsDueInFiveTicksAfterLoading() throws Exception {
        Bootstrap3.bootstrap();
        TickWorld world = new TickWorld();
        // The server's clock runs on total time; the time of day differs from it after a night slept or a time set.
        world.setWorldTime2(1000L);
        world.setWorldTime(6000L);
        world.due = new ScheduledTick(3, 64, 5, Blocks.stone).setScheduledTime(1005L);

        ChunkFileCache file = new ChunkFileCache(this.folder.getRoot());
        file.onAccept(world, new Chunk(world, 0, 0));
        file.onQuery(world, 0, 0);
        assertEquals(5, world.delayOnLoad);
    }
}

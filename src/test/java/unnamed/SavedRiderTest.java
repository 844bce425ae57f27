package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a pig riding a minecart, saved with its chunk (ChunkFileCache), still rides it once the chunk is loaded again. */
public class SavedRiderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static final class PlainWorld extends World {
        PlainWorld() {
            super(new NullFileSource(), "", WorldProvider.createForDimension(0), new EntityRecord(0L, FacingDirection.SURVIVAL, true, false, TextFormat.aggressive), new Profiler());
        }

        @Override protected ChunkManager createChunkProvider() { return null; }
        @Override public Entity getEntityById(int id) { return null; }
        @Override public int getMaxLightLevel() { return 0; }
        @Override public List getPendingTicks(Chunk chunk, boolean remove) { return Collections.emptyList(); }
    }

    @Test
    public void aSavedRiderRidesItsMountAfterLoading() throws Exception {
        Bootstrap3.bootstrap();
        PlainWorld world = new PlainWorld();
        Chunk chunk = new Chunk(world, 0, 0);
        Entity cart = new SelectableEntity(world, 4.5D, 70.0D, 4.5D);
        Entity pig = new PigEntity(world);
        pig.setPosition(4.5D, 70.0D, 4.5D);
        pig.mountEntity(cart);
        chunk.addEntity(cart);
        chunk.addEntity(pig);

        ChunkFileCache file = new ChunkFileCache(this.folder.getRoot());
        file.onAccept(world, chunk);
        Chunk loaded = file.onQuery(world, 0, 0);

        List entities = new ArrayList();
        for (List list : loaded.entityLists) {
            entities.addAll(list);
        }
        assertEquals(2, entities.size());
        Entity rider = (Entity)(entities.get(0) instanceof PigEntity ? entities.get(0) : entities.get(1));
        assertTrue(rider.ridingEntity instanceof SelectableEntity);
        assertSame(rider, rider.ridingEntity.riddenBy);
    }
}

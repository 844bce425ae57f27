package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Job: a double plant set on grass stays a double plant, and drops only itself and goes to air, not redstone wire, when the grass goes. */
public class DoublePlantTest {

    /** One chunk everywhere: grass up to y 63, air above. */
    private static final class FieldWorld extends World {
        final Chunk field;
        final List<Entity> added = new ArrayList<Entity>();

        FieldWorld() {
            super(new NullFileSource(), "", WorldProvider.createForDimension(0), new EntityRecord(0L, FacingDirection.SURVIVAL, true, false, TextFormat.aggressive), new Profiler());
            Block[] blocks = new Block[16 * 16 * 128];
            for (int i = 0; i < blocks.length; i++) {
                blocks[i] = (i & 127) <= 63 ? Blocks.grass : null;
            }
            this.field = new Chunk(this, blocks, 0, 0);
        }

        @Override protected ChunkManager createChunkProvider() { return null; }
        @Override public Entity getEntityById(int id) { return null; }
        @Override public int getMaxLightLevel() { return 0; }
        @Override public Chunk getChunk(int chunkX, int chunkZ) { return this.field; }
        @Override public boolean addEntity(Entity entity) { return this.added.add(entity); }
        @Override protected boolean chunkExists(int chunkX, int chunkZ) { return false; }
    }

    @Test
    public void aSunflowerStaysAndGoesToAir() {
        Bootstrap3.bootstrap();
        FieldWorld world = new FieldWorld();
        ((RedstoneWire) Blocks.doublePlant).setBlock(world, 3, 64, 5, 0, 2);
        assertSame(Blocks.doublePlant, world.getBlockState(3, 64, 5));
        assertSame(Blocks.doublePlant, world.getBlockState(3, 65, 5));
        world.setBlock(3, 63, 5, Blocks.air);
        assertSame(Blocks.air, world.getBlockState(3, 64, 5));
        assertSame(Blocks.air, world.getBlockState(3, 65, 5));
        assertEquals(1, world.added.size());
    }
}

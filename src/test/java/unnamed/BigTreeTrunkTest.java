package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.Test;

/** Job: the big jungle tree (TreeGenerator3) grown on grass in open air gets its trunk of logs. */
public class BigTreeTrunkTest {

    /** A world of air over a floor of grass at y 63, kept in a map. */
    private static final class FieldWorld extends World {
        final Map<Long, Block> blocks = new HashMap<Long, Block>();

        FieldWorld() {
            super(new NullFileSource(), "", WorldProvider.createForDimension(0), new EntityRecord(0L, FacingDirection.SURVIVAL, true, false, TextFormat.aggressive), new Profiler());
        }

        static long key(int x, int y, int z) { return ((long) x & 0xFFFFF) << 28 | ((long) z & 0xFFFFF) << 8 | y; }

        @Override protected ChunkManager createChunkProvider() { return null; }
        @Override public Entity getEntityById(int id) { return null; }
        @Override public int getMaxLightLevel() { return 0; }
        @Override public Block getBlockState(int x, int y, int z) {
            Block block = this.blocks.get(key(x, y, z));
            return block != null ? block : y == 63 ? Blocks.grass : Blocks.air;
        }
        @Override public int getBlockMetadata(int x, int y, int z) { return 0; }
        @Override public boolean setBlock(int x, int y, int z, Block block, int meta, int flags) {
            this.blocks.put(key(x, y, z), block);
            return true;
        }
    }

    @Test
    public void theTrunkStandsInAir() {
        Bootstrap3.bootstrap();
        FieldWorld world = new FieldWorld();
        assertTrue(new TreeGenerator3(false, 10, 20, 3, 3).generate(world, new Random(1L), 0, 64, 0));
        assertSame(Blocks.log, world.getBlockState(0, 64, 0));
        assertSame(Blocks.log, world.getBlockState(1, 65, 1));
    }

    @Test
    public void theSpruceTrunkRunsIntoItsCrown() {
        Bootstrap3.bootstrap();
        FieldWorld world = new FieldWorld();
        assertTrue(new TreeFeature2().generate(world, new Random(1L), 0, 64, 0));
        assertSame(Blocks.log, world.getBlockState(0, 69, 0));
    }
}

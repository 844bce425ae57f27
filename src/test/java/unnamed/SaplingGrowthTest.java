package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Random;

import org.junit.Test;

/** Job: a grown sapling's tree stands its bottom log, of the sapling's kind, where the sapling was. */
public class SaplingGrowthTest {

    @Test
    public void aBirchSaplingGrowsABirchBottomLog() {
        Bootstrap3.bootstrap();
        AirWorld world = new AirWorld();
        world.setBlock(0, 63, 0, Blocks.grass, 0, 4);
        world.setBlock(0, 64, 0, Blocks.sapling, 2 | 8, 4);
        ((Sapling) Blocks.sapling).spawn(world, new Random(1L), 0, 64, 0);
        assertSame(Blocks.log, world.getBlockState(0, 64, 0));
        assertEquals(2, world.getBlockMetadata(0, 64, 0));
    }
}

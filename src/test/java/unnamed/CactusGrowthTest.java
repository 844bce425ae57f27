package unnamed;

import static org.junit.Assert.assertSame;

import java.util.Random;

import org.junit.Test;

/** Job: a cactus on sand grows a second block on top of itself, and that block stays. */
public class CactusGrowthTest {
    @Test
    public void cactusGrowsASecondBlockThatStays() {
        Bootstrap3.bootstrap();
        AirWorld world = new AirWorld();
        world.setBlock(0, 63, 0, Blocks.sand, 0, 3);
        world.setBlock(0, 64, 0, Blocks.cactus, 15, 3);
        Blocks.cactus.updateTick(world, 0, 64, 0, new Random(1L));
        assertSame(Blocks.cactus, world.getBlockState(0, 65, 0));
    }
}

package unnamed;

import static org.junit.Assert.assertSame;

import java.util.Random;

import org.junit.Test;

/** Job: flowing water whose source is gone, lowering its level, tells the still water beside it, which flows again (and so recedes). */
public class WaterRecedesTest {

    @Test
    public void stillWaterBesideFlowingWaterThatLostItsSourceFlowsAgain() {
        Bootstrap3.bootstrap();
        AirWorld world = new AirWorld();
        for (int x = 0; x <= 2; x++) {
            world.setBlock(x, 63, 0, Blocks.stone, 0, 3);
        }
        world.setBlock(1, 64, 0, Blocks.flowingWater, 1, 3);
        world.setBlock(2, 64, 0, Blocks.water, 2, 3);
        Blocks.flowingWater.updateTick(world, 1, 64, 0, new Random(1L));
        assertSame(Blocks.flowingWater, world.getBlockState(2, 64, 0));
    }
}

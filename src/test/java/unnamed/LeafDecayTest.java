package unnamed;

import static org.junit.Assert.assertSame;

import java.util.Random;

import org.junit.Test;

/** Job: the server's block tick (updateTick) makes leaves marked for a check decay when no log holds them, and keeps them beside a log. */
public class LeafDecayTest {
    @Test
    public void leavesWithoutALogDecayAndLeavesBesideALogStay() {
        Bootstrap3.bootstrap();
        AirWorld world = new AirWorld();
        world.setBlock(0, 64, 0, Blocks.leaves, 8, 3);
        world.setBlock(10, 64, 0, Blocks.leaves, 8, 3);
        world.setBlock(11, 64, 0, Blocks.log, 0, 3);
        Blocks.leaves.updateTick(world, 0, 64, 0, new Random(1L));
        Blocks.leaves.updateTick(world, 10, 64, 0, new Random(1L));
        assertSame(Blocks.air, world.getBlockState(0, 64, 0));
        assertSame(Blocks.leaves, world.getBlockState(10, 64, 0));
    }
}

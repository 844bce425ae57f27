package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job: TNT beside a block of redstone is primed. */
public class PrimedByPowerTest {

    @Test
    public void tntBesideABlockOfRedstoneIsPrimed() {
        Bootstrap3.bootstrap();
        AirWorld world = new AirWorld();
        world.setBlock(0, 64, 0, Blocks.tnt, 0, 3);
        world.setBlock(1, 64, 0, Blocks.redstoneBlock, 0, 3);
        Blocks.tnt.onNeighborChanged(world, 0, 64, 0, Blocks.redstoneBlock);
        assertEquals(1, world.added.size());
        assertTrue(world.added.get(0) instanceof PrimedTnt);
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job: a block of redstone (152) powers the blocks beside it with 15. */
public class RedstoneBlockPowerTest {

    @Test
    public void aBlockOfRedstonePowersItsNeighbours() {
        Bootstrap3.bootstrap();
        AirWorld world = new AirWorld();
        world.setBlock(0, 64, 0, Blocks.redstoneBlock, 0, 2);
        assertEquals(15, world.getIndirectPowerLevelTo(0, 64, 0, 5));
        assertEquals(15, world.getStrongestIndirectPower(1, 64, 0));
    }
}

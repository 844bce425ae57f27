package unnamed;

import static org.junit.Assert.assertSame;

import org.junit.Test;

/** Job: a lever and redstone wire tell the blocks around them, so a lamp beside the lever's block, or at the end of two wires, lights. */
public class SwitchAndWireNeighboursTest {

    @Test
    public void aLeverBesideALampsBlockAndTwoWiresLightTheLamps() {
        Bootstrap3.bootstrap();
        AirWorld world = new AirWorld();
        world.setBlock(0, 64, 0, Blocks.stone, 0, 3);
        world.setBlock(1, 64, 0, Blocks.redstoneLamp, 0, 3);
        world.setBlock(-1, 64, 0, Blocks.lever, 4, 3);
        Blocks.lever.onBlockActivated(world, -1, 64, 0, null, 4, 0.5F, 0.5F, 0.5F);
        assertSame(Blocks.litRedstoneLamp, world.getBlockState(1, 64, 0));

        for (int x = 10; x <= 12; x++) {
            world.setBlock(x, 63, 0, Blocks.stone, 0, 3);
        }
        world.setBlock(9, 64, 0, Blocks.redstoneBlock, 0, 3);
        world.setBlock(10, 64, 0, Blocks.redstoneWire, 0, 3);
        world.setBlock(11, 64, 0, Blocks.redstoneWire, 0, 3);
        world.setBlock(12, 64, 0, Blocks.redstoneLamp, 0, 3);
        Blocks.redstoneWire.onNeighborChanged(world, 10, 64, 0, Blocks.redstoneBlock);
        assertSame(Blocks.litRedstoneLamp, world.getBlockState(12, 64, 0));
    }
}

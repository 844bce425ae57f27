package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job: a TNT cart on an activator rail powered by a block of redstone is lit. */
public class ActivatorRailTntTest {

    @Test
    public void aPoweredActivatorRailLightsATntCart() {
        Bootstrap3.bootstrap();
        AirWorld world = new AirWorld();
        world.setBlock(0, 63, 0, Blocks.stone, 0, 3);
        world.setBlock(0, 64, 0, Blocks.activatorRail, 1, 3);
        world.setBlock(-1, 64, 0, Blocks.redstoneBlock, 0, 3);
        Blocks.activatorRail.onNeighborChanged(world, 0, 64, 0, Blocks.redstoneBlock);
        new JoinedClient().settings = new GameOptions(); // the profiler reads the client's options
        MinecartTnt cart = new MinecartTnt(world, 0.5D, 64.5D, 0.5D);
        cart.onUpdate();
        assertTrue(cart.fuse > 0); // lit (-1 is unlit)
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job: a block of redstone powers a line of powered rails, and a cart coasts on plain rail. */
public class PoweredRailTest {

    private static AirWorld line(boolean powered) {
        Bootstrap3.bootstrap();
        AirWorld world = new AirWorld();
        Block rail = powered ? Blocks.poweredRail : Blocks.rail;
        for (int x = 0; x <= 10; x++) {
            world.setBlock(x, 63, 0, Blocks.stone, 0, 3);
            world.setBlock(x, 64, 0, rail, 1, 3);
        }
        return world;
    }

    @Test
    public void aBlockOfRedstonePowersNinePoweredRails() {
        AirWorld world = line(true);
        world.setBlock(-1, 64, 0, Blocks.redstoneBlock, 0, 3);
        for (int x = 0; x <= 10; x++) {
            Blocks.poweredRail.onNeighborChanged(world, x, 64, 0, Blocks.redstoneBlock);
        }
        assertEquals(9, world.getBlockMetadata(0, 64, 0));
        assertEquals(9, world.getBlockMetadata(8, 64, 0));
        assertEquals(1, world.getBlockMetadata(9, 64, 0));
    }

    @Test
    public void aCartCoastsOnPlainRail() {
        AirWorld world = line(false);
        new JoinedClient().settings = new GameOptions(); // the profiler reads the client's options
        EntityBoat cart = new SelectableEntity(world, 2.5D, 64.5D, 0.5D);
        cart.setVelocity(0.3D, 0.0D, 0.0D);
        cart.onUpdate();
        assertTrue(cart.motionX > 0.25D);
    }
}

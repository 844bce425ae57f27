package unnamed;

import static org.junit.Assert.assertSame;

import org.junit.Test;

/** Job: fire lit inside a whole obsidian frame fills the frame with portal blocks. */
public class PortalLightingTest {
    @Test
    public void fireInAnObsidianFrameBecomesAPortal() {
        Bootstrap3.bootstrap();
        AirWorld world = new AirWorld();
        // A frame along x, 4 wide and 5 tall, whose inside is 2 wide and 3 tall from (1, 65, 0).
        for (int x = 0; x <= 3; ++x) {
            world.setBlock(x, 64, 0, Blocks.obsidian, 0, 3);
            world.setBlock(x, 68, 0, Blocks.obsidian, 0, 3);
        }
        for (int y = 65; y <= 67; ++y) {
            world.setBlock(0, y, 0, Blocks.obsidian, 0, 3);
            world.setBlock(3, y, 0, Blocks.obsidian, 0, 3);
        }

        world.setBlock(1, 65, 0, Blocks.fire, 0, 3);
        Blocks.fire.onPlace(world, 1, 65, 0);

        for (int x = 1; x <= 2; ++x) {
            for (int y = 65; y <= 67; ++y) {
                assertSame(Blocks.portal, world.getBlockState(x, y, 0));
            }
        }
    }
}

package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job: cocoa beans used on a side of a jungle log grow there and stay, facing the log they hang on. */
public class CocoaTest {

    @Test
    public void cocoaPlacedOnEachSideOfAJungleLogHangsOnIt() {
        Bootstrap3.bootstrap();
        AirWorld world = new AirWorld();
        world.setBlock(0, 64, 0, Blocks.log, 3, 3);
        // The side of the log used, and where the pod goes (as DyeItem places it).
        int[][] sides = {{2, 0, -1}, {3, 0, 1}, {4, -1, 0}, {5, 1, 0}};
        for (int[] side : sides) {
            int meta = Blocks.cocoa.onBlockDestroyed(world, side[1], 64, side[2], side[0], 0.5F, 0);
            world.setBlock(side[1], 64, side[2], Blocks.cocoa, meta, 2);
            assertTrue(((CocoaBlock) Blocks.cocoa).canBeConnectedTo(world, side[1], 64, side[2]));
        }
    }
}

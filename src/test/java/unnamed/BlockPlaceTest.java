package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Job: a block can be placed into air (and water), not into another solid block, nor into a mob
 * or the player placing it.
 */
public class BlockPlaceTest {
    @Test
    public void stoneGoesIntoAirAndWaterButNotIntoStone() {
        Bootstrap3.bootstrap();
        AirWorld world = new AirWorld();
        world.setBlock(1, 64, 0, Blocks.stone, 0, 3);
        world.setBlock(2, 64, 0, Blocks.water, 0, 3);
        assertTrue(world.canPlaceBlockOnSide(Blocks.stone, 0, 64, 0, true, 1, null, null));
        assertFalse(world.canPlaceBlockOnSide(Blocks.stone, 1, 64, 0, true, 1, null, null));
        assertTrue(world.canPlaceBlockOnSide(Blocks.stone, 2, 64, 0, true, 1, null, null));
    }

    @Test
    public void noBlockGoesIntoAMobOrThePlayerPlacingIt() {
        Bootstrap3.bootstrap();
        AirWorld world = new AirWorld();
        Entity pig = new PigEntity(world);
        pig.setPosition(0.5D, 64.0D, 0.5D);
        world.standing.add(pig);
        assertFalse(world.canPlaceBlockOnSide(Blocks.stone, 0, 64, 0, false, 1, null, null));
        // ItemBlock names the placer (BlockItem.onUseOnBlock): standing there, it is in the way too.
        assertFalse(world.canPlaceBlockOnSide(Blocks.stone, 0, 64, 0, false, 1, pig, null));
        assertTrue(world.canPlaceBlockOnSide(Blocks.stone, 2, 64, 0, false, 1, pig, null));
    }
}

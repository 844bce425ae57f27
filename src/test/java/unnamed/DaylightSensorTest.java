package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job: a daylight sensor gives no power at midnight and full power at noon. */
public class DaylightSensorTest {

    @Test
    public void itsPowerFollowsTheSun() {
        Bootstrap3.bootstrap();
        AirWorld world = new AirWorld();
        world.setBlock(0, 64, 0, Blocks.daylightSensor, 0, 2);
        world.setWorldTime(18000L);
        world.calculateInitialSkylight();
        DaylightDetectorBlock.updateWirePower(world, 0, 64, 0);
        assertEquals(0, world.getBlockMetadata(0, 64, 0));
        world.setWorldTime(6000L);
        world.calculateInitialSkylight();
        DaylightDetectorBlock.updateWirePower(world, 0, 64, 0);
        assertEquals(15, world.getBlockMetadata(0, 64, 0));
    }
}

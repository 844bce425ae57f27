package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job: a zombie at a wooden door for 240 ticks breaks it (TimedEventTask). */
public class DoorBreakTest {

    @Test
    public void aZombieBreaksTheDoorAfter240Ticks() {
        Bootstrap3.bootstrap();
        AirWorld world = new AirWorld();
        world.difficulty = Difficulty.HARD;
        world.setBlock(0, 65, 0, Blocks.woodenDoor, 0, 4);
        TimedEventTask task = new TimedEventTask(new Zombie(world));
        task.x = 0;
        task.targetY = 65;
        task.y = 0;
        task.foundPoint = (DoorBlock) Blocks.woodenDoor;
        task.onUnfocus();
        for (int tick = 0; tick < 240; ++tick) {
            task.onRelease();
        }
        assertEquals(Blocks.air, world.getBlockState(0, 65, 0));
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job: two hooks facing each other with string between attach, and something in the string powers both hooks' blocks. */
public class TripwireHookTest {

    private static AirWorld hooksWithStringBetween() {
        Bootstrap3.bootstrap();
        AirWorld world = new AirWorld();
        for (int z = -1; z <= 4; z++) {
            world.setBlock(0, 63, z, Blocks.stone, 0, 3);
        }
        world.setBlock(0, 64, -1, Blocks.stone, 0, 3);
        world.setBlock(0, 64, 4, Blocks.stone, 0, 3);
        world.setBlock(0, 64, 0, Blocks.tripwireHook, 0, 3);
        world.setBlock(0, 64, 3, Blocks.tripwireHook, 2, 3);
        world.setBlock(0, 64, 1, Blocks.tripwire, 0, 3);
        world.setBlock(0, 64, 2, Blocks.tripwire, 0, 3);
        return world;
    }

    @Test
    public void aPigInTheStringPowersBothHooks() {
        AirWorld world = hooksWithStringBetween();
        Entity pig = new PigEntity(world);
        pig.setPosition(0.5D, 64.0D, 1.5D);
        world.standing.add(pig);
        Blocks.tripwire.onEntityCollided(world, 0, 64, 1, pig);
        assertEquals(15, world.getStrongestIndirectPower(0, 64, -2));
        assertEquals(15, world.getStrongestIndirectPower(0, 64, 5));
    }

    @Test
    public void cuttingTheStringFiresBothHooks() {
        AirWorld world = hooksWithStringBetween();
        world.setBlock(0, 64, 1, Blocks.air, 0, 3);
        Blocks.tripwire.onPlayerDestroy(world, 0, 64, 1, Blocks.tripwire, 0);
        assertEquals(15, world.getStrongestIndirectPower(0, 64, -2));
        assertEquals(15, world.getStrongestIndirectPower(0, 64, 5));
    }
}

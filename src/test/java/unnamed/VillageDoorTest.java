package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job: villagers' doors make a village: the network finds the wooden doors around a villager, not air. */
public class VillageDoorTest {

    @Test
    public void aDoorInAWallIsTheVillagesOneLink() {
        Bootstrap3.bootstrap();
        AirWorld world = new AirWorld();
        for (int x = -3; x < 0; ++x) {
            world.setBlock(x, 64, 0, Blocks.stone, 0, 4);
        }
        world.setBlock(0, 64, 0, Blocks.woodenDoor, 0, 4);
        world.setBlock(0, 65, 0, Blocks.woodenDoor, 8, 4);
        PathNetwork villages = new PathNetwork(world);
        villages.addPosition(0, 64, 0);
        villages.update();
        assertEquals(1, villages.walkers.size());
        PathLink door = (PathLink) ((TexturePacker) villages.walkers.get(0)).items.get(0);
        assertEquals(1, ((TexturePacker) villages.walkers.get(0)).items.size());
        assertEquals(0, door.x);
        assertEquals(64, door.y);
    }
}

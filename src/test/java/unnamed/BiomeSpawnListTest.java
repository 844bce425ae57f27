package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/**
 * Job: a biome hands each kind of creature its own spawn list (Biome.getSpawnableList), so the
 * animals of a new chunk come from the animal list and the monsters from the monster list.
 */
public class BiomeSpawnListTest {

    private static boolean holds(List list, Class type) {
        for (Object entry : list) {
            if (((TypedIndex) entry).type == type) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void eachKindGetsItsOwnList() {
        Bootstrap3.bootstrap();
        Biome plains = Biome.getById(1);
        assertTrue(holds(plains.getSpawnableList(ElementKind.CREATURE), PigEntity.class));
        assertTrue(holds(plains.getSpawnableList(ElementKind.MONSTER), Zombie.class));
        assertTrue(holds(plains.getSpawnableList(ElementKind.WATER_CREATURE), Squid.class));
        assertTrue(holds(plains.getSpawnableList(ElementKind.AMBIENT), HangingCreature.class));
    }
}

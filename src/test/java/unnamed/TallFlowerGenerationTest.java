package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

/** Job: the double plant feature sets its plants as two halves standing on the grass, none in the air. */
public class TallFlowerGenerationTest {
    @Test
    public void doublePlantsStandOnGrass() {
        Bootstrap3.bootstrap();
        AirWorld world = new AirWorld();
        for (int x = -8; x <= 8; ++x) {
            for (int z = -8; z <= 8; ++z) {
                world.setBlock(x, 63, z, Blocks.grass, 0, 2);
            }
        }
        assertTrue(Biome.spreadOreFeature.generate(world, new Random(5L), 0, 64, 0));
        for (Long key : world.blocks.keySet()) {
            if (world.blocks.get(key) == Blocks.doublePlant && !RedstoneWire.isMarked(world.metas.get(key))) {
                assertSame(Blocks.grass, world.blocks.get(key - 1));
                assertSame(Blocks.doublePlant, world.blocks.get(key + 1));
            }
        }
    }
}

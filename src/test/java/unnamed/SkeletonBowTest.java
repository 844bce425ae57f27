package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** Job: a skeleton (SeasonalMonster) spawned in the overworld is the bow-carrying kind, not the Nether's sword one. */
public class SkeletonBowTest {

    @Test
    public void overworldSkeletonsCarryABow() {
        AirWorld world = new AirWorld();
        world.difficulty = Difficulty.NORMAL;
        for (int i = 0; i < 20; i++) {
            SeasonalMonster skeleton = new SeasonalMonster(world);
            skeleton.posY = -1.0D;
            skeleton.onInitialSpawn(null);
            assertEquals(0, skeleton.getVariant());
            assertSame(SymbolRegistry.bow, skeleton.equipment[0].item);
        }
    }
}

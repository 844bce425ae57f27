package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** Job: a blast that breaks blocks (a creeper's, TNT's) breaks them and lights no fire; a nether star lying there outlasts it. */
public class ExplosionFlagsTest {

    @Test
    public void aBlastWithoutFireBreaksBlocksAndLightsNone() {
        Bootstrap3.bootstrap();
        AirWorld world = new AirWorld();
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                world.setBlock(x, 63, z, Blocks.stone, 0, 2);
            }
        }
        world.createExplosion(null, 0.5D, 64.5D, 0.5D, 3.0F, false, true);
        assertSame(Blocks.air, world.getBlockState(0, 63, 0));
        assertFalse(world.blocks.containsValue(Blocks.fire));
    }

    @Test
    public void aNetherStarOnTheGroundOutlastsABlast() {
        Bootstrap3.bootstrap();
        AirWorld world = new AirWorld();
        ItemEntity star = new ItemEntity(world, 1.5D, 64.0D, 0.5D, new ItemStack2(SymbolRegistry.netherStar));
        world.standing.add(star);

        world.createExplosion(null, 0.5D, 64.5D, 0.5D, 3.0F, false, true);

        assertTrue(star.isAlive());
    }
}

package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** Job: a blast that breaks blocks (a creeper's, TNT's) breaks them and lights no fire. */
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
}

package unnamed;

import static org.junit.Assert.assertSame;

import java.util.Random;

import org.junit.Test;

/** Job: a ripe pumpkin stem in the light sets a pumpkin on an empty spot beside it over dirt. */
public class StemFruitTest {

    @Test
    public void aRipeStemSetsAPumpkinBesideIt() {
        Bootstrap3.bootstrap();
        AirWorld world = new AirWorld() {
            @Override public int getLightFor(int x, int y, int z) { return 15; }
        };
        world.setBlock(0, 63, 0, Blocks.farmland, 0, 3);
        world.setBlock(0, 64, 0, Blocks.pumpkinStem, 7, 3);
        for (int side = 2; side < 6; side++) {
            world.setBlock(FaceOffsets.xOffsets[side], 63, FaceOffsets.zOffsets[side], Blocks.dirt, 0, 3);
        }
        Random random = new Random(1L);
        for (int i = 0; i < 200; i++) {
            Blocks.pumpkinStem.updateTick(world, 0, 64, 0, random);
        }
        Block fruit = Blocks.air;
        for (int side = 2; side < 6; side++) {
            Block block = world.getBlockState(FaceOffsets.xOffsets[side], 64, FaceOffsets.zOffsets[side]);
            fruit = block != Blocks.air ? block : fruit;
        }
        assertSame(Blocks.pumpkin, fruit);
    }
}

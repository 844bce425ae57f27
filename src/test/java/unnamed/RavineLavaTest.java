package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** Job: world generation carves ravines, and those that reach below y 10 have lava at their floor. */
public class RavineLavaTest {
    @Test
    public void someRavinesHaveALavaFloor() {
        Bootstrap3.bootstrap();
        StrongholdGenerator ravines = new StrongholdGenerator();
        boolean lava = false;
        for (long seed = 0; seed < 2000 && !lava; ++seed) {
            Block[] blocks = new Block[65536];
            Arrays.fill(blocks, Blocks.stone);
            ravines.random.setSeed(seed); // as MapGenerator2.generate seeds it for a cell
            ravines.generateAt(null, 0, 0, 0, 0, blocks);
            lava = Arrays.asList(blocks).contains(Blocks.flowingLava);
        }
        assertTrue(lava);
    }
}

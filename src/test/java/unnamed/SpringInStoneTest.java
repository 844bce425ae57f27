package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: the decorator's liquid springs sit in a stone wall open on one side, not hanging in the air (a lava one hanging by a new world's spawn killed the player there). */
public class SpringInStoneTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aSpringFillsAHoleInAStoneWall() throws Exception {
        Bootstrap3.bootstrap();
        new JoinedClient().settings = new GameOptions(); // the server's profiler reads the client's options
        ServerLevel level = new BareServer(this.folder.newFolder(), true).newLevel(null);
        for (int dx = -1; dx <= 1; dx++) for (int dy = -1; dy <= 1; dy++) for (int dz = -1; dz <= 1; dz++) {
            level.setBlock(dx, 150 + dy, dz, Blocks.stone, 0, 3);
        }
        level.setBlock(1, 150, 0, Blocks.air, 0, 3); // the wall's one open side
        new DeadEndFeature(Blocks.flowingWater).generate(level, new java.util.Random(1L), 0, 150, 0);
        assertEquals(Blocks.flowingWater, level.getBlockState(0, 150, 0));
    }
}

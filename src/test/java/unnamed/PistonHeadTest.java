package unnamed;

import static org.junit.Assert.assertSame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: an extended piston's head stays when a block beside it changes, and goes when its piston goes; the piston goes with its head. */
public class PistonHeadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theHeadStaysWhileItsPistonIsThere() throws Exception {
        ServerLevel level = new PlayingPlayer(this.folder.newFolder()).level;
        level.setBlock(0, 100, 0, Blocks.piston, 5, 3);
        level.setBlock(-1, 100, 0, Blocks.redstoneBlock);
        for (int i = 0; i < 3; ++i) {
            level.tickEntities();
        }
        level.setBlock(1, 101, 0, Blocks.cobblestone);
        assertSame(Blocks.pistonHead, level.getBlockState(1, 100, 0));

        level.setBlock(0, 100, 0, Blocks.air);
        assertSame(Blocks.air, level.getBlockState(1, 100, 0));

        level.setBlock(0, 100, 0, Blocks.piston, 5, 3);
        for (int i = 0; i < 3; ++i) {
            level.tickEntities();
        }
        level.setBlock(1, 100, 0, Blocks.air);
        assertSame(Blocks.air, level.getBlockState(0, 100, 0));
    }
}

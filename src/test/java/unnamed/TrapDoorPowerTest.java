package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a block of redstone set beside a trapdoor opens it (bit 4), and taking it away closes it. */
public class TrapDoorPowerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void powerOpensAndItsLossCloses() throws Exception {
        ServerLevel level = new PlayingPlayer(this.folder.newFolder()).level;
        level.setBlock(0, 100, 0, Blocks.stone);
        level.setBlock(1, 100, 0, Blocks.trapdoor, 1, 3); // hung on the stone at x - 1
        level.setBlock(2, 100, 0, Blocks.redstoneBlock);
        assertEquals(5, level.getBlockMetadata(1, 100, 0));
        level.setBlock(2, 100, 0, Blocks.air);
        assertEquals(1, level.getBlockMetadata(1, 100, 0));
    }
}

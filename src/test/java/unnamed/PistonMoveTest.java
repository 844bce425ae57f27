package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a powered sticky piston puts out its head and pushes the block ahead, and pulls it back when the power goes. */
public class PistonMoveTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theHeadComesOutAndTheBlockComesBack() throws Exception {
        ServerLevel level = new PlayingPlayer(this.folder.newFolder()).level;
        level.setBlock(0, 100, 0, Blocks.stickyPiston, 5, 3);
        level.setBlock(1, 100, 0, Blocks.cobblestone);
        level.setBlock(-1, 100, 0, Blocks.redstoneBlock);
        for (int i = 0; i < 3; ++i) {
            level.tickEntities();
        }
        assertSame(Blocks.pistonHead, level.getBlockState(1, 100, 0));
        assertSame(Blocks.cobblestone, level.getBlockState(2, 100, 0));

        level.setBlock(-1, 100, 0, Blocks.air);
        for (int i = 0; i < 3; ++i) {
            level.tickEntities();
        }
        assertSame(Blocks.cobblestone, level.getBlockState(1, 100, 0));
        assertSame(Blocks.air, level.getBlockState(2, 100, 0));
    }

    /** An item lying before the head is pushed on along the piston's facing (east), staying at its height and row. */
    @Test
    public void theHeadPushesWhatLiesBeforeIt() throws Exception {
        ServerLevel level = new PlayingPlayer(this.folder.newFolder()).level;
        level.setBlock(0, 100, 0, Blocks.stickyPiston, 5, 3);
        ItemEntity item = new ItemEntity(level, 1.5D, 100.0D, 0.5D, new ItemStack2(SymbolRegistry.diamond, 1, 0));
        level.getChunk(0, 0).addEntity(item);
        level.setBlock(-1, 100, 0, Blocks.redstoneBlock);
        for (int i = 0; i < 3; ++i) {
            level.tickEntities();
        }
        assertEquals(2.5D, item.posX, 0.25D);
        assertEquals(100.0D, item.posY, 0.01D);
        assertEquals(0.5D, item.posZ, 0.01D);
    }
}

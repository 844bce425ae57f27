package unnamed;

import static org.junit.Assert.assertSame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: the eye that fills the last frame of a ring of twelve facing in opens the 3x3 end portal inside. */
public class EndPortalRingTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theTwelfthEyeOpensThePortal() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ServerLevel level = playing.level;
        // Round the middle (-1..1, 100, -1..1): facing 0 steps +z, 1 -x, 2 -z, 3 +x; all but two hold an eye.
        for (int i = -1; i <= 1; ++i) {
            level.setBlock(i, 100, -2, Blocks.endPortalFrame, 0 | 4, 3);
            level.setBlock(2, 100, i, Blocks.endPortalFrame, 1 | 4, 3);
            level.setBlock(i, 100, 2, Blocks.endPortalFrame, 2 | 4, 3);
            level.setBlock(-2, 100, i, Blocks.endPortalFrame, 3 | 4, 3);
        }
        level.setBlock(-1, 100, -2, Blocks.endPortalFrame, 0, 3);
        level.setBlock(2, 100, 1, Blocks.endPortalFrame, 1, 3);
        playing.player.inventory.slots[playing.player.inventory.currentSlot] = new ItemStack2(SymbolRegistry.enderEye, 2, 0);

        playing.handler.handlePlacement(new BlockPlacePacket(-1, 100, -2, 1, playing.player.inventory.getHeldItem(), 0.5F, 0.75F, 0.5F));
        assertSame(Blocks.air, level.getBlockState(0, 100, 0));
        playing.handler.handlePlacement(new BlockPlacePacket(2, 100, 1, 1, playing.player.inventory.getHeldItem(), 0.5F, 0.75F, 0.5F));

        for (int x = -1; x <= 1; ++x) {
            for (int z = -1; z <= 1; ++z) {
                assertSame(Blocks.endPortal, level.getBlockState(x, 100, z));
            }
        }
    }
}

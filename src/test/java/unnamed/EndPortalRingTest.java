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
        ServerPlayer player = playing.player;
        // Round the middle (-1..1, 100, -1..1), each frame placed by the player standing in the middle
        // and looking at it, then given its eye.
        for (int i = -1; i <= 1; ++i) {
            for (int[] at : new int[][] {{i, -2}, {2, i}, {i, 2}, {-2, i}}) {
                assertSame(Blocks.air, level.getBlockState(0, 100, 0));
                player.setLocationAndAngles(0.5D, 100.0D, 0.5D, (float)Math.toDegrees(Math.atan2(-at[0], at[1])), 30.0F);
                player.inventory.slots[player.inventory.currentSlot] = new ItemStack2(Blocks.endPortalFrame, 1, 0);
                playing.handler.handlePlacement(new BlockPlacePacket(at[0], 99, at[1], 1, player.inventory.getHeldItem(), 0.5F, 1.0F, 0.5F));
                player.inventory.slots[player.inventory.currentSlot] = new ItemStack2(SymbolRegistry.enderEye, 1, 0);
                playing.handler.handlePlacement(new BlockPlacePacket(at[0], 100, at[1], 1, player.inventory.getHeldItem(), 0.5F, 0.75F, 0.5F));
            }
        }

        for (int x = -1; x <= 1; ++x) {
            for (int z = -1; z <= 1; ++z) {
                assertSame(Blocks.endPortal, level.getBlockState(x, 100, z));
            }
        }
    }
}

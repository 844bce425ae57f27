package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a placed piston faces the player who places it. */
public class PistonPlaceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aPlacedPistonFacesThePlacer() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ServerPlayer player = playing.player;
        playing.level.setBlock(0, 99, 0, Blocks.stone);
        // East of the block, looking west and a little down at it.
        player.setLocationAndAngles(2.5D, 100.0D, 0.5D, 90.0F, 20.0F);
        player.inventory.slots[player.inventory.currentSlot] = new ItemStack2(Blocks.piston, 1, 0);
        playing.handler.handlePlacement(new BlockPlacePacket(0, 99, 0, 1, player.inventory.getHeldItem(), 0.5F, 1.0F, 0.5F));
        assertEquals(5, playing.level.getBlockMetadata(0, 100, 0));
    }
}

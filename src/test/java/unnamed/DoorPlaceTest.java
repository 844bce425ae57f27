package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: an iron door is placed from its item as two halves facing the player, and a plate opens and closes it. */
public class DoorPlaceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anIronDoorIsPlacedAndAPlateWorksIt() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ServerLevel level = playing.level;
        ServerPlayer player = playing.player;
        level.setBlock(0, 99, 0, Blocks.stone);
        player.setLocationAndAngles(0.5D, 100.0D, -1.5D, 0.0F, 45.0F);
        player.inventory.slots[player.inventory.currentSlot] = new ItemStack2(SymbolRegistry.ironDoor, 1, 0);
        playing.handler.handlePlacement(new BlockPlacePacket(0, 99, 0, 1, player.inventory.getHeldItem(), 0.5F, 1.0F, 0.5F));
        assertSame(Blocks.ironDoor, level.getBlockState(0, 100, 0));
        assertEquals(1, level.getBlockMetadata(0, 100, 0));
        assertEquals(8, level.getBlockMetadata(0, 101, 0));

        // A pressed plate set beside it opens it (bit 4); let go, the plate closes it.
        level.setBlock(0, 100, -1, Blocks.stonePressurePlate, 1, 3);
        assertEquals(5, level.getBlockMetadata(0, 100, 0));
        Blocks.stonePressurePlate.updateTick(level, 0, 100, -1, null);
        assertEquals(1, level.getBlockMetadata(0, 100, 0));
    }
}

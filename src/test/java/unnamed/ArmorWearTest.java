package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a helmet used in the air is put on as the helmet, and leaves the hand. */
public class ArmorWearTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aHelmetUsedIsWornOnTheHead() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ServerPlayer player = playing.player;
        player.inventory.slots[player.inventory.currentSlot] = new ItemStack2(SymbolRegistry.diamondHelmet);

        playing.handler.handlePlacement(new BlockPlacePacket(-1, -1, -1, -1, player.inventory.getHeldItem(), 0.0F, 0.0F, 0.0F));

        assertSame(SymbolRegistry.diamondHelmet, player.getEquipmentAt(4).item);
        assertNull(player.inventory.getHeldItem());
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a bow drawn with the use button shoots an arrow when the button is let go (the client sends digging status 5). */
public class BowReleaseTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void lettingGoOfADrawnBowShootsAnArrow() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ServerPlayer player = playing.player;
        PlayNetHandler handler = playing.handler;
        player.inventory.slots[player.inventory.currentSlot] = new ItemStack2(SymbolRegistry.bow, 1, 0);
        player.inventory.slots[5] = new ItemStack2(SymbolRegistry.arrow, 3, 0);

        handler.handlePlacement(new BlockPlacePacket(-1, -1, -1, -1, player.inventory.getHeldItem(), 0.0F, 0.0F, 0.0F));
        player.itemInUseCount -= 20;
        handler.handleDigging(new DiggingPacket(5, 0, 0, 0, 255));

        assertEquals(1, playing.added.size());
        assertTrue(playing.added.get(0) instanceof FishingHook);
        assertEquals(2, player.inventory.slots[5].count);
        assertTrue(!player.isUsingItem());
    }
}

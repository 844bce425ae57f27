package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: what a player keeps in the ender chest is in its saved data and comes back when it is read. */
public class EnderChestSavedTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theEnderSlotsAreReadBack() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        playing.player.inventory2.set(26, new ItemStack2(SymbolRegistry.diamond, 3, 0));
        NbtCompound tag = new NbtCompound();
        playing.player.writeToNBT(tag);

        ServerPlayer rejoined = playing.join("Alex", this.folder.getRoot());
        rejoined.readFromNBT(tag);

        assertEquals(3, rejoined.inventory2.peek(26).count);
    }
}

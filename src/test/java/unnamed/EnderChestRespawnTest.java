package unnamed;

import static org.junit.Assert.assertSame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: what a player keeps in the ender chest is still there after it dies and respawns. */
public class EnderChestRespawnTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theEnderChestOutlastsDeath() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        playing.player.inventory2.set(4, new ItemStack2(SymbolRegistry.diamond, 5, 0));
        ServerPlayer respawned = playing.join("Alex", this.folder.getRoot());
        respawned.copyFrom(playing.player, false);
        assertSame(SymbolRegistry.diamond, respawned.inventory2.peek(4).item);
    }
}

package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: logs and red and yellow flowers are harvested by a bare hand, and an axe breaks a log faster than a hand. */
public class LogAndFlowerMaterialTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void logsAndFlowersDropByHand() throws Exception {
        ServerPlayer player = new PlayingPlayer(this.folder.newFolder()).player;
        assertTrue(player.canHarvest(Blocks.log) && player.canHarvest(Blocks.redFlower) && player.canHarvest(Blocks.yellowFlower));
        float byHand = player.getBlockStrength(Blocks.log);
        player.inventory.slots[player.inventory.currentSlot] = new ItemStack2(SymbolRegistry.ironAxe);
        assertTrue(player.getBlockStrength(Blocks.log) > byHand);
    }
}

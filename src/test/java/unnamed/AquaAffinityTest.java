package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a player wearing a helmet with aqua affinity mines with his head under water as fast as on land. */
public class AquaAffinityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aHelmetWithAquaAffinityMinesUnderWaterAtFullSpeed() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ServerPlayer player = playing.player;
        ItemStack2 helmet = new ItemStack2(SymbolRegistry.diamondHelmet);
        helmet.addEnchantment(Enchantment.aquaAffinity, 1);
        player.inventory.armorInventory[3] = helmet;
        player.setPosition(8.5D, 64.0D, 8.5D);
        player.onGround = true;
        float onLand = player.getBlockStrength(Blocks.dirt);
        playing.level.setBlock(8, 65, 8, Blocks.water, 0, 3);
        assertEquals(onLand, player.getBlockStrength(Blocks.dirt), 0.0F);
    }
}

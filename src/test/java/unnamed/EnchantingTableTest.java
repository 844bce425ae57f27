package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: the enchanting table puts on an item the enchantments of its kind: a pickaxe a digger's, a sword unbreaking too. */
public class EnchantingTableTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theTableOffersEachItemTheEnchantmentsOfItsKind() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        playing.player.abilities.creativeMode = true;
        assertTrue(enchantmentsGiven(playing.player, SymbolRegistry.diamondPickaxe).contains(Enchantment.efficiency.effectId));
        assertTrue(enchantmentsGiven(playing.player, SymbolRegistry.diamondSword).contains(Enchantment.unbreaking.effectId));
    }

    /** The ids the table's dearest offer put on the item, over many tries. */
    private static Set<Integer> enchantmentsGiven(ServerPlayer player, Actor item) {
        Set<Integer> ids = new HashSet<Integer>();
        for (int i = 0; i < 100; ++i) {
            player.displayEnchantment(0, 64, 0, null);
            ItemStack2 stack = new ItemStack2(item);
            player.openContainer.getSlot(0).putStack(stack);
            assertTrue(player.openContainer.enchantItem(player, 2));
            ids.addAll(EnchantmentHelper.readEnchantments(stack).keySet());
        }
        return ids;
    }
}

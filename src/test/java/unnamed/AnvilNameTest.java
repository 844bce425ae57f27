package unnamed;

import static org.junit.Assert.assertEquals;

import org.apache.commons.io.Charsets;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: the name the anvil's screen sends on its channel (NameEditScreen) reaches the server's
 * anvil window, whose output is then the renamed item at its cost (PlayNetHandler).
 */
public class AnvilNameTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theSentNameRenamesTheAnvilsOutput() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        playing.player.displayAnvil(0, 64, 0);
        playing.player.openContainer.getSlot(0).putStack(new ItemStack2(SymbolRegistry.nameTag, 1, 0));

        playing.handler.handleCustomPayload(new OutboundPacket(LiteralStrings.literals[314], "Bessie".getBytes(Charsets.UTF_8)));

        assertEquals("Bessie", playing.player.openContainer.getSlot(2).getStack().getDisplayName());
        assertEquals(1, ((NameContainer)playing.player.openContainer).cost);
    }

    @Test
    public void aBookPutsItsEnchantmentOnlyOnTheItemsOfItsKind() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        playing.player.displayAnvil(0, 64, 0);
        assertEquals(1, levelGiven(playing, SymbolRegistry.diamondHelmet, Enchantment.protection));
        assertEquals(1, levelGiven(playing, SymbolRegistry.diamondBoots, Enchantment.featherFalling));
        assertEquals(0, levelGiven(playing, SymbolRegistry.diamondHelmet, Enchantment.featherFalling));
        assertEquals(1, levelGiven(playing, SymbolRegistry.bow, Enchantment.power));
        assertEquals(0, levelGiven(playing, SymbolRegistry.bow, Enchantment.lure));
        assertEquals(1, levelGiven(playing, SymbolRegistry.fishingRod, Enchantment.lure));
    }

    /** The level of the book's enchantment on the anvil's output when the book is joined to the item. */
    private static int levelGiven(PlayingPlayer playing, Actor item, Enchantment enchantment) {
        playing.player.openContainer.getSlot(0).putStack(new ItemStack2(item));
        playing.player.openContainer.getSlot(1).putStack(SymbolRegistry.enchantedBook.createStack(new StyledElement(enchantment, 1)));
        ItemStack2 output = playing.player.openContainer.getSlot(2).getStack();
        return output == null ? 0 : EnchantmentHelper.getEnchantmentLevel(enchantment.effectId, output);
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: the book screen's signing, sent on its channel, makes the player's held writable book the
 * written book with the pages, the title sent and the player as author (PlayNetHandler).
 */
public class BookSigningTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void signingMakesTheHeldBookAWrittenOne() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ServerPlayer player = playing.player;
        PlayNetHandler handler = playing.handler;
        player.inventory.slots[player.inventory.currentSlot] = new ItemStack2(SymbolRegistry.writableBook, 1, 0);

        // What the book screen sends when it signs: the book with its pages, author and title.
        ItemStack2 signed = new ItemStack2(SymbolRegistry.writtenBook, 1, 0);
        NbtList pages = new NbtList();
        pages.add(new StringTag("page one"));
        signed.setSubTag(ApiStrings.strings[812], pages);
        signed.setSubTag(ApiStrings.strings[815], new StringTag("Alex"));
        signed.setSubTag(ApiStrings.strings[816], new StringTag("A title"));
        ByteBuf buf = Unpooled.buffer();
        new PacketBuffer(buf).writeItemStack(signed);
        handler.handleCustomPayload(new OutboundPacket(ApiStrings.strings[814], buf));

        ItemStack2 held = player.inventory.getCurrentItem();
        assertEquals(SymbolRegistry.writtenBook, held.item);
        assertEquals("A title", held.getDisplayName());
        assertEquals("Alex", held.tag.getString(ApiStrings.strings[815]));
        assertEquals("page one", held.tag.getList(ApiStrings.strings[812], 8).getString(0));
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: a LAN guest's edited book page, sent on its channel over the wire (OutboundPacket written
 * and read back, as the connection's decoder reads it), reaches the server's held book.
 */
public class GuestBookPageTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aGuestsPageReachesTheServer() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ServerPlayer player = playing.player;
        player.inventory.slots[player.inventory.currentSlot] = new ItemStack2(SymbolRegistry.writableBook, 1, 0);

        ItemStack2 edited = new ItemStack2(SymbolRegistry.writableBook, 1, 0);
        NbtList pages = new NbtList();
        pages.add(new StringTag("page one"));
        edited.setSubTag(ApiStrings.strings[812], pages);
        ByteBuf data = Unpooled.buffer();
        new PacketBuffer(data).writeItemStack(edited);
        PacketBuffer wire = new PacketBuffer(Unpooled.buffer());
        new OutboundPacket(ApiStrings.strings[810], data).writePacket(wire);
        OutboundPacket received = new OutboundPacket();
        received.readPacket(wire);
        playing.handler.handleCustomPayload(received);

        ItemStack2 held = player.inventory.getCurrentItem();
        assertNotNull(held.tag);
        assertEquals("page one", held.tag.getList(ApiStrings.strings[812], 8).getString(0));
    }
}

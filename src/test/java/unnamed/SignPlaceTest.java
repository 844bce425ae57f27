package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: a sign used on a block stands there with a sign's block entity (it crashed the server when
 * the sign blocks were built with the furnace's), and the client opens the editor for it although
 * the new block has not reached the client's world yet.
 */
public class SignPlaceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aPlacedSignIsASignAndItsEditorOpens() throws Exception {
        Bootstrap3.bootstrap();
        BareServer server = new BareServer(this.folder.newFolder(), true);
        ServerLevel level = server.newLevel(null);
        ServerPlayer player = server.newPlayer(level, "Alex", this.folder.newFile());
        PlayNetHandler handler = new PlayNetHandler(server, new ConnectionHandler(false), player);
        level.setBlock(0, 100, 0, Blocks.stone, 0, 3);
        player.inventory.slots[player.inventory.currentSlot] = new ItemStack2(SymbolRegistry.sign, 1, 0);

        handler.handlePlacement(new BlockPlacePacket(0, 100, 0, 1, player.inventory.getHeldItem(), 0.5F, 1.0F, 0.5F));

        assertTrue(level.getTileEntity(0, 101, 0) instanceof SignTextBlockEntity);

        JoinedClient client = new JoinedClient();
        PacketHandler2 clientHandler = new PacketHandler2(client, null, null) {
            @Override public void sendPacket(Packet packet) { }
        };
        client.join(clientHandler);
        new SignEditorPacket(0, 101, 0).handlePacket(clientHandler);

        assertTrue(client.opened instanceof SignEditScreen);
    }
}

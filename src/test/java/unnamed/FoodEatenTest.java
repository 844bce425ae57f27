package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: food held in use until its time is up is eaten: one is gone from the stack and the player is fed. */
public class FoodEatenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void foodInUseToTheEndIsEaten() throws Exception {
        Bootstrap3.bootstrap();
        new JoinedClient().settings = new GameOptions(); // the server's profiler reads the client's options
        BareServer server = new BareServer(this.folder.newFolder(), true);
        ServerLevel level = server.newLevel(null);
        ServerPlayer player = server.newPlayer(level, "Alex", this.folder.newFile());
        PlayNetHandler handler = new PlayNetHandler(server, new ConnectionHandler(false), player);
        player.inventory.slots[player.inventory.currentSlot] = new ItemStack2(SymbolRegistry.bread, 2, 0);
        player.foodStats.foodLevel = 10;

        handler.handlePlacement(new BlockPlacePacket(-1, -1, -1, -1, player.inventory.getHeldItem(), 0.0F, 0.0F, 0.0F));
        assertTrue(player.isUsingItem());
        player.itemInUseCount = 1;
        player.onUpdateEntity();

        assertEquals(1, player.inventory.getHeldItem().count);
        assertTrue(player.foodStats.foodLevel > 10);
    }
}

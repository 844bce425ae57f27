package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: food held in use until its time is up is eaten: one is gone from the stack and the player is fed;
 * switching to another slot first stops eating (the leftover food overwrote the newly held item).
 */
public class FoodEatenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private PlayNetHandler handler;

    private ServerPlayer hungryPlayer() throws Exception {
        Bootstrap3.bootstrap();
        new JoinedClient().settings = new GameOptions(); // the server's profiler reads the client's options
        BareServer server = new BareServer(this.folder.newFolder(), true);
        ServerPlayer player = server.newPlayer(server.newLevel(null), "Alex", this.folder.newFile());
        this.handler = new PlayNetHandler(server, new ConnectionHandler(false), player);
        player.foodStats.foodLevel = 10;
        return player;
    }

    @Test
    public void foodInUseToTheEndIsEaten() throws Exception {
        ServerPlayer player = this.hungryPlayer();
        player.inventory.slots[player.inventory.currentSlot] = new ItemStack2(SymbolRegistry.bread, 2, 0);

        this.handler.handlePlacement(new BlockPlacePacket(-1, -1, -1, -1, player.inventory.getHeldItem(), 0.0F, 0.0F, 0.0F));
        assertTrue(player.isUsingItem());
        player.itemInUseCount = 1;
        player.onUpdateEntity();

        assertEquals(1, player.inventory.getHeldItem().count);
        assertTrue(player.foodStats.foodLevel > 10);
    }

    @Test
    public void switchingSlotsWhileEatingKeepsTheOtherItem() throws Exception {
        ServerPlayer player = this.hungryPlayer();
        player.inventory.currentSlot = 0;
        player.inventory.slots[0] = new ItemStack2(SymbolRegistry.bread, 2, 0);
        ItemStack2 coal = player.inventory.slots[1] = new ItemStack2(SymbolRegistry.coal, 1, 0);

        this.handler.handlePlacement(new BlockPlacePacket(-1, -1, -1, -1, player.inventory.getHeldItem(), 0.0F, 0.0F, 0.0F));
        player.inventory.currentSlot = 1;
        player.itemInUseCount = 1;
        player.onUpdateEntity();

        assertSame(coal, player.inventory.slots[1]);
        assertEquals(2, player.inventory.slots[0].count);
    }
}

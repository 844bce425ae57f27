package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: a furnace with ore and coal burns lit and smelts the ore (it turned into a lit repeater and
 * lost its contents), and a crafting table's window stays usable on the server (it compared the
 * block with the dispenser and closed the window at once); walked out of its reach, the window
 * closes as the player closes it and what lay in the grid drops (it was lost).
 */
public class FurnaceAndWorkbenchTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aFurnaceSmeltsAndACraftingTableKeepsItsWindow() throws Exception {
        Bootstrap3.bootstrap();
        BareServer server = new BareServer(this.folder.newFolder(), true);
        ServerLevel level = server.newLevel(null);
        level.setBlock(0, 100, 0, Blocks.furnace, 2, 3);
        SignTileEntity furnace = (SignTileEntity)level.getTileEntity(0, 100, 0);
        furnace.items[0] = new ItemStack2(Blocks.ironOre, 1, 0);
        furnace.items[1] = new ItemStack2(SymbolRegistry.coal, 1, 0);

        furnace.onLoad();
        assertSame(Blocks.litFurnace, level.getBlockState(0, 100, 0));
        for (int tick = 0; tick < 200; ++tick) {
            level.getTileEntity(0, 100, 0).onLoad();
        }
        assertSame(SymbolRegistry.ironIngot, furnace.items[2].item);

        ServerPlayer player = server.newPlayer(level, "Alex", this.folder.newFile());
        player.setPosition(3.5D, 100.0D, 0.5D);
        level.setBlock(2, 100, 0, Blocks.craftingTable, 0, 3);
        assertTrue(new ContainerDispenser(player.inventory, level, 2, 100, 0).canInteractWith(player));
    }

    @Test
    public void walkingAwayFromACraftingTableDropsItsGrid() throws Exception {
        Bootstrap3.bootstrap();
        new JoinedClient().settings = new GameOptions(); // the server's profiler reads the client's options
        BareServer server = new BareServer(this.folder.newFolder(), true);
        List<Entity> added = new ArrayList<Entity>();
        ServerLevel level = server.newLevel(added);
        ServerPlayer player = server.newPlayer(level, "Alex", this.folder.newFile());
        new PlayNetHandler(server, new ConnectionHandler(false), player);
        player.setPosition(3.5D, 100.0D, 0.5D);
        level.setBlock(2, 100, 0, Blocks.craftingTable, 0, 3);
        player.displayWorkbench(2, 100, 0);
        ItemStack2 planks = new ItemStack2(Blocks.planks, 1, 0);
        player.openContainer.getSlot(1).putStack(planks);

        player.setPosition(100.5D, 100.0D, 0.5D);
        player.onUpdateEntity();

        assertSame(player.inventoryContainer, player.openContainer);
        assertEquals(1, added.size());
        assertSame(planks, ((ItemEntity)added.get(0)).getItemStack());
    }
}

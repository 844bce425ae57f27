package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: shift-clicking a stack in the dispenser's window moves it between the dispenser grid
 * (slots 0-8) and the player's inventory (slots 9-44), through ContainerMenu.transferStackInSlot.
 * A stack clicked out of a window is thrown from the eyes, out of reach for 40 ticks, by the
 * server alone (the client's own click leaves no copy in its world).
 */
public class ContainerMenuTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void bootstrap() {
        Bootstrap3.bootstrap();
    }

    @Test
    public void shiftClickMovesGridStackIntoPlayerInventory() {
        SlotContainer2 player = new SlotContainer2("player", false, 36);
        DispenserBlockEntity dispenser = new DispenserBlockEntity();
        ContainerMenu menu = new ContainerMenu(player, dispenser);
        ItemStack2 stack = new ItemStack2(Actor.forCapacity(276), 1);
        dispenser.set(4, stack);

        menu.transferStackInSlot(null, 4);

        assertNull(dispenser.peek(4));
        int found = 0;
        for (int i = 0; i < 36; i++) {
            if (player.peek(i) != null) {
                found += player.peek(i).count;
            }
        }
        assertEquals(1, found);
    }

    @Test
    public void aStackClickedOutsideIsThrownFromTheEyesByTheServerOnly() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        playing.player.inventory.heldStack = new ItemStack2(SymbolRegistry.diamond, 8, 0);
        playing.handler.handleItemSlot(new ItemSlotPacket(0, -999, 0, 0, null, (short)0));
        ItemEntity thrown = (ItemEntity)playing.added.get(playing.added.size() - 1);
        assertEquals(40, thrown.pickupDelay);
        assertEquals(playing.player.posY + 1.32D, thrown.posY, 0.001D);

        JoinedClient client = new JoinedClient();
        client.join(new PacketHandler2(client, null, null));
        client.player.inventory.heldStack = new ItemStack2(SymbolRegistry.diamond, 8, 0);
        client.player.inventoryContainer.slotClick(-999, 0, 0, client.player);
        for (Object entity : client.world.pendingUpdates) {
            assertFalse(entity instanceof ItemEntity);
        }
    }
}

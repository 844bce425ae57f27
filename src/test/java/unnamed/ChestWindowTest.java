package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job: a double chest's window (54 slots) lays its six rows and the player's inventory out inside the chest screen's panel. */
public class ChestWindowTest {
    @Test
    public void everySlotOfADoubleChestLiesInsideThePanel() {
        JoinedClient client = new JoinedClient();
        PacketHandler2 handler = new PacketHandler2(client, null, null);
        client.join(handler);
        new ItemStackPacket(1, 0, "chest", 54, false).handlePacket(handler);
        InventoryScreen screen = (InventoryScreen) client.opened;
        assertEquals(90, screen.container.slots.size());
        for (Object each : screen.container.slots) {
            Slot3 slot = (Slot3) each;
            assertTrue(slot.slotIndex + 16 <= screen.xSize && slot.slotPosition + 16 <= screen.ySize);
        }
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job: shift-clicking a stack in the dispenser's window moves it between the dispenser grid
 * (slots 0-8) and the player's inventory (slots 9-44), through ContainerMenu.transferStackInSlot.
 */
public class ContainerMenuTest {
    @BeforeClass
    public static void bootstrap() {
        Bootstrap3.bootstrap();
    }

    @Test
    public void shiftClickMovesGridStackIntoPlayerInventory() {
        SlotContainer2 player = new SlotContainer2("player", false, 36);
        ChestInventory dispenser = new ChestInventory();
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
}

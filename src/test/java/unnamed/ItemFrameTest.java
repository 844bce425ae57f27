package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a hung item frame takes the held item on a right click and turns it on the next. */
public class ItemFrameTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aFrameTakesTheHeldItemThenTurnsIt() throws Exception {
        ServerPlayer alex = new PlayingPlayer(this.folder.newFolder()).player;
        alex.inventory.slots[alex.inventory.currentSlot] = new ItemStack2(SymbolRegistry.diamondSword);
        ControlledEntity frame = new ControlledEntity(alex.world, 0, 64, 0, 2);
        frame.interact(alex);
        frame.interact(alex);
        assertSame(SymbolRegistry.diamondSword, frame.getRiderTracker().item);
        assertEquals(1, frame.getPowerLevel());
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a dispenser shoots a firework rocket it holds out of its front, from the cell before it. */
public class DispenserShotTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aRocketStartsInTheCellTheDispenserFaces() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        playing.level.setBlock(10, 64, 3, Blocks.dispenser, 5, 2); // facing +x
        DispenserBlockEntity dispenser = (DispenserBlockEntity)playing.level.getBlockEntity(10, 64, 3);
        dispenser.set(0, new ItemStack2(SymbolRegistry.fireworks));

        ((DispenserBlock)Blocks.dispenser).clickSlot(playing.level, 10, 64, 3);

        Entity rocket = playing.added.get(playing.added.size() - 1);
        assertEquals(11.5D, rocket.posX, 0.0D);
        assertEquals(3.5D, rocket.posZ, 0.0D);
    }
}

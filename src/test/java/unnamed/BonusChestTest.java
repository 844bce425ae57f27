package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

/** Job: the bonus chest placed on a field is filled with its ten draws across the whole chest. */
public class BonusChestTest {

    @Test
    public void theLootSpreadsBeyondTheFirstRow() {
        Bootstrap3.bootstrap();
        final ChestState chest = new ChestState();
        AirWorld world = new AirWorld() {
            @Override public BlockEntity getTileEntity(int x, int y, int z) { return chest; }
        };
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                world.setBlock(x, 63, z, Blocks.stone, 0, 3);
            }
        }
        WeightedItemStack[] items = {new WeightedItemStack(SymbolRegistry.stick, 0, 1, 3, 10)};
        assertTrue(new BonusChestFeature(items, 10).generate(world, new Random(1L), 0, 64, 0));
        boolean beyond = false;
        for (int slot = 9; slot < chest.size2(); slot++) {
            beyond |= chest.get(slot) != null;
        }
        assertTrue(beyond);
    }
}

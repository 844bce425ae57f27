package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a water bucket poured into flowing water makes a source there and empties, as into air. */
public class BucketPourTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aWaterBucketPouredIntoFlowingWaterMakesASource() throws Exception {
        ServerPlayer alex = new PlayingPlayer(this.folder.newFolder()).player;
        AirWorld world = new AirWorld();
        world.setBlock(0, 63, 0, Blocks.stone, 0, 3);
        world.setBlock(0, 64, 0, Blocks.flowingWater, 2, 3);
        alex.setPositionAndRotation(0.5D, 65.0D, 0.5D, 0.0F, 90.0F);
        alex.inventory.slots[alex.inventory.currentSlot] = new ItemStack2(SymbolRegistry.waterBucket);
        alex.interactionManager.useItem(alex, world, alex.inventory.getCurrentItem());
        assertSame(Blocks.flowingWater, world.getBlockState(0, 64, 0));
        assertEquals(0, world.getBlockMetadata(0, 64, 0));
        assertSame(SymbolRegistry.bucket, alex.inventory.getCurrentItem().item);
    }
}

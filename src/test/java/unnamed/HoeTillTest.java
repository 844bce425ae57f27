package unnamed;

import static org.junit.Assert.assertSame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a hoe used on the top of grass or dirt with air above tills it into farmland. */
public class HoeTillTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aHoeTillsGrassAndDirtIntoFarmland() throws Exception {
        ServerPlayer alex = new PlayingPlayer(this.folder.newFolder()).player;
        AirWorld world = new AirWorld();
        world.setBlock(0, 63, 0, Blocks.grass, 0, 3);
        world.setBlock(1, 63, 0, Blocks.dirt, 0, 3);
        ItemStack2 hoe = new ItemStack2(SymbolRegistry.stoneHoe);
        alex.interactionManager.useOnBlock(alex, world, hoe, 0, 63, 0, 1, 0.5F, 1.0F, 0.5F);
        alex.interactionManager.useOnBlock(alex, world, hoe, 1, 63, 0, 1, 0.5F, 1.0F, 0.5F);
        assertSame(Blocks.farmland, world.getBlockState(0, 63, 0));
        assertSame(Blocks.farmland, world.getBlockState(1, 63, 0));
    }
}

package unnamed;

import static org.junit.Assert.assertSame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: nether wart planted on soul sand stays there, and when grown drops nether wart. */
public class NetherWartTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void netherWartStaysOnSoulSandAndDropsWart() throws Exception {
        ServerPlayer alex = new PlayingPlayer(this.folder.newFolder()).player;
        AirWorld world = new AirWorld();
        world.setBlock(0, 63, 0, Blocks.soulSand, 0, 3);
        alex.interactionManager.useOnBlock(alex, world, new ItemStack2(SymbolRegistry.netherWart), 0, 63, 0, 1, 0.5F, 1.0F, 0.5F);
        Blocks.netherWart.onNeighborChanged(world, 0, 64, 0, Blocks.soulSand);
        assertSame(Blocks.netherWart, world.getBlockState(0, 64, 0));
        Blocks.netherWart.dropWithChance(world, 0, 64, 0, 3, 1.0F, 0);
        assertSame(SymbolRegistry.netherWart, ((ItemEntity) world.added.get(0)).getItemStack().item);
    }
}

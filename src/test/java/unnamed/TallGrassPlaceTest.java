package unnamed;

import static org.junit.Assert.assertSame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: a brewing stand used on tall grass takes the grass's place, and used on plain ground stands
 * on it.
 */
public class TallGrassPlaceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aBrewingStandTakesTheTallGrassPlace() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ServerLevel level = playing.level;
        ServerPlayer player = playing.player;
        PlayNetHandler handler = playing.handler;
        level.setBlock(0, 100, 0, Blocks.grass, 0, 3);
        level.setBlock(0, 101, 0, Blocks.tallGrass, 1, 3);
        level.setBlock(2, 100, 0, Blocks.grass, 0, 3);
        player.inventory.slots[player.inventory.currentSlot] = new ItemStack2(SymbolRegistry.brewingStand, 2, 0);

        handler.handlePlacement(new BlockPlacePacket(0, 101, 0, 1, player.inventory.getHeldItem(), 0.5F, 0.5F, 0.5F));
        handler.handlePlacement(new BlockPlacePacket(2, 100, 0, 1, player.inventory.getHeldItem(), 0.5F, 1.0F, 0.5F));

        assertSame(Blocks.brewingStand, level.getBlockState(2, 101, 0));
        assertSame(Blocks.brewingStand, level.getBlockState(0, 101, 0));
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: three wither skulls placed on a T of soul sand clear it and make a charging wither (FireOrbShooter); they made nothing.
 * A skull goes only where the cell takes it.
 */
public class WitherBuildTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theThirdSkullOnTheTMakesAWither() throws Exception {
        Bootstrap3.bootstrap();
        BareServer server = new BareServer(this.folder.newFolder(), true);
        List<Entity> added = new ArrayList<Entity>();
        ServerLevel level = server.newLevel(added);
        ServerPlayer player = server.newPlayer(level, "Alex", this.folder.newFile());
        level.setBlock(0, 100, 0, Blocks.soulSand, 0, 3);
        ItemStack2 skulls = new ItemStack2(SymbolRegistry.skull, 3, 1);
        for (int z = -1; z <= 1; z++) {
            level.setBlock(0, 101, z, Blocks.soulSand, 0, 3);
        }
        for (int z = 1; z >= -1; z--) {
            skulls.tryPlaceBlock(player, level, 0, 101, z, 1, 0.5F, 1.0F, 0.5F);
        }
        assertEquals(220, ((FireOrbShooter) added.get(0)).getChargeLevel());
        assertSame(Blocks.air, level.getBlockState(0, 100, 0));
        assertSame(Blocks.air, level.getBlockState(0, 102, -1));
    }

    @Test
    public void aSkullLeavesTheBlockStandingWhereItWouldGo() throws Exception {
        Bootstrap3.bootstrap();
        BareServer server = new BareServer(this.folder.newFolder(), true);
        ServerLevel level = server.newLevel(new ArrayList<Entity>());
        ServerPlayer player = server.newPlayer(level, "Alex", this.folder.newFile());
        level.setBlock(0, 100, 0, Blocks.stone, 0, 3);
        level.setBlock(1, 100, 0, Blocks.soulSand, 0, 3);
        ItemStack2 skull = new ItemStack2(SymbolRegistry.skull, 1, 1);

        skull.tryPlaceBlock(player, level, 0, 100, 0, 5, 1.0F, 0.5F, 0.5F); // the stone's +x face, where the soul sand is

        assertSame(Blocks.soulSand, level.getBlockState(1, 100, 0));
        assertEquals(1, skull.count);
    }
}

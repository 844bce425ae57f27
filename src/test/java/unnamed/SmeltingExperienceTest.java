package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: iron ingots shift-clicked out of a furnace leave experience in the world (they left none). */
public class SmeltingExperienceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void ingotsTakenFromAFurnaceGiveExperience() throws Exception {
        Bootstrap3.bootstrap();
        BareServer server = new BareServer(this.folder.newFolder(), true);
        List<Entity> added = new ArrayList<Entity>();
        ServerLevel level = server.newLevel(added);
        level.setBlock(0, 100, 0, Blocks.furnace, 2, 3);
        SignTileEntity furnace = (SignTileEntity)level.getTileEntity(0, 100, 0);
        furnace.items[2] = new ItemStack2(SymbolRegistry.ironIngot, 2, 0);
        ServerPlayer player = server.newPlayer(level, "Alex", this.folder.newFile());

        new SyncedContainer(player.inventory, furnace).transferStackInSlot(player, 2);

        assertTrue(!added.isEmpty() && added.get(added.size() - 1) instanceof XpOrbEntity);
    }
}

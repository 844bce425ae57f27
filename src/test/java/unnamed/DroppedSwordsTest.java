package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: two untagged swords lying together on a server tick without stopping it, and stay two (one to a stack). */
public class DroppedSwordsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void twoSwordsSideBySideTickAndStayTwo() throws Exception {
        Bootstrap3.bootstrap();
        new JoinedClient().settings = new GameOptions(); // the server's profiler reads the client's options
        ServerLevel level = new BareServer(this.folder.newFolder(), true).newLevel(null);
        level.getChunk(0, 0); // the chunk they lie in
        ItemEntity first = new ItemEntity(level, 0.5D, 100.0D, 0.5D, new ItemStack2(SymbolRegistry.diamondSword, 1, 0));
        ItemEntity second = new ItemEntity(level, 0.6D, 100.0D, 0.5D, new ItemStack2(SymbolRegistry.diamondSword, 1, 0));
        assertTrue(level.spawnEntity(first) && level.spawnEntity(second));

        BareOverlay.install(); // a tick's collision check posts to the overlay's event bus
        first.onUpdate(); // its first tick, when it looks for items to merge with
        BareOverlay.remove();

        assertTrue(first.isEntityAlive() && second.isEntityAlive());
        assertEquals(1, second.getItemStack().count); // a sword's stack holds one
    }

    /** A named diamond and a plain one lying together stay two stacks, so the name is not lost. */
    @Test
    public void aNamedAndAPlainDiamondSideBySideStayTwo() throws Exception {
        Bootstrap3.bootstrap();
        new JoinedClient().settings = new GameOptions();
        ServerLevel level = new BareServer(this.folder.newFolder(), true).newLevel(null);
        level.getChunk(0, 0);
        ItemEntity first = new ItemEntity(level, 0.5D, 100.0D, 0.5D, new ItemStack2(SymbolRegistry.diamond, 1, 0).setDisplayName("Named"));
        ItemEntity second = new ItemEntity(level, 0.6D, 100.0D, 0.5D, new ItemStack2(SymbolRegistry.diamond, 1, 0));
        assertTrue(level.spawnEntity(first) && level.spawnEntity(second));

        BareOverlay.install();
        first.onUpdate();
        BareOverlay.remove();

        assertTrue(first.isEntityAlive() && second.isEntityAlive());
    }
}

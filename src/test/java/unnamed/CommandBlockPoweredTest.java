package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a command block powered by a block of redstone runs its command once, on its tick. */
public class CommandBlockPoweredTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aPoweredCommandBlockRunsItsCommandOnce() throws Exception {
        Bootstrap3.bootstrap();
        new JoinedClient().settings = new GameOptions(); // the server's profiler reads the client's options
        BareServer server = new BareServer(this.folder.newFolder(), true);
        ServerLevel level = server.newLevel(null);
        server.workers = new ServerLevel[] {level};
        level.setBlock(0, 100, 0, Blocks.commandBlock, 0, 3);
        String separator = LocalizedStrings.strings[123];
        ((CommandBlockEntity) level.getTileEntity(0, 100, 0)).serializer.setDisplayName("time" + separator + "add" + separator + "100");
        long time = level.getWorldTime();
        level.setBlock(1, 100, 0, Blocks.redstoneBlock, 0, 3);
        level.tickUpdates(true);
        level.tickUpdates(true);
        assertEquals(time + 100, level.getWorldTime());
    }
}

package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a bat hanging from a ceiling, whose hurts there mostly make no sound, burns and dies as any mob (a hurt with no sound stopped the server). */
public class BurningBatTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aHangingBatBurnsToDeath() throws Exception {
        Bootstrap3.bootstrap();
        new JoinedClient().settings = new GameOptions(); // the server's profiler reads the client's options
        BareServer server = new BareServer(this.folder.newFolder(), true);
        ServerLevel level = server.newLevel(null);
        level.addEventListener(new WorldEventHandler(server, level)); // as the server loads its worlds (LanServer)
        level.setBlock(0, 101, 0, Blocks.stone, 0, 3);
        HangingCreature bat = new HangingCreature(level);
        bat.setPosition(0.5D, 100.0D, 0.5D);
        bat.setFire(8);
        for (int i = 0; i < 200; i++) {
            bat.onUpdate();
        }
        assertTrue(bat.dead);
    }
}

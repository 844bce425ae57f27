package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a wither (FireOrbShooter) below the world is hurt by the void like any mob; it was spared. */
public class WitherVoidTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theVoidHurtsAWither() throws Exception {
        Bootstrap3.bootstrap();
        BareServer server = new BareServer(this.folder.newFolder(), true);
        FireOrbShooter wither = new FireOrbShooter(server.newLevel(null));
        float health = wither.getHealth();

        wither.outOfWorldKill();

        assertTrue(wither.getHealth() < health);
    }
}

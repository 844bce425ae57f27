package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: the ender dragon's flight is the movement part of its tick, so it climbs toward a target above it, and the rest of the tick runs its death, which leaves experience and the exit portal. */
public class DragonTickTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final List<Entity> added = new ArrayList<Entity>();

    private ServerLevel level() throws Exception {
        Bootstrap3.bootstrap();
        new JoinedClient().settings = new GameOptions(); // the server's profiler reads the client's options
        return new BareServer(this.folder.newFolder(), true).newLevel(this.added);
    }

    @Test
    public void aDragonClimbsTowardATargetAboveIt() throws Exception {
        DragonEntity dragon = new DragonEntity(this.level());
        dragon.setPosition(0.0D, 80.0D, 0.0D); // its first target is 20 blocks straight above
        for (int i = 0; i < 20; i++) {
            dragon.onUpdate();
        }
        assertTrue("posY " + dragon.posY, dragon.posY > 80.0D);
    }

    @Test
    public void aDeadDragonLeavesExperienceAndTheExitPortal() throws Exception {
        ServerLevel level = this.level();
        DragonEntity dragon = new DragonEntity(level);
        dragon.setPosition(0.5D, 70.0D, 0.5D);
        dragon.setHealth(0.0F);
        for (int i = 0; i < 200; i++) {
            dragon.onUpdate();
        }
        assertTrue(dragon.dead);
        assertTrue(this.added.get(0) instanceof XpOrbEntity);
        assertSame(Blocks.endPortal, level.getBlockState(2, 64, 0));
    }
}

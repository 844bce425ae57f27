package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a ghast that has charged at a player it sees puts its fireball into the world (it never came). */
public class GhastFireballTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aChargedGhastShoots() throws Exception {
        Bootstrap3.bootstrap();
        BareServer server = new BareServer(this.folder.newFolder(), true);
        List<Entity> added = new ArrayList<Entity>();
        ServerLevel level = server.newLevel(added);
        ServerPlayer player = server.newPlayer(level, "Alex", this.folder.newFile());
        player.setPosition(0.5D, 200.0D, 10.5D);
        level.entities.add(player);
        FloatingFireballMob ghast = new FloatingFireballMob(level);
        ghast.setPosition(0.5D, 200.0D, 0.5D);
        ghast.chargeCounter = 19;

        ghast.updateEntityActionState();

        assertTrue(!added.isEmpty() && added.get(added.size() - 1) instanceof ScoredWidget);
    }
}

package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: an ocelot (OcelotEntity) runs its goals: drawn to a player holding raw fish, it is tamed by feeding (its goals never ran). */
public class OcelotTamingTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anOcelotIsTamedByFeedingFish() throws Exception {
        Bootstrap3.bootstrap();
        new JoinedClient().settings = new GameOptions(); // the server's profiler reads the client's options
        BareServer server = new BareServer(this.folder.newFolder(), true);
        ServerLevel level = server.newLevel(null);
        ServerPlayer player = server.newPlayer(level, "Alex", this.folder.newFile());
        player.setPosition(0.5D, 200.0D, 2.5D);
        level.entities.add(player);
        player.inventory.set(player.inventory.currentSlot, new ItemStack2(SymbolRegistry.fish, 64, 0));
        OcelotEntity ocelot = new OcelotEntity(level);
        for (int i = 0; i < 60 && !ocelot.hasFlagBit2(); i++) {
            ocelot.setPosition(0.5D, 200.0D, 0.5D); // this world has no floor
            ocelot.onUpdate();
            ocelot.canAttackEntity(player); // the player's right click: tames only while drawn to the fish
        }
        assertTrue(ocelot.hasFlagBit2()); // tamed
    }
}

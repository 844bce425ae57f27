package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: a witch (PotionDrinkingMonster) runs its goals: with a player as target it throws a potion at him (it never did);
 * under water it drinks a potion only while it lacks water breathing.
 */
public class WitchPotionThrowTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aWitchThrowsAPotionAtItsTarget() throws Exception {
        Bootstrap3.bootstrap();
        new JoinedClient().settings = new GameOptions(); // the server's profiler reads the client's options
        BareServer server = new BareServer(this.folder.newFolder(), true);
        List<Entity> added = new ArrayList<Entity>();
        ServerLevel level = server.newLevel(added);
        level.difficulty = Difficulty.NORMAL;
        ServerPlayer player = server.newPlayer(level, "Alex", this.folder.newFile());
        player.setPosition(0.5D, 200.0D, 6.5D);
        level.entities.add(player);
        PotionDrinkingMonster witch = new PotionDrinkingMonster(level);
        witch.setAttackTarget(player);
        for (int i = 0; i < 100 && added.isEmpty(); i++) {
            witch.setPosition(0.5D, 200.0D, 0.5D); // this world has no floor
            witch.onUpdate();
        }
        assertTrue(!added.isEmpty() && added.get(0) instanceof ProximityEffectEntity);
    }

    @Test
    public void aWitchUnderWaterWithWaterBreathingDrinksNothing() throws Exception {
        Bootstrap3.bootstrap();
        new JoinedClient().settings = new GameOptions(); // the server's profiler reads the client's options
        ServerLevel level = new BareServer(this.folder.newFolder(), true).newLevel(null);
        level.setBlock(0, 200, 0, Blocks.water);
        level.setBlock(0, 201, 0, Blocks.water);
        PotionDrinkingMonster witch = new PotionDrinkingMonster(level);
        witch.addEffect(new ItemSlot(Potion.waterBreathingEffect.potionId, 2400, 0));
        for (int i = 0; i < 100 && witch.getHeldItem() == null; i++) {
            witch.setPosition(0.5D, 200.0D, 0.5D);
            witch.onUpdate();
        }
        assertNull(witch.getHeldItem());
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: an instant effect acts on the living entity's effect tick: instant health (id 6) harms the undead, 6 at level 0. */
public class InstantEffectTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void instantHealthHarmsAZombie() throws Exception {
        Bootstrap3.bootstrap();
        new JoinedClient().settings = new GameOptions(); // the server's profiler reads the client's options
        Zombie zombie = new Zombie(new BareServer(this.folder.newFolder(), true).newLevel(null));
        zombie.addEffect(new ItemSlot(Potion.reservedEffectA.potionId, 1, 0));

        zombie.updateEffects();

        assertEquals(zombie.getMaxHealth() - 6.0F, zombie.getHealth(), 0.0F);
    }
}

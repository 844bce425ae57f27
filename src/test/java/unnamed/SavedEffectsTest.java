package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a living entity's status effects, with their level and time left, are kept in its saved data. */
public class SavedEffectsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void effectsAreReadBack() throws Exception {
        Bootstrap3.bootstrap();
        BareServer server = new BareServer(this.folder.newFolder(), true);
        ServerLevel level = server.newLevel(null);
        Zombie zombie = new Zombie(level);
        zombie.addEffect(new ItemSlot(11, 1700, 2));
        NbtCompound tag = new NbtCompound();
        zombie.writeEntityToNBT(tag);

        Zombie loaded = new Zombie(level);
        loaded.readEntityFromNBT(tag);

        assertEquals(2, loaded.getEffect(Potion.potionRegistry[11]).level);
        assertEquals(1700, loaded.getEffect(Potion.potionRegistry[11]).count);
    }
}

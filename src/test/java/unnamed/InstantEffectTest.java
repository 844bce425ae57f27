package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: an instant effect acts on the living entity's effect tick: instant health (id 6) harms the undead, 6 at level 0.
 * The lasting ones act while they last: resistance (11) takes a fifth of a hit per level, fire resistance (12) keeps off
 * lava, water breathing (13) keeps the air full, jump boost (8) lifts a jump by 0.1 and lightens a fall by a block per
 * level, and invisibility (14) sets the invisible flag (5) and clears it when it ends.
 */
public class InstantEffectTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void bootstrap() {
        Bootstrap3.bootstrap();
        new JoinedClient().settings = new GameOptions(); // the profiler reads the client's options
    }

    private Zombie zombie() throws Exception {
        return new Zombie(new BareServer(this.folder.newFolder(), true).newLevel(null));
    }

    @Test
    public void instantHealthHarmsAZombie() throws Exception {
        Zombie zombie = this.zombie();
        zombie.addEffect(new ItemSlot(Potion.instantHealthEffect.potionId, 1, 0));

        zombie.updateEffects();

        assertEquals(zombie.getMaxHealth() - 6.0F, zombie.getHealth(), 0.0F);
    }

    @Test
    public void resistanceAndFireResistanceLightenTheHits() throws Exception {
        Zombie zombie = this.zombie();
        zombie.addEffect(new ItemSlot(11, 600, 1));
        zombie.addEffect(new ItemSlot(12, 600, 0));

        assertFalse(zombie.attackEntityFrom(DamageSource.lava, 4.0F));
        zombie.attackEntityFrom(DamageSource.generic, 5.0F);

        assertEquals(zombie.getMaxHealth() - 3.0F, zombie.getHealth(), 0.0F);
    }

    @Test
    public void jumpBoostLiftsTheJumpAndLightensTheFall() throws Exception {
        Zombie zombie = this.zombie();
        zombie.addEffect(new ItemSlot(8, 600, 1));

        zombie.jump();
        zombie.fall(5.0F);

        assertEquals(0.62D, zombie.motionY, 1.0E-6D);
        assertEquals(zombie.getMaxHealth(), zombie.getHealth(), 0.0F);
    }

    @Test
    public void invisibilitySetsTheInvisibleFlagWhileItLasts() throws Exception {
        Zombie zombie = this.zombie();
        zombie.addEffect(new ItemSlot(14, 1, 0));
        assertTrue(zombie.getFlag(5));

        zombie.updateEffects();

        assertFalse(zombie.getFlag(5));
    }

    @Test
    public void waterBreathingKeepsTheAirFull() {
        AirWorld world = new AirWorld();
        world.setBlock(0, 65, 0, Blocks.water, 0, 3);
        PigEntity pig = new PigEntity(world);
        pig.setPosition(0.5D, 64.5D, 0.5D);
        pig.addEffect(new ItemSlot(13, 600, 0));

        pig.onLivingUpdate();

        assertEquals(300, pig.getAirSupply());
    }
}

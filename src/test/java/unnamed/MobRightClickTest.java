package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: a player's right click on a mob, as the play handler takes it, reaches the mob's own handling: a held empty
 * bucket milks a cow; held bones tame a wolf (one in three); a saddle opens a tame grown horse's inventory, where it
 * stays, and an empty hand gets the player on; meat heals a hurt tamed wolf; a cow spawn egg used on a cow spawns a
 * calf and is used up.
 */
public class MobRightClickTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aBucketUsedOnACowIsFilledWithMilk() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        playing.server.workers = new ServerLevel[] {playing.level};
        ServerPlayer alex = playing.player;
        alex.setPosition(0.5D, 64.0D, 0.5D);
        alex.inventory.slots[alex.inventory.currentSlot] = new ItemStack2(SymbolRegistry.bucket);
        CreatureEntity2 cow = new CreatureEntity2(playing.level);
        cow.setPosition(0.5D, 64.0D, 2.5D);
        playing.level.spawnEntityInWorld(cow); // as World.addEntity does
        playing.handler.handle(new FacingPacket(cow, Facing.INTERACT));
        assertSame(SymbolRegistry.milkBucket, alex.inventory.getCurrentItem().item);
    }

    @Test
    public void bonesTameAWolf() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ServerPlayer alex = playing.player;
        alex.inventory.slots[alex.inventory.currentSlot] = new ItemStack2(SymbolRegistry.bone, 64, 0);
        TamableDog wolf = new TamableDog(playing.level);
        for (int i = 0; i < 64 && !wolf.hasFlagBit2(); ++i) {
            wolf.interact(alex);
        }
        assertTrue(wolf.hasFlagBit2()); // tamed
    }

    @Test
    public void meatHealsAHurtTamedWolf() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ServerPlayer alex = playing.player;
        alex.inventory.slots[alex.inventory.currentSlot] = new ItemStack2(SymbolRegistry.porkchop, 4, 0);
        TamableDog wolf = new TamableDog(playing.level);
        wolf.setFlagBit2(true); // tamed: max health 20
        wolf.setHealth(10.0F);
        wolf.setPosition(0.5D, 64.0D, 2.5D);
        wolf.onUpdate(); // a tick
        float hurt = wolf.getHealth();
        wolf.interact(alex);
        assertEquals(hurt + 3.0F, wolf.getHealth(), 0.0F); // a porkchop heals 3
    }

    @Test
    public void aGrownHorseIsSaddledAndMountedByRightClicks() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        playing.server.workers = new ServerLevel[] {playing.level};
        ServerPlayer alex = playing.player;
        alex.setPosition(0.5D, 64.0D, 0.5D);
        HorseEntity horse = new HorseEntity(playing.level);
        horse.setPosition(0.5D, 64.0D, 2.5D);
        playing.level.spawnEntityInWorld(horse);
        horse.setHorseFlag(2, true); // tame
        alex.inventory.slots[alex.inventory.currentSlot] = new ItemStack2(SymbolRegistry.saddle);
        playing.handler.handle(new FacingPacket(horse, Facing.INTERACT)); // opens the horse's inventory
        Slot3 saddleSlot = alex.openContainer.getSlot(0);
        saddleSlot.putStack(alex.inventory.getCurrentItem());
        alex.inventory.slots[alex.inventory.currentSlot] = null;
        playing.handler.handle(new FacingPacket(horse, Facing.INTERACT));
        assertNotNull(saddleSlot.getStack());
        assertSame(horse, alex.ridingEntity);
    }

    @Test
    public void aCowSpawnEggUsedOnACowSpawnsACalf() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        playing.server.workers = new ServerLevel[] {playing.level};
        ServerPlayer alex = playing.player;
        alex.setPosition(0.5D, 64.0D, 0.5D);
        alex.inventory.slots[alex.inventory.currentSlot] = new ItemStack2(SymbolRegistry.spawnEgg, 2, 92);
        CreatureEntity2 cow = new CreatureEntity2(playing.level);
        cow.setPosition(0.5D, 64.0D, 2.5D);
        playing.level.spawnEntityInWorld(cow);
        playing.handler.handle(new FacingPacket(cow, Facing.INTERACT));
        assertEquals(1, alex.inventory.getCurrentItem().count);
        assertTrue(((CreatureEntity2)playing.added.get(0)).isChild());
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: a fishing float cast into one-deep water rises to its surface instead of lying on the ground under it;
 * a fish reeled in on a bite flies to the angler and is picked up; the angler's client sees the float, tied to him and flying,
 * and sees it dip when the server's float bites, and only then; a bite dips the float briefly under the surface, not
 * to the pond's floor; a float reeled in from the ground wears the rod by 2.
 */
public class FishingFloatTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static Field floatField(String name) throws NoSuchFieldException {
        Field field = FishingHook.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Test
    public void theFloatFloatsOnOneDeepWater() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        playing.level.setBlock(0, 64, 0, Blocks.water, 0, 2);
        playing.player.inventory.slots[playing.player.inventory.currentSlot] = new ItemStack2(SymbolRegistry.fishingRod);
        playing.player.setPosition(0.5D, 65.0D, 2.5D);
        FishingHook float_ = new FishingHook(playing.level, playing.player);
        float_.setPosition(0.5D, 64.0D, 0.5D);
        float_.motionX = float_.motionY = float_.motionZ = 0.0D;
        for (int tick = 0; tick < 40; ++tick) {
            float_.onUpdate();
        }
        assertTrue("float at " + float_.posY, float_.posY > 64.7D);
    }

    @Test
    public void aFishReeledInOnABiteReachesTheAngler() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ServerPlayer alex = playing.player;
        alex.setPosition(0.5D, 101.0D, 20.5D); // on a bank in the air above the land
        FishingHook float_ = new FishingHook(playing.level, alex);
        float_.setPosition(0.5D, 100.9D, 0.5D); // on water 20 blocks off
        Field biteTicks = floatField("biteTicks");
        biteTicks.setInt(float_, 20); // a fish bites
        float_.getId();
        ItemEntity fish = (ItemEntity)playing.added.get(playing.added.size() - 1);
        BareOverlay.install(); // a tick's collision check posts to the overlay's event bus
        for (int tick = 0; tick < 60 && !fish.dead; ++tick) {
            fish.onUpdate();
            if (fish.boundingBox.intersectsWith(alex.boundingBox.expand(1.0D, 0.5D, 1.0D))) {
                fish.onCollideWithPlayer(alex); // as the angler's update does with what he touches
            }
        }
        BareOverlay.remove();
        assertTrue("the fish at " + fish.posX + " " + fish.posY + " " + fish.posZ, alex.inventory.contains(SymbolRegistry.fish));
    }

    @Test
    public void theAnglersClientSeesHisFloat() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ServerPlayer alex = playing.player;
        JoinedClient client = playing.joinOwnClient();
        alex.entityId = client.player.entityId = 0; // his client's player is he, by the first id made, as a host's

        FishingHook float_ = new FishingHook(playing.level, alex);
        float_.entityId = 40;
        new WorldEventHandler(playing.server, playing.level).dispatchPacket(float_);
        BareOverlay.install(); // a place packet's collision check on the client posts to the overlay's event bus
        playing.level.entityTracker.updateTrackedEntities();
        BareOverlay.remove();
        FishingHook seen = (FishingHook)client.world.getEntityById(float_.entityId);
        assertTrue("no float on the client", seen != null);
        assertSame(client.player, seen.angler);
        assertEquals("the float came without its motion", float_.motionZ, seen.motionZ, 0.001D);
    }

    @Test
    public void theAnglersClientSeesHisFloatDipWhenAFishBites() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ServerPlayer alex = playing.player;
        for (int y = 70; y < 73; ++y) {
            playing.level.setBlock(4, y, 4, Blocks.water, 0, 2); // a pond on the land, its surface at 73
        }
        JoinedClient client = playing.joinOwnClient();
        client.settings = new GameOptions(); // a tick's profiler reads the client's options
        alex.entityId = client.player.entityId;
        alex.inventory.slots[alex.inventory.currentSlot] = new ItemStack2(SymbolRegistry.fishingRod);
        FishingHook float_ = new FishingHook(playing.level, alex);
        float_.entityId = 40;
        float_.setPosition(4.5D, 73.0D, 4.5D);
        float_.motionX = float_.motionY = float_.motionZ = 0.0D;
        Field biteWait = floatField("biteWait");
        biteWait.setInt(float_, 1000);
        Field biteTicks = floatField("biteTicks");
        new WorldEventHandler(playing.server, playing.level).dispatchPacket(float_);
        BareOverlay.install(); // a place packet's collision check on the client posts to the overlay's event bus
        double lowestBeforeTheBite = 99.0D;
        double lowestInTheBite = 99.0D;
        int bitten = -1;
        for (int tick = 0; tick < 60; ++tick) {
            if (tick == 44) {
                biteWait.setInt(float_, 1); // a fish bites, between the tracker's 20-tick beats
            }
            float_.onUpdate();
            playing.level.entityTracker.updateTrackedEntities();
            Entity seen = client.world.getEntityById(float_.entityId);
            seen.onUpdate();
            if (bitten < 0 && biteTicks.getInt(float_) > 0) {
                bitten = tick;
            }
            if (bitten < 0) {
                lowestBeforeTheBite = Math.min(lowestBeforeTheBite, seen.posY);
            } else if (tick < bitten + 10) {
                lowestInTheBite = Math.min(lowestInTheBite, seen.posY);
            }
        }
        BareOverlay.remove();
        assertTrue("bitten at " + bitten, bitten >= 44 && bitten < 50);
        assertTrue("the client's float dips to " + lowestBeforeTheBite + " with no bite", lowestBeforeTheBite > 72.8D);
        assertTrue("the client's float only at " + lowestInTheBite + " in the bite", lowestInTheBite < 72.6D);
    }

    @Test
    public void aBiteDipsTheFloatBrieflyUnderTheSurface() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        for (int y = 64; y < 67; ++y) {
            playing.level.setBlock(0, y, 0, Blocks.water, 0, 2); // a pond 3 deep, its surface at 67
        }
        playing.player.inventory.slots[playing.player.inventory.currentSlot] = new ItemStack2(SymbolRegistry.fishingRod);
        playing.player.setPosition(0.5D, 67.0D, 4.5D);
        FishingHook float_ = new FishingHook(playing.level, playing.player);
        float_.setPosition(0.5D, 67.0D, 0.5D);
        float_.motionX = float_.motionY = float_.motionZ = 0.0D;
        Field biteWait = floatField("biteWait");
        biteWait.setInt(float_, 1);
        Field biteTicks = floatField("biteTicks");
        double lowest = 99.0D;
        for (int tick = 0; tick < 40; ++tick) {
            float_.onUpdate();
            if (biteTicks.getInt(float_) > 0) {
                lowest = Math.min(lowest, float_.posY);
            }
        }
        assertTrue("the float at " + lowest + " in the bite", lowest < 66.75D && lowest > 66.0D);
    }

    @Test
    public void aFloatReeledInFromTheGroundWearsTheRodByTwo() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ServerPlayer alex = playing.player;
        ItemStack2 rod = new ItemStack2(SymbolRegistry.fishingRod);
        alex.inventory.slots[alex.inventory.currentSlot] = rod;
        alex.setPosition(0.5D, 64.0D, 4.5D);
        for (int ticks = 20; ticks < 22; ++ticks) { // on the ground for an odd and an even count of ticks
            FishingHook float_ = new FishingHook(playing.level, alex);
            float_.setPosition(0.5D, 65.0D, 0.5D);
            for (int tick = 0; tick < ticks; ++tick) {
                float_.onUpdate();
            }
            int worn = rod.damage;
            rod.useItemRightClick(playing.level, alex); // reeled in
            assertEquals("after " + ticks + " ticks", 2, rod.damage - worn);
        }
    }
}

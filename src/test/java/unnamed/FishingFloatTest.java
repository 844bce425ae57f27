package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;


import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: a fishing float cast into one-deep water rises to its surface instead of lying on the ground under it;
 * a fish reeled in on a bite flies to the angler and is picked up; the angler's client sees the float, tied to him.
 */
public class FishingFloatTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theFloatFloatsOnOneDeepWater() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        playing.level.setBlock(0, 64, 0, Blocks.water, 0, 2);
        playing.player.inventory.slots[playing.player.inventory.currentSlot] = new ItemStack2(SymbolRegistry.fishingRod);
        playing.player.setPosition(0.5D, 65.0D, 2.5D);
        EntityArrow float_ = new EntityArrow(playing.level, playing.player);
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
        EntityArrow float_ = new EntityArrow(playing.level, alex);
        float_.setPosition(0.5D, 100.9D, 0.5D); // on water 20 blocks off
        Field biteTicks = EntityArrow.class.getDeclaredField("biteTicks");
        biteTicks.setAccessible(true);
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
        alex.entityId = client.player.entityId; // his client's player is he

        EntityArrow float_ = new EntityArrow(playing.level, alex);
        float_.entityId = 40;
        new WorldEventHandler(playing.server, playing.level).dispatchPacket(float_);
        BareOverlay.install(); // a place packet's collision check on the client posts to the overlay's event bus
        playing.level.entityTracker.updateTrackedEntities();
        BareOverlay.remove();
        EntityArrow seen = (EntityArrow)client.world.getEntityById(float_.entityId);
        assertTrue("no float on the client", seen != null);
        assertSame(client.player, seen.angler);
    }
}

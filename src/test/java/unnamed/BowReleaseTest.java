package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: a bow drawn with the use button shoots an arrow when the button is let go (the client sends digging status 5);
 * the shooter's client sees the arrow fly on from him, not hit him.
 */
public class BowReleaseTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void lettingGoOfADrawnBowShootsAnArrow() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ServerPlayer player = playing.player;
        PlayNetHandler handler = playing.handler;
        player.inventory.slots[player.inventory.currentSlot] = new ItemStack2(SymbolRegistry.bow, 1, 0);
        player.inventory.slots[5] = new ItemStack2(SymbolRegistry.arrow, 3, 0);

        handler.handlePlacement(new BlockPlacePacket(-1, -1, -1, -1, player.inventory.getHeldItem(), 0.0F, 0.0F, 0.0F));
        player.itemInUseCount -= 20;
        handler.handleDigging(new DiggingPacket(5, 0, 0, 0, 255));

        assertEquals(1, playing.added.size());
        assertTrue(playing.added.get(0) instanceof EntityArrow);
        assertEquals(2, player.inventory.slots[5].count);
        assertTrue(!player.isUsingItem());
    }

    @Test
    public void theShootersClientSeesHisArrowFlyOnFromHim() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ServerPlayer alex = playing.player;
        JoinedClient client = playing.joinOwnClient();
        client.settings = new GameOptions(); // a tick's profiler reads the client's options
        alex.entityId = client.player.entityId = 30; // his client's player is he, by an id the arrow's data would not hold by chance
        alex.setPosition(8.5D, 90.0D, 8.5D); // above the land
        client.player.setPosition(alex.posX, alex.posY + client.player.yOffset, alex.posZ); // his client places him by his eyes
        client.world.updateEntity(client.player, false); // into its chunk, as the world's update puts him
        EntityArrow arrow = new EntityArrow(playing.level, alex, 2.0F);
        arrow.entityId = 40;
        new WorldEventHandler(playing.server, playing.level).dispatchPacket(arrow);
        BareOverlay.install(); // a place packet's collision check on the client posts to the overlay's event bus
        playing.level.entityTracker.updateTrackedEntities();
        EntityArrow seen = (EntityArrow)client.world.getEntityById(arrow.entityId);
        seen.onUpdate(); // its first tick, still inside its shooter
        BareOverlay.remove();
        assertTrue("the arrow died", !seen.dead);
        assertTrue("the arrow turned back", seen.motionX * arrow.motionX + seen.motionZ * arrow.motionZ > 0.0D);
    }
}

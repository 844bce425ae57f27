package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import io.netty.util.concurrent.GenericFutureListener;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: another player sees what a player takes in hand, wears and rides: those who watch him are sent each slot and his seat. */
public class HeldItemSeenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<Packet> sent = new ArrayList<Packet>();

    @Test
    public void aWatcherIsSentTheHelmetAndTheNewHeldItem() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        WorldEventHandler events = new WorldEventHandler(playing.server, playing.level);
        playing.player.setPosition(8.5D, 64.0D, 8.5D);
        playing.player.inventory.armorInventory[3] = new ItemStack2(SymbolRegistry.diamondHelmet);
        playing.player.onUpdateEntity();
        events.dispatchPacket(playing.player);
        ServerPlayer bob = playing.join("Bob", this.folder.newFolder());
        new PlayNetHandler(playing.server, new ConnectionHandler(false) {
            @Override
            public void sendPacket(Packet packet, GenericFutureListener... listeners) {
                HeldItemSeenTest.this.sent.add(packet);
            }
        }, bob);
        bob.setPosition(0.5D, 64.0D, 0.5D);
        events.dispatchPacket(bob);
        playing.level.playerManager.getChunk(0, 0, true).addPlayer(bob);
        Chunk chunk = playing.level.getChunk(0, 0);
        chunk.terrainPopulated = chunk.lightPopulated = true;
        chunk.tick(false);
        bob.onUpdate(); // his chunk, then Alex, are sent
        assertTrue("the helmet at first sight", this.sentEquipment(playing.player, 4, SymbolRegistry.diamondHelmet));

        playing.player.inventory.slots[playing.player.inventory.currentSlot] = new ItemStack2(SymbolRegistry.diamondSword);
        playing.player.onUpdateEntity();
        assertTrue("the sword taken in hand", this.sentEquipment(playing.player, 0, SymbolRegistry.diamondSword));

        PigEntity pig = new PigEntity(playing.level);
        playing.player.mountEntity(pig);
        playing.level.entityTracker.updateTrackedEntities();
        assertTrue("the pig he got on", this.sentSeat(playing.player, pig));
    }

    private boolean sentSeat(Entity rider, Entity mount) {
        for (Packet packet : this.sent) {
            if (packet instanceof AttachEntityPacket && ((AttachEntityPacket) packet).entityId == rider.entityId
                    && ((AttachEntityPacket) packet).vehicleId == mount.entityId) {
                return true;
            }
        }
        return false;
    }

    private boolean sentEquipment(Entity entity, int slot, Object item) {
        for (Packet packet : this.sent) {
            if (packet instanceof EquipmentPacket && ((EquipmentPacket) packet).entityId == entity.entityId
                    && ((EquipmentPacket) packet).slot == slot && ((EquipmentPacket) packet).stack.item == item) {
                return true;
            }
        }
        return false;
    }
}

package unnamed;

import static org.junit.Assert.assertSame;

import io.netty.buffer.Unpooled;

import org.junit.Test;

/** Job: an item on the ground comes into a client's view (TrackerEntry.sendSpawn) and the client's copy holds its stack. */
public class ItemEntityWatchedStackTest {

    @Test
    public void theClientsItemEntityReadsTheStackTheServerSent() {
        Bootstrap3.bootstrap();
        ItemEntity onServer = new ItemEntity(null);
        ItemStack2 stack = new ItemStack2(Actor.forCapacity(276), 1);
        onServer.setItemStack(stack);
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        new ChunkSnapshot(onServer.entityId, onServer.dataWatcher, true).writePacket(buffer);

        ChunkSnapshot received = new ChunkSnapshot();
        received.readPacket(buffer);
        ItemEntity onClient = new ItemEntity(null);
        onClient.dataWatcher.updateAll(received.entries);
        assertSame(stack.item, onClient.getItemStack().item);
    }
}

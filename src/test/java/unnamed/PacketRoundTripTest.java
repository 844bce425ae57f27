package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import io.netty.buffer.Unpooled;

import org.junit.Test;

/** Packets of the BasePacket2 family read back what they wrote, field for field, to the last byte. */
public class PacketRoundTripTest {

    @Test
    public void entityDataReadsBackWhatWasWritten() {
        EntityDataPacket sent = new EntityDataPacket();
        sent.name = "spawn";
        sent.posX = 1.5;
        sent.posY = 64.0;
        sent.posZ = -3.25;
        sent.value = 0.5;
        sent.count = 7;
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        sent.write(buffer);

        EntityDataPacket received = new EntityDataPacket();
        received.read(buffer);
        assertEquals("spawn", received.name);
        assertEquals(1.5, received.posX, 0.0);
        assertEquals(64.0, received.posY, 0.0);
        assertEquals(-3.25, received.posZ, 0.0);
        assertEquals(0.5, received.value, 0.0);
        assertEquals(7, received.count);
        assertEquals(0, buffer.buffer.readableBytes());
    }

    /** The overlay backend's state packet: the state is found again by its name. */
    @Test
    public void backendStateReadsBackTheSameState() {
        SerializedState sent = new SerializedState();
        sent.state = StateValue.fromName("lobby");
        sent.enabled = true;
        sent.label = "label";
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        sent.write(buffer);

        SerializedState received = new SerializedState();
        received.read(buffer);
        assertSame(sent.state, received.state);
        assertEquals(true, received.enabled);
        assertEquals("label", received.label);
        assertEquals(0, buffer.buffer.readableBytes());
    }
}

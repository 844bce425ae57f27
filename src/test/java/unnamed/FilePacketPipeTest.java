package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;

import org.junit.Test;

/** The pipe to the local chat client reads one packet: little-endian type and length, then a JSON body. */
public class FilePacketPipeTest {

    private static FilePacketPipe pipe(int type, String body) throws Exception {
        File file = File.createTempFile("pipe", ".bin");
        file.deleteOnExit();
        byte[] bytes = body.getBytes("UTF-8");
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.writeInt(Integer.reverseBytes(type));
            out.writeInt(Integer.reverseBytes(bytes.length));
            out.write(bytes);
        }
        return new FilePacketPipe(null, new HashMap<String, ConsumerPair>(), file.getPath());
    }

    @Test
    public void readsTypeAndBodyOfOnePacket() throws Exception {
        PacketEncoder packet = pipe(PacketType.FRAME.ordinal(), "{\"cmd\":\"DISPATCH\"}").createRequest();
        assertEquals(PacketType.FRAME, packet.packetType);
        assertTrue(packet.body.toString().contains("DISPATCH"));
    }

    @Test
    public void anUnknownTypeIsRefused() throws Exception {
        try {
            pipe(PacketType.values().length, "{}").createRequest();
            fail("an unknown packet type must be refused");
        } catch (IOException expected) {
        }
    }
}

/*
 * Base type for packets, with a static two-way map between each packet class and its integer id,
 * and helpers for length-prefixed byte arrays. A sender looks up a packet's id by its class, and a
 * receiver finds the class for an id through the inverse view. Subclasses serialize with
 * writeServer and readServer and act on receipt with handleClient.
 */
package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import io.netty.buffer.ByteBuf;

public abstract class AbstractPacket2 {
    public static BiMap<Class<? extends AbstractPacket2>, Integer> idMap;

    static {
        // HashBiMap rejects a value already bound to another key, so each id here must stay
        // unique; the numbering leaves gaps such as 10 to 15.
        idMap = HashBiMap.create();
        idMap.put(SessionAuthHandler.class, 0);
        idMap.put(HandshakePacket.class, 1);
        idMap.put(StringTag4.class, 2);
        idMap.put(TextPacket2.class, 3);
        idMap.put(ReadableSaveData.class, 4);
        idMap.put(StringPairTag2.class, 5);
        idMap.put(StringPairMessage.class, 6);
        idMap.put(JsonListTag.class, 7);
        idMap.put(CapeDataPacket.class, 8);
        idMap.put(StringPairTag.class, 9);

        idMap.put(NamedFlagMessage.class, 16);
        idMap.put(TextValue.class, 17);
        idMap.put(PropertyPacket2.class, 18);
        idMap.put(StringValue.class, 19);
        idMap.put(PointListWriter.class, 20);
        idMap.put(StringFlagPacket.class, 21);
        idMap.put(BooleanValue.class, 22);
        idMap.put(IntValuePacket.class, 23);
        idMap.put(DoubleValuePacket.class, 24);
        idMap.put(BytePayloadPacket.class, 25);

        idMap.put(RsaHandshakeHandler.class, 32);
        idMap.put(NoOpHandler2.class, 33);
        idMap.put(SilentHandler.class, 34);

        idMap.put(StringListData.class, 36);
        idMap.put(NoOpHandler.class, 37);

        idMap.put(OwnerUuidData.class, 39);
    }

    public AbstractPacket2() {

    }

    public abstract void writeServer(PacketBuffer buffer);

    public abstract void readServer(PacketBuffer buffer);

    public abstract void handleClient(SocketClient client);

    public static byte[] readByteArray(ByteBuf buffer) {
        // The length is a signed 16-bit prefix; a negative one prints a message and yields an
        // empty array without reading any further bytes.
        short length = buffer.readShort();
        if (length < 0) {
            System.out.println(StringTable2.entries[730]);
            return new byte[0];
        } else {
            byte[] data = new byte[length];
            buffer.readBytes(data);
            return data;
        }
    }

    public static void writeByteArray(ByteBuf buffer, byte[] data) {
        // For example, a three-byte array is written as the short 3 followed by those three bytes,
        // the layout readByteArray expects.
        buffer.writeShort(data.length);
        buffer.writeBytes(data);
    }
}

/*
 * Keeps a two-way map between packet classes and numeric ids, filled once at class load, and uses
 * it to turn packets into byte arrays and back. encode writes the class's id as a varint and then
 * lets the subclass write its own fields. decode reads that varint, finds the class, builds it
 * with its no-argument constructor and lets it read the same fields. readBytes and writeBytes
 * frame byte arrays with a 16-bit length, so a subclass's read must consume fields in the order
 * its write produced them.
 */
package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import io.netty.buffer.Unpooled;

import java.util.Arrays;

public abstract class BasePacket2
{
    private PacketSink packetSink;
    private OutputSession outputSession;
    private ActionTask actionTask;
    private Object payloadValue;
    private BoundedBuffer boundedBuffer;
    // packet class <-> numeric id
    private static BiMap registry;
    
    static {
        BasePacket2.registry = (BiMap)HashBiMap.create();
        registerPacket(0, (Class)Packet0.class);
        registerPacket(1, (Class)Packet1.class);
        registerPacket(2, (Class)Packet2.class);
        registerPacket(3, (Class)Packet3.class);
        registerPacket(4, (Class)Packet4.class);
        registerPacket(5, (Class)Packet5.class);
        registerPacket(6, (Class)Packet6.class);
        registerPacket(7, (Class)Packet7.class);
        registerPacket(8, (Class)Packet8.class);
        registerPacket(9, (Class)Packet9.class);
        registerPacket(10, (Class)Packet10.class);
        registerPacket(11, (Class)Packet11.class);
        registerPacket(12, (Class)Packet12.class);
        registerPacket(13, (Class)Packet13.class);
        registerPacket(14, (Class)Packet14.class);
        registerPacket(15, (Class)Packet15.class);
        registerPacket(16, (Class)Packet16.class);
        registerPacket(17, (Class)Packet17.class);
        registerPacket(18, (Class)Packet18.class);
        registerPacket(19, (Class)Packet19.class);
        registerPacket(20, (Class)Packet20.class);
        registerPacket(21, (Class)Packet21.class);
        registerPacket(22, (Class)Packet22.class);
        registerPacket(23, (Class)Packet23.class);
        registerPacket(24, (Class)Packet24.class);
    }
    
    /**
     * Refuses a class registered twice or an id used twice, so the map stays one-to-one and
     * inverse lookups in decode resolve to a single class; the error message names the clashing
     * entry.
     */
    private static void registerPacket(final int id, final Class c) {
        if (BasePacket2.registry.containsKey((Object)c)) {
            throw new IllegalArgumentException(ConstantStringTable.strings[750] + c.getSimpleName() + ConstantStringTable.strings[751] + BasePacket2.registry.get((Object)c));
        }
        if (BasePacket2.registry.containsValue((Object)id)) {
            throw new IllegalArgumentException(ConstantStringTable.strings[752] + id + ConstantStringTable.strings[753] + ((Class)BasePacket2.registry.inverse().get((Object)id)).getSimpleName());
        }
        BasePacket2.registry.put((Object)c, (Object)id);
    }
    
    public abstract void accept(final Visitor3 visitor);
    
    /**
     * Reads a signed 16-bit length, then exactly that many bytes: a prefix of 3 yields a 3-byte
     * array, and 0 yields an empty array. A negative prefix prints a message and returns null
     * without reading further.
     */
    public byte[] readBytes(final PacketBuffer s) {
        final short short1;
        final short short2 = short1 = s.buffer.readShort();
        if (short1 >= 0) {
            final byte[] array = new byte[short2];
            final PacketBuffer buffer2 = s;
            buffer2.buffer.readBytes(array);
            return array;
        }
        System.out.println(StringTable2.strings[442]);
        return null;
    }
    
    public abstract void write(final PacketBuffer buffer);
    
    public abstract void read(final PacketBuffer buffer);
    
    /**
     * Returns null when the leading id has no registered class or the class cannot be
     * instantiated; the second argument is not read.
     */
    private static BasePacket2 decode(final byte[] src, final Object o) {
        PacketBuffer s;
        final int varInt = (s = new PacketBuffer(Unpooled.wrappedBuffer(src))).readVarInt();
        Class c;
        // The inverse view maps id to class, the reverse of the direction registerPacket stores.
        if ((c = (Class)BasePacket2.registry.inverse().get((Object)varInt)) != null) {
            try {
                final BasePacket2 instance;
                (instance = (BasePacket2)c.newInstance()).read(s);
                return instance;
            }
            catch (IllegalAccessException | InstantiationException ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }
    
    public static byte[] encode(final BasePacket2 basePacket2) {
        PacketBuffer s;
        (s = new PacketBuffer(Unpooled.buffer())).writeVarInt((int)BasePacket2.registry.get((Object)basePacket2.getClass()));
        basePacket2.write(s);
        // The heap buffer usually has spare capacity beyond what was written, so only the bytes up
        // to writerIndex are copied out.
        return Arrays.copyOf(s.buffer.array(), s.buffer.writerIndex());
    }
    
    /**
     * Delegates to the private overload; the visitor plays no part in decoding.
     */
    public static BasePacket2 decode(final Visitor3 visitor3, final byte[] array) {
        return decode(array, null);
    }
    
    /**
     * Only the low 16 bits of the length are stored, so an array must stay within 32767 bytes for
     * readBytes to accept it; 40000 would come back as a negative length and give null.
     */
    public static void writeBytes(final PacketBuffer s, final byte[] source) {
        s.buffer.writeShort(source.length);
        final PacketBuffer buffer2 = s;
        buffer2.buffer.writeBytes(source);
    }
}

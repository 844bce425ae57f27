/*
 * Pairs a packet type with a body and serializes them into a byte frame of an 8-byte header
 * followed by the body text's bytes.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class PacketEncoder
{
    public Writers body;
    private ModifiableAttribute attribute;
    private IntFloatKey key;
    private ConfigHolder holder;
    public PacketType packetType;
    
    @Override
    public final String toString() {
        return StringConstants3.STRINGS[794] + this.packetType + this.body.toString();
    }
    
    public PacketEncoder(final PacketType id, final Writers body) {
        this.packetType = id;
        this.body = body;
    }
    
    // little-endian type ordinal and body length, followed by the body bytes
    public final byte[] toBytes() {
        // getBytes uses the platform default charset.
        final byte[] bodyBytes = this.body.toString().getBytes();
        // Eight bytes hold the two ints ahead of the body.
        final ByteBuffer buffer = ByteBuffer.allocate(8 + bodyBytes.length);
        // ByteBuffer writes big-endian, so reversing first stores ordinal 1 as 01 00 00 00.
        buffer.putInt(Integer.reverseBytes(this.packetType.ordinal()));
        buffer.putInt(Integer.reverseBytes(bodyBytes.length));
        buffer.put(bodyBytes);
        return buffer.array();
    }
}

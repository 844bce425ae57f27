/*
 * Packet carrying a name and raw bytes. The byte[] constructor rejects payloads of 1048576 bytes
 * or more, but writePacket allows at most 65535 because the length is written as a 16-bit short.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;

public final class NamedByteArrayTag extends Packet
{
    public String name;
    private PacketContext context;
    private ChannelState channelState;
    private PayloadCodec codec;
    public byte[] data;
    private NetworkSession session;
    private PayloadListener listener;

    public NamedByteArrayTag()
    {
    }

    public NamedByteArrayTag(String name, byte[] data)
    {
        this.name = name;
        this.data = data;

        if(data.length >= 1048576)
        {
            throw new IllegalArgumentException(Strings.stringTable[698]);
        }
    }

    public NamedByteArrayTag(String name, ByteBuf buffer)
    {
        this(name, ByteBufUtil.getBytes(buffer));
    }

    @Override
    public final void readPacket(PacketBuffer buffer)
    {
        this.name = buffer.readString(20);
        // The length is read unsigned, so a written length of 65535, sent as the short 0xFFFF,
        // reads back as 65535 rather than -1.
        this.data = new byte[buffer.readUnsignedShort()];
        buffer.readBytes(this.data);
    }

    @Override
    public final void writePacket(PacketBuffer buffer)
    {
        if(this.data.length > 65535)
        {
            throw new IllegalStateException("Payload may not be larger than 65535 bytes");
        }

        buffer.writeString(this.name);
        buffer.writeShort(this.data.length);
        buffer.writeBytes(this.data);
    }

    /**
     * The handler must be an ElementVisitor, or the cast throws ClassCastException.
     */
    @Override
    public final void handlePacket(PacketHandler handler)
    {
        ((ElementVisitor)handler).visit(this);
    }
}

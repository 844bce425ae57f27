package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;

/**
 * Serverbound custom payload: a channel name and its bytes, in the same wire form as the
 * clientbound NamedByteArrayTag.
 */
public final class OutboundPacket extends Packet
{
    public String channel;
    public byte[] data;

    public OutboundPacket()
    {
    }

    public OutboundPacket(String channel, byte[] data)
    {
        this.channel = channel;
        this.data = data;

        if (data.length >= 32767)
        {
            throw new IllegalArgumentException(StringConstants2.stringTable[832]);
        }
    }

    public OutboundPacket(String channel, ByteBuf buf)
    {
        this(channel, ByteBufUtil.getBytes(buf));
    }

    @Override
    public final void readPacket(PacketBuffer buf)
    {
        this.channel = buf.readString(32767);
        int length = buf.readUnsignedShort();

        if (length >= 32767)
        {
            throw new IllegalArgumentException(StringConstants2.stringTable[832]);
        }

        this.data = new byte[length];
        buf.readBytes(this.data);
    }

    @Override
    public final void writePacket(PacketBuffer buf)
    {
        buf.writeString(this.channel);
        buf.writeShort(this.data.length);
        buf.writeBytes(this.data);
    }

    @Override
    public final void handlePacket(PacketHandler handler)
    {
        ((ByteMessageImpl) handler).handleCustomPayload(this);
    }
}

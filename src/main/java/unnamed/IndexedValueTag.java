package unnamed;

/**
 * Serverbound client status: one EnumTable action, sent as its index in one byte.
 */
public final class IndexedValueTag extends Packet
{
    public EnumTable status;

    public IndexedValueTag()
    {
    }

    public IndexedValueTag(EnumTable status)
    {
        this.status = status;
    }

    @Override
    public final void readPacket(PacketBuffer buf)
    {
        this.status = EnumTable.values()[buf.readUnsignedByte() % EnumTable.values().length];
    }

    @Override
    public final void writePacket(PacketBuffer buf)
    {
        buf.writeByte(this.status.ordinal());
    }

    @Override
    public final void handlePacket(PacketHandler handler)
    {
        ((ByteMessageImpl) handler).handleClientStatus(this);
    }
}

package unnamed;

/**
 * The client's keep-alive (PLAY serverbound 0): the key of the server's keep-alive (IntValueTag) it
 * answers, or 0 when the client sends one on its own while the terrain loads (RegionListener).
 */
public final class PacketHandler2Update extends Packet
{
    public int value;

    public PacketHandler2Update()
    {
    }

    public PacketHandler2Update(int value)
    {
        this.value = value;
    }

    @Override
    public final void readPacket(PacketBuffer buffer)
    {
        this.value = buffer.readInt();
    }

    @Override
    public final void writePacket(PacketBuffer buffer)
    {
        buffer.writeInt(this.value);
    }

    @Override
    public final void handlePacket(PacketHandler handler)
    {
        ((ByteMessageImpl)handler).handleKeepAlive(this);
    }

    @Override
    public final boolean isPriority()
    {
        return true;
    }
}

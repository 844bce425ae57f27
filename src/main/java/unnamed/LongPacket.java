package unnamed;

/**
 * The server's answer to a status ping: the client's own send time, echoed so that the client can
 * work out the latency.
 */
public final class LongPacket extends Packet
{
    public long value;

    public LongPacket()
    {
    }

    public LongPacket(long value)
    {
        this.value = value;
    }

    @Override
    public final boolean isPriority()
    {
        return true;
    }

    @Override
    public final void writePacket(PacketBuffer out)
    {
        out.writeLong(this.value);
    }

    @Override
    public final void readPacket(PacketBuffer in)
    {
        this.value = in.readLong();
    }

    /**
     * The listener must be a BlockListener. Any other listener throws ClassCastException.
     */
    @Override
    public final void handlePacket(PacketHandler listener)
    {
        ((BlockListener)listener).onStateChanged(this);
    }
}

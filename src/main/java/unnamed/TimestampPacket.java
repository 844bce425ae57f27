/*
 * Carries one long timestamp, sent as a single long in writePacket and read back the same way in
 * readPacket. isPriority always returns true. handlePacket casts the sink to Visitable and calls
 * its accept with this packet.
 */
package unnamed;

public final class TimestampPacket extends Packet
{
	public long timestamp;
    private BlendState owner;
    private PacketSink handler;

    public TimestampPacket()
    {
    }
    
    public TimestampPacket(long setTime)
    {
    	this.timestamp = setTime;
    }

    @Override
    public final boolean isPriority()
    {
        return true;
    }

    @Override
    public final void writePacket(PacketBuffer out)
    {
    	out.writeLong(this.timestamp);
    }
    
    @Override
    public final void readPacket(PacketBuffer in)
    {
        this.timestamp = in.readLong();
    }

    /**
     * The sink must be a Visitable. Any other sink throws ClassCastException.
     */
    @Override
    public final void handlePacket(PacketHandler sink)
    {
        ((Visitable)sink).accept(this);
    }
}

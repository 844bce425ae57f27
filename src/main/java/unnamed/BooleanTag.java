package unnamed;

/**
 * The player's movement as the client sends it each tick: only the ground flag here, with
 * position, look or both in the subclasses. visible marks a packet that carries a position,
 * locked one that carries a look; impactForce is the eye height sent beside the feet.
 */
public class BooleanTag extends Packet
{
    public double posX;
    public double posY;
    public double posZ;
    public double impactForce;
    public float strength;
    public float opacity;
    public boolean enabled;
    public boolean visible;
    public boolean locked;

    public BooleanTag()
    {
    }

    @Override
    public void handlePacket(PacketHandler handler)
    {
        ((ByteMessageImpl)handler).handlePacket(this);
    }

    @Override
    public void readPacket(PacketBuffer buffer)
    {
        this.enabled = buffer.readUnsignedByte() != 0;
    }

    @Override
    public void writePacket(PacketBuffer buffer)
    {
        buffer.writeByte(this.enabled ? 1 : 0);
    }
}

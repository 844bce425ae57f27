/*
 * Carries one movement update: a position, yaw, pitch and an on-ground flag. A sender fills the
 * fields through the six-argument constructor and serializes them with writePacket. A receiver
 * builds an empty instance, fills it with readPacket, and handlePacket then passes it to an
 * ElementVisitor.
 */
package unnamed;

public final class PlayerMovePacket extends Packet
{
    //* MEMBER VARIABLES
    private TextLabel clientRef;
    private WorldLabel worldRef;
    
    public double x;
    public double y;
    public double z;
    public float yaw;
    public float pitch;
    public boolean onGround;
    
    /*========================== START OF CLASS CODE ==========================*/
    
    public PlayerMovePacket()
    {}
    
    public PlayerMovePacket(final double x, final double y, final double z, final float yaw, final float pitch, final boolean onGround)
    {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        this.onGround = onGround;
    }
    
    /**
     * Only an ElementVisitor is accepted; any other handler type throws ClassCastException.
     */
    @Override
    public final void handlePacket(final PacketHandler packetHandler)
    {
        ((ElementVisitor)packetHandler).visit(this);
    }
    
    @Override
    public final void writePacket(final PacketBuffer buffer)
    {
        // The order here, three doubles then two floats then a boolean, must match readPacket
        // exactly, because each side reads or writes by position alone; swapping two writes would
        // shift every value read after them.
        buffer.writeDouble(this.x);
        buffer.writeDouble(this.y);
        buffer.writeDouble(this.z);
        buffer.writeFloat(this.yaw);
        buffer.writeFloat(this.pitch);
        buffer.writeBoolean(this.onGround);
    }
    
    @Override
    public final void readPacket(final PacketBuffer buffer)
    {
        this.x = buffer.readDouble();
        this.y = buffer.readDouble();
        this.z = buffer.readDouble();
        this.yaw = buffer.readFloat();
        this.pitch = buffer.readFloat();
        this.onGround = buffer.readBoolean();
    }
    
}

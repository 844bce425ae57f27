/*
 * Packet carrying a position and a force value. writePacket emits x, y, z and force as doubles
 * before the superclass data, and readPacket reads them back in the same order, so the two must
 * stay in step. Handling casts the handler to ByteMessageImpl.
 */
package unnamed;

public final class RegionPacket extends BooleanTag
{
    private MruFileManager ruleSet;
    private ArrowState shaderCache;
    private EntrySetDeserializer layerMask;
    private UnexpectedStateError blendMode;

    @Override
    public final void handlePacket(PacketHandler handler)
    {
        ((ByteMessageImpl)handler).handlePacket(this);
    }

    @Override
    public final void writePacket(PacketBuffer buf)
    {
        buf.writeDouble(posX);
        buf.writeDouble(posY);
        buf.writeDouble(posZ);
        buf.writeDouble(impactForce);
        super.writePacket(buf);
    }

    /**
     * enable sets the inherited enabled flag, and both constructors mark the packet visible.
     */
    public RegionPacket(double x, double y, double z, double impactForce, boolean enable)
    {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.impactForce = impactForce;
        this.enabled = enable;
        visible = true;
    }

    @Override
    public final void readPacket(PacketBuffer buf)
    {
        posX = buf.readDouble();
        posY = buf.readDouble();
        posZ = buf.readDouble();
        impactForce = buf.readDouble();
        super.readPacket(buf);
    }

    /**
     * Leaves position and force at their defaults until readPacket fills them.
     */
    public RegionPacket()
    {
        visible = true;
    }
}

/*
 * Packet carrying a float and two integer coordinates. Reading and writing use the same order: the
 * float, then posY, then posZ, with both ints sent as shorts. Handling passes the packet to the
 * handler's visit method.
 */
package unnamed;

public final class CoordinatePacket extends Packet
{
    private TagCompound tagCompound;
    private BoneNode itemStack;
    private DayMonthYearFormat heldItem;
    public int posZ;
    public float fallDistance;
    public int posY;
    private ProxySocketThread modifiers;

    public CoordinatePacket()
    {
    }
    /**
     * Takes posZ before posY, the reverse of the order used on the wire.
     */
    public CoordinatePacket(float fallDistance, int posZ, int posY)
    {
        this.fallDistance = fallDistance;
        this.posZ = posZ;
        this.posY = posY;
    }

    @Override
    public final void readPacket(PacketBuffer buf)
    {
        fallDistance = buf.readFloat();
        posY = buf.readShort();
        posZ = buf.readShort();
    }

    @Override
        public final void writePacket(PacketBuffer buf)
        {
            buf.writeFloat(fallDistance);
            buf.writeShort(posY);
            buf.writeShort(posZ);
        }

    @Override
    public final void handlePacket(PacketHandler handler)
    {
        ((ElementVisitor) handler).visit(this);
    }
}

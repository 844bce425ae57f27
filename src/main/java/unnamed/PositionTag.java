/*
 * A packet that carries a player's entity id plus three ints. On the wire it is an int, an int, a
 * byte and an int, and the read and write orders must stay identical.
 */
package unnamed;

public final class PositionTag extends Packet
{

    @Override
    public final void readPacket(PacketBuffer packetBuffer)
    {
        x = packetBuffer.readInt();
        y = packetBuffer.readInt();
        // z travels as a single byte, so only its low eight bits survive. For example, 300 arrives
        // as 44.
        z = packetBuffer.readByte();
        w = packetBuffer.readInt();
    }

    @Override
    public final void handlePacket(PacketHandler packetHandler)
    {
        ((ElementVisitor)packetHandler).visit(this);
    }

    @Override
    public final void writePacket(PacketBuffer packetBuffer)
    {
        packetBuffer.writeInt(x);
        packetBuffer.writeInt(y);
        packetBuffer.writeByte(z);
        packetBuffer.writeInt(w);
    }

    public PositionTag()
    {
    }

    public PositionTag(AbstractPlayer abstractPlayer, int y, int z, int w)
    {
        this.y = y;
        this.z = z;
        this.w = w;
        AbstractPlayer player = abstractPlayer;
        // x is the sleeping player's entity id, which the client looks the player up by.
        x = abstractPlayer.entityId;
    }

    public int x;
    public int y;
    public int z;
    public int w;
    private DeferredTask task;
    private SlotIterator slotIterator;
}

/*
 * Extends the actor move event with a rotation. It writes yaw and pitch as one byte each after the
 * superclass data and reads them back in the same order. Handling passes the packet to an
 * ElementVisitor, and its name adds the two angles to the superclass name.
 */
package unnamed;

public final class DualBytePacket extends ActorMoveEvent
{
    private EntityRecord2 tagSource;
    private SlotHolder4 tagTarget;
    private LeavesBlock tagBuffer;
    private EventHandler2 tagHolder;

    @Override
    public final void readPacket(PacketBuffer packetbuffer)
    {
        // Superclass fields come first, then yaw, then pitch, one byte each. writePacket must keep
        // this exact order.
        super.readPacket(packetbuffer);
        yaw = packetbuffer.readByte();
        pitch = packetbuffer.readByte();
    }

    @Override
    public final String getName()
    {
        // The format string comes from a shared string table and receives the two byte values
        // boxed.
        return super.getName() + String.format(ErrorStrings.stringTable[11], new Object[] {Byte.valueOf(yaw), Byte.valueOf(pitch)});
    }

    public DualBytePacket(int i, byte yaw, byte pitch)
    {
        super(i);
        this.yaw = yaw;
        this.pitch = pitch;
        // Marks the event as carrying rotation, so code that checks this flag treats yaw and pitch
        // as meaningful.
        rotating = true;
    }

    /**
     * The handler must be an ElementVisitor, otherwise this cast throws ClassCastException.
     */
    @Override
    public final void handlePacket(PacketHandler handler)
    {
        ((ElementVisitor)handler).visit(this);
    }

    @Override
    public final void writePacket(PacketBuffer packetbuffer)
    {
        super.writePacket(packetbuffer);
        packetbuffer.writeByte(yaw);
        packetbuffer.writeByte(pitch);
    }

    /**
     * Used when decoding: yaw and pitch stay unset until readPacket fills them.
     */
    public DualBytePacket()
    {
        rotating = true;
    }
}

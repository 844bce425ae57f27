/*
 * Packet carrying an entity id, flags, metadata, pitch and a compound tag. Writing and reading
 * share one field order: int, short, int, byte, then tag. Handling passes the packet to the
 * handler's visit method.
 */
package unnamed;

public final class EntityUpdatePacket extends Packet
{
    public int entityId;
    public int metadata;
    public int pitch;
    public NbtCompound dataWatcher;
    public int flags;
    private VillageComponent rawData;

    public EntityUpdatePacket()
    {
    }

    @Override
    public final void readPacket(PacketBuffer buf)
    {
        entityId = buf.readInt();
        flags = buf.readShort();
        metadata = buf.readInt();
        // Read as unsigned, so pitch always comes back in 0..255; a value of 200, sent as the
        // signed byte -56, reads back as 200.
        pitch = buf.readUnsignedByte();
        dataWatcher = buf.readCompoundTag();
    }

    public EntityUpdatePacket(int l, int i, int j, int k, NbtCompound datawatcher)
    {
        entityId = l;
        flags = i;
        metadata = j;
        pitch = k;
        dataWatcher = datawatcher;
    }

    @Override
    public final void writePacket(PacketBuffer buf)
    {
        buf.writeInt(entityId);
        buf.writeShort(flags);
        buf.writeInt(metadata);
        // Only the low 8 bits survive the cast; for example, 300 is sent as 44.
        buf.writeByte((byte)pitch);
        buf.writeCompoundTag(dataWatcher);
    }

    @Override
    public final void handlePacket(PacketHandler handler)
    {
        ((ElementVisitor) handler).visit(this);
    }
}

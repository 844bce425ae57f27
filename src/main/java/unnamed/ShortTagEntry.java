/*
 * A packet holding a type id and an item stack: writePacket sends the id as a short and then the
 * stack, and readPacket reads them back in that same order, which both methods must keep.
 */
package unnamed;

public final class ShortTagEntry extends Packet
{
    public int typeId;
    private RangedSetting cache;
    public ItemStack2 payload;

    @Override
    public final void writePacket(PacketBuffer buffer)
    {
        buffer.writeShort(this.typeId);
        buffer.writeItemStack(this.payload);
    }

    @Override
    public final void handlePacket(PacketHandler handler)
    {
        ((ByteMessageImpl) handler).visit(this);
    }

    public ShortTagEntry(int typeId, ItemStack2 payload)
    {
        this.typeId = typeId;
        this.payload = payload != null ? payload.copy() : null;
    }

    @Override
    public final void readPacket(PacketBuffer buffer)
    {
        this.typeId = buffer.readShort();
        this.payload = buffer.readItemStack();
    }

    /**
     * Leaves typeId at 0 and payload null until readPacket fills them.
     */
    public ShortTagEntry()
    {
    }
}

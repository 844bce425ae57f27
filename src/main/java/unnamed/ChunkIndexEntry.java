/*
 * Packet pairing an entity id with a slot number; it writes the int id and then one byte for the
 * slot, and reads them back in that order.
 */
package unnamed;

public final class ChunkIndexEntry extends Packet
{
    private ModelWingedCreature model;
    public int slot;
    private ChatLine line;
    private DecimalFormatOption option;
    public int entityId;
    private NetworkChannelInitializer2 initializer;

    @Override
    public final String getName() {
        // The display name is a format string from the table, filled with the entity id and then
        // the slot.
        return String.format(StringTable2.table[293], new Object[]{ Integer.valueOf(this.entityId), Integer.valueOf(this.slot) });
    }

    @Override
    public final void writePacket(PacketBuffer buffer) {
        buffer.writeInt(this.entityId);
        buffer.writeByte(this.slot);
    }

    @Override
    public final void readPacket(PacketBuffer buffer) {
        this.entityId = buffer.readInt();
        this.slot = buffer.readByte();
    }

    @Override
    public final void handlePacket(PacketHandler handler) {
        ((ElementVisitor)handler).visit(this);
    }

    public ChunkIndexEntry() {
    }

    public ChunkIndexEntry(Entity entity, int slot) {
        // Only the entity's id is stored, so the entity passed in must be non-null.
        this.entityId = entity.entityId;
        this.slot = slot;
    }
}

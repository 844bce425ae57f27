/*
 * Packet carrying one block position, a block reference and two small integer values. readPacket
 * and writePacket use the same field order: int x, short y, int z, two unsigned bytes, then a
 * varint block id. A written entry therefore reads back field for field, and handlePacket passes
 * the entry to the handler cast as an ElementVisitor.
 */
package unnamed;

public final class ChunkDataEntry extends Packet
{
    public int light;
    public Block blockData;
    public int x;
    public int y;
    private ViewState state;
    private TypeMatchPredicate predicate;
    public int meta;
    private EmptyMarker marker;
    private ChunkCursor cursor;
    public int z;

    @Override
    public final void readPacket(PacketBuffer buffer) {
        this.x = buffer.readInt();
        this.y = buffer.readShort();
        this.z = buffer.readInt();
        this.light = buffer.readUnsignedByte();
        this.meta = buffer.readUnsignedByte();
        // Only the low 12 bits of the id are kept, so ids range from 0 to 4095; for example,
        // 0x1005 resolves as 5.
        this.blockData = Block.getById(buffer.readVarInt() & 0xfff);
    }

    @Override
    public final void handlePacket(PacketHandler handler) {
        ((ElementVisitor)handler).visit(this);
    }

    @Override
    public final void writePacket(PacketBuffer buffer) {
        buffer.writeInt(this.x);
        buffer.writeShort(this.y);
        buffer.writeInt(this.z);
        buffer.writeByte(this.light);
        buffer.writeByte(this.meta);
        buffer.writeVarInt(Block.getIdFromBlock(this.blockData) & 0xfff);
    }

    public ChunkDataEntry() {
    }

    public ChunkDataEntry(int x, int y, int z, Block block, int light, int meta) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.blockData = block;
        this.light = light;
        this.meta = meta;
    }
}

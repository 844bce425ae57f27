/*
 * Describes the block at one position: its coordinates, the Block found there and that block's
 * metadata, taken from a World when the packet is built for sending. The Block travels as its
 * numeric id from Block.getId and is looked up again with Block.getById on read, and handlePacket
 * passes the result to the handler's visit method.
 */
package unnamed;

public final class TileEntityPacket extends Packet {

    public int blockX;
    public int blockY;
    public int blockZ;
    public Block entity;
    public int action;

    public TileEntityPacket() {
    }

    public TileEntityPacket(int blockX, int blockY, int blockZ, World world) {
        this.blockX = blockX;
        this.blockY = blockY;
        this.blockZ = blockZ;
        this.entity = world.getBlockState(blockX, blockY, blockZ);
        this.action = world.getBlockMetadata(blockX, blockY, blockZ);
    }

    @Override
    public final void writePacket(PacketBuffer buf) {
        buf.writeInt(this.blockX);
        // The y coordinate takes a single byte and is read back unsigned, so only heights 0 to 255
        // survive the round trip.
        buf.writeByte(this.blockY);
        buf.writeInt(this.blockZ);
        buf.writeVarInt(Block.getId(this.entity));
        buf.writeByte(this.action);
    }

    @Override
    public final void readPacket(PacketBuffer buf) {
        this.blockX = buf.readInt();
        this.blockY = buf.readUnsignedByte();
        this.blockZ = buf.readInt();
        this.entity = Block.getById(buf.readVarInt());
        this.action = buf.readUnsignedByte();
    }

    @Override
    public final void handlePacket(PacketHandler handler) {
        ElementVisitor visitor = (ElementVisitor) handler;
        visitor.visit(this);
    }

    @Override
    public final String getName() {
        return String.format(ElementStrings.strings[655],
                Integer.valueOf(Block.getId(this.entity)), Integer.valueOf(this.action),
                Integer.valueOf(this.blockX), Integer.valueOf(this.blockY),
                Integer.valueOf(this.blockZ));
    }
}

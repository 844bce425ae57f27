/*
 * Packet carrying a varint key, three int block coordinates and a one-byte face index. readPacket
 * and writePacket walk the fields in the same order, so both ends must keep that order in step.
 * handlePacket passes the packet to the handler, cast to ElementVisitor.
 */
package unnamed;

public final class BlockEntityUpdate extends Packet {
    private SslConfig blockRef;
    public int blockZ;
    public int faceIndex;
    public int blockX;
    public int blockY;
    private LinkedState linkedState;
    public int chunkKey;
    private SharedState entityRef;
    private ListenerHolder listener;
    private WorldState tileState;

    @Override
    public final void readPacket(PacketBuffer buf) {
        chunkKey = buf.readVarInt();
        blockX = buf.readInt();
        blockY = buf.readInt();
        blockZ = buf.readInt();
        // Read unsigned, so the index lands in 0 to 255.
        faceIndex = buf.readUnsignedByte();
    }

    @Override
    public final void handlePacket(PacketHandler handler) {
        ((ElementVisitor) handler).visit(this);
    }

    @Override
    public final void writePacket(PacketBuffer buf) {
        buf.writeVarInt(chunkKey);
        buf.writeInt(blockX);
        buf.writeInt(blockY);
        buf.writeInt(blockZ);
        buf.writeByte(faceIndex);
    }

    public BlockEntityUpdate(int chunkKey, int blockX, int blockY, int blockZ, int faceIndex) {
        this.chunkKey = chunkKey;
        this.blockX = blockX;
        this.blockY = blockY;
        this.blockZ = blockZ;
        this.faceIndex = faceIndex;
    }

    /**
     * Leaves every field zero until readPacket fills it.
     */
    public BlockEntityUpdate() {
    }
}

package unnamed;

/**
 * The player works on a block: status 0 starts breaking it, 2 says the client has broken it (the
 * server's PlayerInteractor checks the time it took); face is the side clicked.
 */
public final class DiggingPacket extends Packet {
    public int status;
    public int x;
    public int y;
    public int z;
    public int face;

    public DiggingPacket() {
    }

    public DiggingPacket(int status, int x, int y, int z, int face) {
        this.status = status;
        this.x = x;
        this.y = y;
        this.z = z;
        this.face = face;
    }

    @Override
    public final void readPacket(PacketBuffer buffer) {
        this.status = buffer.readUnsignedByte();
        this.x = buffer.readInt();
        this.y = buffer.readUnsignedByte();
        this.z = buffer.readInt();
        this.face = buffer.readUnsignedByte();
    }

    @Override
    public final void writePacket(PacketBuffer buffer) {
        buffer.writeByte(this.status);
        buffer.writeInt(this.x);
        buffer.writeByte(this.y);
        buffer.writeInt(this.z);
        buffer.writeByte(this.face);
    }

    @Override
    public final void handlePacket(PacketHandler handler) {
        ((ByteMessageImpl) handler).handleDigging(this);
    }
}

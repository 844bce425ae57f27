package unnamed;

/**
 * Opens the sign editor on the client for the sign at the given block.
 */
public final class SignEditorPacket extends Packet {
    public int x;
    public int y;
    public int z;

    public SignEditorPacket() {
    }

    public SignEditorPacket(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public final void readPacket(PacketBuffer buffer) {
        this.x = buffer.readInt();
        this.y = buffer.readInt();
        this.z = buffer.readInt();
    }

    @Override
    public final void writePacket(PacketBuffer buffer) {
        buffer.writeInt(this.x);
        buffer.writeInt(this.y);
        buffer.writeInt(this.z);
    }

    @Override
    public final void handlePacket(PacketHandler handler) {
        ((ElementVisitor)handler).visit(this);
    }
}

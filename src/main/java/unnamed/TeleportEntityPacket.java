package unnamed;

/**
 * Tells the clients where an entity stands now, in full: its place (32 steps a block) and its
 * facing (256 steps a turn). Sent in place of a relative move when the step is too long for one.
 */
public final class TeleportEntityPacket extends Packet {
    public int entityId;
    public int posX;
    public int posY;
    public int posZ;
    public byte yaw;
    public byte pitch;

    public TeleportEntityPacket() {
    }

    public TeleportEntityPacket(int entityId, int posX, int posY, int posZ, byte yaw, byte pitch) {
        this.entityId = entityId;
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    @Override
    public final void readPacket(PacketBuffer buffer) {
        this.entityId = buffer.readInt();
        this.posX = buffer.readInt();
        this.posY = buffer.readInt();
        this.posZ = buffer.readInt();
        this.yaw = buffer.readByte();
        this.pitch = buffer.readByte();
    }

    @Override
    public final void writePacket(PacketBuffer buffer) {
        buffer.writeInt(this.entityId);
        buffer.writeInt(this.posX);
        buffer.writeInt(this.posY);
        buffer.writeInt(this.posZ);
        buffer.writeByte(this.yaw);
        buffer.writeByte(this.pitch);
    }

    @Override
    public final void handlePacket(PacketHandler handler) {
        ((ElementVisitor)handler).visit(this);
    }
}

package unnamed;

/**
 * Tells the clients that an entity rides another, or is leashed to it when leash is 1. A vehicle
 * id of -1 means it got off.
 */
public final class AttachEntityPacket extends Packet {
    public int leash;
    public int entityId;
    public int vehicleId;

    public AttachEntityPacket() {
    }

    public AttachEntityPacket(int leash, Entity entity, Entity vehicle) {
        this.leash = leash;
        this.entityId = entity.entityId;
        this.vehicleId = vehicle != null ? vehicle.entityId : -1;
    }

    @Override
    public final void readPacket(PacketBuffer buffer) {
        this.entityId = buffer.readInt();
        this.vehicleId = buffer.readInt();
        this.leash = buffer.readUnsignedByte();
    }

    @Override
    public final void writePacket(PacketBuffer buffer) {
        buffer.writeInt(this.entityId);
        buffer.writeInt(this.vehicleId);
        buffer.writeByte(this.leash);
    }

    @Override
    public final void handlePacket(PacketHandler handler) {
        ((ElementVisitor)handler).visit(this);
    }
}

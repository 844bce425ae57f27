package unnamed;

/**
 * An event of an entity that its client copy plays out, such as being hurt, dying, or a player's
 * item use being accepted.
 */
public final class EntityStatusPacket extends Packet {
    public int entityId;
    public byte status;

    public EntityStatusPacket() {
    }

    public EntityStatusPacket(Entity entity, byte status) {
        this.entityId = entity.entityId;
        this.status = status;
    }

    @Override
    public final void readPacket(PacketBuffer buffer) {
        this.entityId = buffer.readInt();
        this.status = buffer.readByte();
    }

    @Override
    public final void writePacket(PacketBuffer buffer) {
        buffer.writeInt(this.entityId);
        buffer.writeByte(this.status);
    }

    @Override
    public final void handlePacket(PacketHandler handler) {
        ((ElementVisitor)handler).visit(this);
    }
}

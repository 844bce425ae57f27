package unnamed;

/**
 * Tells the clients that an entity plays an animation: swinging its arm, getting hurt, waking up,
 * a critical or magic-critical hit.
 */
public final class AnimationPacket extends Packet {
    public int entityId;
    public int type;

    public AnimationPacket() {
    }

    public AnimationPacket(Entity entity, int type) {
        this.entityId = entity.entityId;
        this.type = type;
    }

    @Override
    public final void readPacket(PacketBuffer buffer) {
        this.entityId = buffer.readVarInt();
        this.type = buffer.readUnsignedByte();
    }

    @Override
    public final void writePacket(PacketBuffer buffer) {
        buffer.writeVarInt(this.entityId);
        buffer.writeByte(this.type);
    }

    @Override
    public final void handlePacket(PacketHandler handler) {
        ((ElementVisitor)handler).visit(this);
    }
}

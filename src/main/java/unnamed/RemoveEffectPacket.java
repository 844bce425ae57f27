package unnamed;

/**
 * Tells the clients that an effect on an entity has ended.
 */
public final class RemoveEffectPacket extends Packet {
    public int entityId;
    public int effectId;

    public RemoveEffectPacket() {
    }

    public RemoveEffectPacket(int entityId, ItemSlot effect) {
        this.entityId = entityId;
        this.effectId = effect.id;
    }

    @Override
    public final void readPacket(PacketBuffer buffer) {
        this.entityId = buffer.readInt();
        this.effectId = buffer.readUnsignedByte();
    }

    @Override
    public final void writePacket(PacketBuffer buffer) {
        buffer.writeInt(this.entityId);
        buffer.writeByte(this.effectId);
    }

    @Override
    public final void handlePacket(PacketHandler handler) {
        ((ElementVisitor)handler).visit(this);
    }
}

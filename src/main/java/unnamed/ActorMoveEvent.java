package unnamed;

/**
 * Base of the packets that move or turn an entity: the entity id, then the moves and angles that
 * each subclass reads and writes after it.
 */
public abstract class ActorMoveEvent extends Packet {
    public int entityId;
    public byte posX;
    public byte posY;
    public byte posZ;
    public byte yaw;
    public byte pitch;
    public boolean rotating;

    public ActorMoveEvent() {
    }

    public ActorMoveEvent(int entityId) {
        this.entityId = entityId;
    }

    @Override
    public void readPacket(PacketBuffer buffer) {
        this.entityId = buffer.readInt();
    }

    @Override
    public void writePacket(PacketBuffer buffer) {
        buffer.writeInt(this.entityId);
    }
}

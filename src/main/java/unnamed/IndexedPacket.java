package unnamed;

/**
 * A weather effect comes into view: its id, its kind (1 a lightning bolt) and its place, fixed
 * point at 32 per block.
 */
public final class IndexedPacket extends Packet {
    public int entityId;
    public int x;
    public int y;
    public int z;
    public int type;

    public IndexedPacket() {
    }

    public IndexedPacket(Entity entity) {
        this.entityId = entity.entityId;
        this.x = MathHelper.floorToInt(entity.posX * 32.0D);
        this.y = MathHelper.floorToInt(entity.posY * 32.0D);
        this.z = MathHelper.floorToInt(entity.posZ * 32.0D);

        if (entity instanceof TimedSpawnEntity) {
            this.type = 1;
        }
    }

    @Override
    public final void readPacket(PacketBuffer buf) {
        this.entityId = buf.readVarInt();
        this.type = buf.readByte();
        this.x = buf.readInt();
        this.y = buf.readInt();
        this.z = buf.readInt();
    }

    @Override
    public final void writePacket(PacketBuffer buf) {
        buf.writeVarInt(this.entityId);
        buf.writeByte(this.type);
        buf.writeInt(this.x);
        buf.writeInt(this.y);
        buf.writeInt(this.z);
    }

    @Override
    public final void handlePacket(PacketHandler handler) {
        ((ElementVisitor) handler).visit(this);
    }
}

package unnamed;

public final class FacingPacket extends Packet {
    public Facing facing;
    private int entityId;

    /**
     * Empty instance, filled in by readPacket.
     */
    public FacingPacket() {
    }

    public FacingPacket(Entity entity, Facing facing) {
        Entity entity1 = entity;
        this.entityId = entity1.entityId;
        this.facing = facing;
    }

    @Override
    public final void handlePacket(PacketHandler handler) {
        ((ByteMessageImpl) handler).handle(this);
    }

    @Override
    public final void writePacket(PacketBuffer buffer) {
        buffer.writeInt(this.entityId);
        // The facing travels as a single byte holding its index.
        buffer.writeByte(Facing.indexOf(this.facing));
    }

    @Override
    public final void readPacket(PacketBuffer buffer) {
        this.entityId = buffer.readInt();
        // floorMod keeps any byte, even a negative one, a valid index: with n values, -1 becomes n
        // - 1.
        this.facing = Facing.values()[Math.floorMod(buffer.readByte(), Facing.values().length)];
    }

    public final Entity resolveOffset(World world) {
        return world.getEntityById(this.entityId);
    }
}

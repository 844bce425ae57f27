/*
 * Network packet carrying an entity id, a fixed-point position and a flags value. The entity
 * constructor fills it, and writePacket sends it in the same field order that readPacket reads it
 * back. Handling forwards it to an ElementVisitor.
 */
package unnamed;

public final class EntityPositionPacket extends Packet {
    public int entityId;
    public int x;
    public int y;
    public int z;
    public int flags;
    private TrackedEntity trackedEntity;

    @Override
    public final void writePacket(PacketBuffer buf) {
        buf.writeVarInt(this.entityId);
        buf.writeInt(this.x);
        buf.writeInt(this.y);
        buf.writeInt(this.z);
        buf.writeShort(this.flags);
    }

    /**
     * The handler must be a ElementVisitor, or the cast throws ClassCastException.
     */
    @Override
    public final void handlePacket(PacketHandler handler) {
        ((ElementVisitor) handler).visit(this);
    }

    /**
     * Positions are stored as 1/32 fixed-point integers by flooring pos times 32; for example posX
     * 1.5 becomes 48 and posX -0.01 becomes -1.
     */
    public EntityPositionPacket(XpOrbEntity seeker) {
        XpOrbEntity seeker0 = seeker;
        this.entityId = seeker.entityId;
        this.x = MathHelper.floorToInt(seeker.posX * 32.0D);
        this.y = MathHelper.floorToInt(seeker.posY * 32.0D);
        this.z = MathHelper.floorToInt(seeker.posZ * 32.0D);
        XpOrbEntity seeker1 = seeker;
        // The flags field carries the orb's experience value, not bit flags.
        this.flags = seeker.experienceValue;
    }

    public EntityPositionPacket() {
    }

    @Override
    public final void readPacket(PacketBuffer buf) {
        this.entityId = buf.readVarInt();
        this.x = buf.readInt();
        this.y = buf.readInt();
        this.z = buf.readInt();
        // Read as a short to match the writeShort in writePacket.
        this.flags = buf.readShort();
    }

    @Override
    public final String getName() {
        // Dividing by 32 undoes the fixed-point scaling for display, so 48 shows as 1.5.
        return String.format(
                LocalizedStrings.strings[402],
                this.entityId,
                this.flags,
                (float) this.x / 32.0F,
                (float) this.y / 32.0F,
                (float) this.z / 32.0F
        );
    }
}

/*
 * Carries an entity id, a name and four int values, filled either from a PacketBuffer or from a
 * PaintingEntity. readPacket and writePacket share one field order: var-int id, string name, then
 * level, y, x and z as ints. A change to one order must be made in the other too, or values are
 * decoded into the wrong fields. handlePacket sends the packet to the visitor's visit method.
 */
package unnamed;

public final class DataPacket extends Packet
{
    public int id;
    public int level;
    public int y;
    public int x;
    public int z;
    public String name;

    public DataPacket() {}
    
    @Override
    public final void readPacket(PacketBuffer aPacketBuffer)
    {
        this.id = aPacketBuffer.readVarInt();
        // The name read is capped at PacketConstants.STRING_LIMIT.
        this.name = aPacketBuffer.readString(PacketConstants.STRING_LIMIT);
        this.level = aPacketBuffer.readInt();
        this.y = aPacketBuffer.readInt();
        this.x = aPacketBuffer.readInt();
        this.z = aPacketBuffer.readInt();
    }

    @Override
    public final void writePacket(PacketBuffer aPacketBuffer)
    {
        aPacketBuffer.writeVarInt(this.id);
        aPacketBuffer.writeString(this.name);
        aPacketBuffer.writeInt(this.level);
        aPacketBuffer.writeInt(this.y);
        aPacketBuffer.writeInt(this.x);
        aPacketBuffer.writeInt(this.z);
    }

    /**
     * Any visitor that is not an ElementVisitor throws ClassCastException.
     */
    @Override
    public final void handlePacket(PacketHandler visitor)
    {
        ((ElementVisitor)visitor).visit(this);
    }

    /**
     * Fields map from the entity as rotation to level, offsetY to y, offsetX to x, canConnectZ to
     * z, and the variant's name to name.
     */
    public DataPacket(PaintingEntity entity)
    {
        this.id = entity.entityId;
        this.level = entity.rotation;
        this.y = entity.offsetY;
        this.x = entity.offsetX;
        this.z = entity.canConnectZ;
        this.name = entity.variant.name;
    }

    @Override
    public final String getName()
    {
        // Only five values go to the format string: id, name, level, y and x.
        return String.format(ConstantStrings.strings[929], 
        		this.id, this.name, this.level, this.y, this.x);
    }
}

package unnamed;

public final class ExtendedByteTag extends ActorMoveEvent {

    /**
     * Empty instance used when reading from a buffer; rotating is still set here.
     */
    public ExtendedByteTag() {
        this.rotating = true;
    }

    public ExtendedByteTag(final int id, final byte hue, final byte saturation, final byte brightness, final byte contrast, final byte gamma) {
        super(id);
        this.posX = hue;
        this.posY = saturation;
        this.posZ = brightness;
        this.yaw = contrast;
        this.pitch = gamma;
        this.rotating = true;
    }

    @Override
    public final void handlePacket(final PacketHandler packetHandler) {
        ((ElementVisitor)packetHandler).visit(this);
    }

    @Override
    public final void readPacket(final PacketBuffer buffer) {
        // Reads the five bytes in the same order writePacket writes them; any change must be made
        // on both sides.
        super.readPacket(buffer);
        this.posX = buffer.readByte();
        this.posY = buffer.readByte();
        this.posZ = buffer.readByte();
        this.yaw = buffer.readByte();
        this.pitch = buffer.readByte();
    }

    @Override
    public final void writePacket(final PacketBuffer buffer) {
        super.writePacket(buffer);
        buffer.writeByte(this.posX);
        buffer.writeByte(this.posY);
        buffer.writeByte(this.posZ);
        buffer.writeByte(this.yaw);
        buffer.writeByte(this.pitch);
    }

    @Override
    public final String getName() {
        return super.getName() + String.format(StringTable2.strings[945], this.posX, this.posY, this.posZ, this.yaw, this.pitch);
    }
}

package unnamed;

public final class ExtendedByteTag extends ActorMoveEvent {

    /**
     * Empty instance used when reading from a buffer; enabled is still set here.
     */
    public ExtendedByteTag() {
        this.enabled = true;
    }

    public ExtendedByteTag(final int id, final byte hue, final byte saturation, final byte brightness, final byte contrast, final byte gamma) {
        super(id);
        this.hue = hue;
        this.saturation = saturation;
        this.brightness = brightness;
        this.contrast = contrast;
        this.gamma = gamma;
        this.enabled = true;
    }

    @Override
    public final void handleServer(final PacketHandler packetHandler) {
        ((ElementVisitor)packetHandler).visit(this);
    }

    @Override
    public final void readServer(final PacketBuffer buffer) {
        // Reads the five bytes in the same order writeServer writes them; any change must be made
        // on both sides.
        super.readServer(buffer);
        this.hue = buffer.readByte();
        this.saturation = buffer.readByte();
        this.brightness = buffer.readByte();
        this.contrast = buffer.readByte();
        this.gamma = buffer.readByte();
    }

    @Override
    public final void writeServer(final PacketBuffer buffer) {
        super.writeServer(buffer);
        buffer.writeByte(this.hue);
        buffer.writeByte(this.saturation);
        buffer.writeByte(this.brightness);
        buffer.writeByte(this.contrast);
        buffer.writeByte(this.gamma);
    }

    @Override
    public final String describe() {
        return super.describe() + String.format(StringTable2.strings[945], this.hue, this.saturation, this.brightness, this.contrast, this.gamma);
    }
}

/*
 * Packet carrying a type id and an x, y pair. It is read and written in the same order: an
 * unsigned byte, then two shorts.
 */
package unnamed;

public final class SizedCoordinate extends Packet {
    public int x;
    public int y;

    public SizedCoordinate(int typeId, int x, int y) {
        this.typeId = typeId;
        this.x = x;
        this.y = y;
    }

    public SizedCoordinate() {
    }
    private Marker inner;
    public int typeId;
    private AbstractServerHandle handle;
    private EnchantingTableBlock thornBush;

    /**
     * The handler must be an ElementVisitor, or the cast throws ClassCastException.
     */
    @Override
    public final void handlePacket(PacketHandler networkHandler) {
        ((ElementVisitor) networkHandler).visit(this);
    }

    @Override
    public final void readPacket(PacketBuffer buffer) {
        // typeId arrives as 0 to 255, and x and y as signed 16-bit values. Larger ints written by
        // writePacket lose their high bits.
        this.typeId = buffer.readUnsignedByte();
        this.x = buffer.readShort();
        this.y = buffer.readShort();
    }

    @Override
    public final void writePacket(PacketBuffer dataOut) {
        dataOut.writeByte(this.typeId);
        dataOut.writeShort(this.x);
        dataOut.writeShort(this.y);
    }
}

/*
 * Carries a category, kind, label, level and visibility flag, plus an int value that is on the
 * wire only when kind is 11. writePacket and readPacket use the same field order, and handlePacket
 * passes the decoded packet to the handler's visit method.
 */
package unnamed;

public final class ItemStackPacket extends Packet {

    public int kind;
    public int category;
    public String label;
    public int level;
    public boolean visible;
    public int value;
    private PacketState state;

    public ItemStackPacket(int category, int kind, String label, int level, boolean visible) {
        this.category = category;
        this.kind = kind;
        this.label = label;
        this.level = level;
        this.visible = visible;
    }

    public ItemStackPacket() {
    }

    @Override
    public final void readPacket(PacketBuffer buf) {
        // These fields come back as unsigned bytes, so on the receiving side they lie in 0 to 255.
        this.category = buf.readUnsignedByte();
        this.kind = buf.readUnsignedByte();
        this.label = buf.readString(32);
        this.level = buf.readUnsignedByte();
        this.visible = buf.readBoolean();

        if (kind == 11) {
            this.value = buf.readInt();
        }
    }

    /**
     * Only matters when kind is 11, since value is neither written nor read for any other kind.
     */
    public ItemStackPacket(int category, int kind, String label, int level, boolean visible, int value) {
        this(category, kind, label, level, visible);
        this.value = value;
    }

    @Override
    public final void writePacket(PacketBuffer buf) {
        buf.writeByte(this.category);
        buf.writeByte(this.kind);
        buf.writeString(this.label);
        buf.writeByte(this.level);
        buf.writeBoolean(this.visible);

        if (this.kind == 11) {
            buf.writeInt(this.value);
        }
    }

    @Override
    public final void handlePacket(PacketHandler handler) {
        ElementVisitor visitor = (ElementVisitor) handler;
        visitor.visit(this);
    }
}

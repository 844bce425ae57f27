package unnamed;

/**
 * Packet that carries an integer kind and a float weight. It writes the kind as a single byte and
 * reads it back as an unsigned byte, so a read kind is always between 0 and 255. It dispatches
 * itself to a handler that must be an ElementVisitor.
 */
public final class TypedWeightedItem extends Packet {
    public int kind;
    public float weight;

    public static String[] LABELS;

    @Override
    public final void readPacket(PacketBuffer buffer) {
        // Reads must keep the write order: one byte for the kind, then four for the weight.
        this.kind = buffer.readUnsignedByte();
        this.weight = buffer.readFloat();
    }

    public TypedWeightedItem(int kind, float weight) {
        this.kind = kind;
        this.weight = weight;
    }

    /**
     * A handler that is not an ElementVisitor throws ClassCastException.
     */
    @Override
    public final void handlePacket(PacketHandler handler) {
        ((ElementVisitor) handler).visit(this);
    }

    public TypedWeightedItem() {
    }

    @Override
    public final void writePacket(PacketBuffer buffer) {
        buffer.writeByte(this.kind);
        buffer.writeFloat(this.weight);
    }

    static {
        // Entries 1 and 2 are null, so only indices 0 and 3 give labels.
        LABELS = new String[]{PacketStrings.strings[827], null, null, PacketStrings.strings[828]};
    }
}

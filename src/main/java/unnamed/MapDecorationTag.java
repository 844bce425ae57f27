/*
 * A packet carrying a keyed entry: a key string and a type byte, followed by a label string and an
 * int count unless the type is 1. writePacket and readPacket use the same field order, and
 * handlePacket passes the packet to the handler as an ElementVisitor.
 */
package unnamed;

public final class MapDecorationTag extends Packet
{
    private SkinTexture owner;
    private CommandWhitelistRemove sourceData;
    private TypeRef typeName;
    public String label = LocalizedStrings.strings[29];
    
    public String key = LocalizedStrings.strings[29];
    
    public int count;
    public int type;

    public MapDecorationTag() {
    }
    
    /**
     * Builds a type 1 entry, which sends only the key, so the label keeps its default value.
     */
    public MapDecorationTag(final String name) {
        this.key = name;
        this.count = 0;
        this.type = 1;
    }
    
    public MapDecorationTag(final ObservableInt entry, final int action) {
        this.count = entry.value;
        this.key = entry.name;
        this.label = entry.source.key;
        this.type = action;
    }
    
    @Override
    public final void writePacket(final PacketBuffer buffer) {
        buffer.writeString(this.key);
        buffer.writeByte(this.type);
        // The type decides whether label and count follow, and readPacket must make the same check
        // so both sides stay aligned.
        if (this.type != 1) {
            buffer.writeString(this.label);
            buffer.writeInt(this.count);
        }
    }
    
    @Override
    public final void readPacket(final PacketBuffer buffer) {
        this.key = buffer.readString(16);
        this.type = buffer.readByte();
        if (this.type != 1) {
            this.label = buffer.readString(16);
            this.count = buffer.readInt();
        }
    }
    
    /**
     * The cast assumes the handler is an ElementVisitor, so any other handler type throws
     * ClassCastException.
     */
    @Override
    public final void handlePacket(final PacketHandler handler) {
        ((ElementVisitor)handler).visit(this);
    }
}

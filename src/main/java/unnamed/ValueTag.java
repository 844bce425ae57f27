/*
 * Packet carrying an ArgumentNode, written as a JSON string and read back through
 * readString(32767). Handling casts the listener to Visitor4, and the no-argument constructor
 * serves reading before readPacket fills value.
 */
package unnamed;

public final class ValueTag extends Packet
{
    public ArgumentNode value;
    
    @Override
    public final void writePacket(final PacketBuffer buffer) {
        buffer.writeString(JsonNodeAdapter.toJson(this.value));
    }
    
    @Override
    public final boolean isPriority() {
        return true;
    }
    
    @Override
    public final void readPacket(final PacketBuffer buffer) {
        this.value = JsonNodeAdapter.parse(buffer.readString(32767));
    }
    
    @Override
    public final void handlePacket(final PacketHandler listener) {
        ((Visitor4)listener).visitValue(this);
    }
    
    public ValueTag(final ArgumentNode value) {
        this.value = value;
    }
    
    public ValueTag() {
    }
}

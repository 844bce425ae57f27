/*
 * Sends a label, a long timestamp and a description through a PacketBuffer in that order; read
 * must keep the same order as write, or the fields shift.
 */
package unnamed;

public class TimedMessagePacket extends BasePacket2
{
    public long timestamp;
    public String label;
    public String description;

    @Override
    public final void write(final PacketBuffer buffer) {
        buffer.writeString(this.label);
        buffer.buf.writeLong(this.timestamp);
        buffer.writeString(this.description);
    }
    
    public TimedMessagePacket() {
    }
    
    @Override
    public final void read(final PacketBuffer buffer) {
        this.label = buffer.readString();
        this.timestamp = buffer.buf.readLong();
        this.description = buffer.readString();
    }
    
    @Override
    public final void accept(final Visitor3 handler) {
        ((Visitor)handler).visit(this);
    }
}

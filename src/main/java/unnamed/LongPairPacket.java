/*
 * Network packet carrying two longs, a timestamp and a signed value, which are written and read in
 * that order and handed to an ElementVisitor when handled.
 */
package unnamed;

public final class LongPairPacket extends Packet
{
    public long timestamp;
    public long sign;
    
    public LongPairPacket() {
    }
    
    public LongPairPacket(final long timestamp, final long n2, final boolean positive) {
        this.timestamp = timestamp;
        this.sign = n2;
        if (!positive) {
            this.sign = -this.sign;
            // Negating zero leaves zero, so a negative flag with value 0 is stored as -1 to keep
            // the sign: (0, false) gives -1, and (5, false) gives -5.
            if (this.sign == 0L) {
                this.sign = -1L;
            }
        }
    }
    
    @Override
    public final void readPacket(final PacketBuffer packetbuffer) {
        // Read order must match writePacket, timestamp first and then sign.
        this.timestamp = packetbuffer.readLong();
        this.sign = packetbuffer.readLong();
    }
    
    @Override
    public final void writePacket(final PacketBuffer packetbuffer) {
        packetbuffer.writeLong(this.timestamp);
        packetbuffer.writeLong(this.sign);
    }
    
    @Override
    public final void handlePacket(final PacketHandler nethandler) {
        ((ElementVisitor)nethandler).visit(this);
    }
    
    @Override
    public final String getName() {
        return String.format(StringTable6.strings[939], this.timestamp, this.sign);
    }
    
    private DeferredTask ioBuffer;
    private ModelTransformState codec;
    private GridPosition pendingState;
}

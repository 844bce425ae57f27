/*
 * Carries one int that goes on the wire as a single byte: readPacket fills value from the buffer
 * and writePacket writes it back.
 */
package unnamed;

public final class BytePacket extends Packet
{
    public int value;
    private Tag context;
    private Base64OutputStream lookup;
    private BlendState helper;
    private ArrayResolver listener;
    private PacketDecoder decoder;
    private PacketSender sender;
    
    public BytePacket() {
    }
    
    public BytePacket(final int initValue) {
        this.value = initValue;
    }
    
    @Override
    public final void readPacket(final PacketBuffer buf) {
        this.value = buf.readByte();
    }
    
    @Override
    public final void writePacket(final PacketBuffer buf) {
        buf.writeByte(this.value);
    }
    
    /**
     * The handler is cast to ElementVisitor, so any other handler type throws ClassCastException.
     */
    @Override
    public final void handlePacket(final PacketHandler handler) {
        ((ElementVisitor)handler).visit(this);
    }
}

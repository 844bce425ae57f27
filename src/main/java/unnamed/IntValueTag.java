/*
 * Network packet carrying one int: readPacket and writePacket move it as a single int,
 * handlePacket hands the packet to the handler cast to ElementVisitor, and isPriority always
 * answers true.
 */
package unnamed;

public final class IntValueTag extends Packet
{
    public int value;
    @Override
    public final void handlePacket(final PacketHandler packetHandler) {
        ((ElementVisitor)packetHandler).handlePacket(this);
    }
    
    @Override
    public final boolean isPriority() {
        return true;
    }
    
    @Override
    public final void readPacket(final PacketBuffer packetBuffer) {
        this.value = packetBuffer.readInt();
    }
    
    @Override
    public final void writePacket(final PacketBuffer packetBuffer) {
        packetBuffer.writeInt(this.value);
    }
    
    /**
     * Leaves value at zero until readPacket fills it.
     */
    public IntValueTag() {
    }
    
    public IntValueTag(final int value) {
        this.value = value;
    }
}

/*
 * Sends a slot index and a second number taken from an ItemSlot's id, as an int followed by one
 * byte; readPacket restores both in the same order on the receiving side.
 */
package unnamed;

public final class SlotUpdatePacket extends Packet
{
    private NamedEntryCache entryCache;
    public int slotIndex;
    public int slotCount;
    
    public SlotUpdatePacket(final int n, final ItemSlot slotCache) {
        super();
        this.slotIndex = n;
        final ItemSlot itemSlot = slotCache;
        this.slotCount = slotCache.id;
    }
    
    public SlotUpdatePacket() {
        super();
    }
    
    @Override
    public final void writePacket(final PacketBuffer packetBuffer2) {
        packetBuffer2.writeInt(this.slotIndex);
        // Only one byte goes out and readUnsignedByte yields 0 to 255, so only ids in that range
        // arrive unchanged.
        packetBuffer2.writeByte(this.slotCount);
    }
    
    @Override
    public final void handlePacket(final PacketHandler packetHandler) {
        ((ElementVisitor)packetHandler).visit(this);
    }
    
    @Override
    public final void readPacket(final PacketBuffer packetBuffer2) {
        this.slotIndex = packetBuffer2.readInt();
        this.slotCount = packetBuffer2.readUnsignedByte();
    }
}

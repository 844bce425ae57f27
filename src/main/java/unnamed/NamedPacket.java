/*
 * Carries two strings and a small type number. writePacket emits channel, key and then type as a
 * byte, and readPacket reads them back in that order, so a change to one side must be matched on
 * the other. handlePacket passes the packet to the handler viewed as an ElementVisitor.
 */
package unnamed;

public final class NamedPacket extends Packet
{
    public int    type;
    public String channel;
    private ChestState chest;
    public String key;
    private MipmapTexture texture;
    
    public NamedPacket() {
    }
    
    @Override
    public final void handlePacket(final PacketHandler packetHandler) {
        ((ElementVisitor)packetHandler).visit(this);
    }
    
    @Override
    public final void writePacket(final PacketBuffer packetBuffer) {
        packetBuffer.writeString(this.channel);
        packetBuffer.writeString(this.key);
        packetBuffer.writeByte(this.type);
    }
    
    public NamedPacket(final ConfigEntry4 configEntry, final int type) {
        // Takes the channel from the entry's key and the key from its displayName.
        this.channel = configEntry.key;
        this.key = configEntry.displayName;
        this.type = type;
    }
    
    @Override
    public final void readPacket(final PacketBuffer packetBuffer) {
        this.channel = packetBuffer.readString(16);
        this.key = packetBuffer.readString(32);
        this.type = packetBuffer.readByte();
    }
}

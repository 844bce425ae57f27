/*
 * Carries a boolean flag and a name over the network. Both are written as a boolean followed by a
 * string, and read back in that same order.
 */
package unnamed;

public class StringFlagPacket extends AbstractPacket2
{
    public String name;
    public boolean enabled;
    
    public StringFlagPacket() {
    }

    public StringFlagPacket(final boolean enabled, final String name) {
        this.enabled = enabled;
        this.name = name;
    }

    @Override
    public final void readServer(final PacketBuffer buffer) {
        enabled = buffer.readBoolean();
        // The read order must match writeServer, and the name is read with a maximum length of 52.
        name = buffer.readString(52);
    }

    @Override
    public final void writeServer(final PacketBuffer buffer) {
        buffer.writeBoolean(enabled);
        buffer.writeString(name);
    }

    @Override
    public final void handleClient(final SocketClient client) {
        // Handling passes this packet to SocketClient's static sendPacket.
        SocketClient.sendPacket(this);
    }
}

/*
 * A packet carrying a key string and a value string, written and read in that order. Handling it
 * passes the packet to SocketClient.dispatchPacket with false.
 */
package unnamed;

public class StringPairTag extends AbstractPacket2 {

    public String key;
    public String value;

    public StringPairTag() {
    }

    public StringPairTag(final String key, final String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void writeServer(final PacketBuffer buffer) {
        buffer.writeString(this.key);
        buffer.writeString(this.value);
    }

    @Override
    public final void handleClient(final SocketClient socketClient) {
        SocketClient.dispatchPacket(this, false);
    }

    @Override
    public final void readServer(final PacketBuffer buffer) {
        // The limits 52 and 32 must be read in the same order writeServer writes the two strings.
        this.key = buffer.readString(52);
        this.value = buffer.readString(32);
    }
}

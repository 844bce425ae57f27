/*
 * Packet with an empty body in both directions; handling it on the client only calls
 * SocketClient.enableDebug().
 */
package unnamed;

public class NoOpHandler2 extends AbstractPacket2 {
    @Override
    public final void writeServer(PacketBuffer buf) {
    }

    @Override
    public final void readServer(PacketBuffer buf) {
    }

    @Override
    public final void handleClient(SocketClient client) {
        SocketClient.enableDebug();
    }
}

/*
 * Packet type whose write, read and client-handling methods do nothing, carrying no data.
 */
package unnamed;

public class NoOpHandler extends AbstractPacket2 {

	@Override
	public final void writeServer(final PacketBuffer buffer) {
	}

	@Override
	public final void readServer(final PacketBuffer buffer) {
	}

	@Override
	public final void handleClient(final SocketClient client) {
	}
}

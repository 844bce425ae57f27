package unnamed;

/**
 * An overlay packet (id 0). Nothing in the client sends it or reads its fields, so it carries no
 * payload here; writing, reading and handling do nothing.
 */
public class SessionAuthHandler extends AbstractPacket2 {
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

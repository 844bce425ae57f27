package unnamed;

/**
 * An overlay packet (id 34) with no payload: writing, reading and handling all do nothing.
 */
public class SilentHandler extends AbstractPacket2 {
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

package unnamed;

/**
 * An overlay packet (id 23) holding one int. Nothing sends or reads it yet; client handling does
 * nothing, as for DoubleValuePacket.
 */
public class IntValuePacket extends AbstractPacket2 {
	private int value;

	public IntValuePacket() {
	}

	@Override
	public final void readServer(final PacketBuffer input) {
		this.value = input.readInt();
	}

	@Override
	public final void writeServer(final PacketBuffer output) {
		output.writeInt(this.value);
	}

	@Override
	public final void handleClient(final SocketClient client) {
	}
}

package unnamed;

/**
 * An overlay packet (id 19) holding one string. Nothing sends or reads it yet; client handling
 * does nothing, as for BooleanValue.
 */
public class StringValue extends AbstractPacket2 {
	private String value;

	public StringValue() {
	}

	@Override
	public final void readServer(final PacketBuffer input) {
		this.value = input.readString();
	}

	@Override
	public final void writeServer(final PacketBuffer output) {
		output.writeString(this.value);
	}

	@Override
	public final void handleClient(final SocketClient client) {
	}
}

/*
 * Carries one boolean over the packet buffer: readServer fills the field from the input,
 * writeServer sends it, and client handling does nothing.
 */
package unnamed;

public class BooleanValue extends AbstractPacket2 {

	public BooleanValue() {

	}

	public BooleanValue(final boolean value) {
		this.value = value;
	}

	@Override
	public final void readServer(final PacketBuffer input) {
		this.value = input.readBoolean();
	}

	@Override
	public final void writeServer(final PacketBuffer output) {
		output.writeBoolean(this.value);
	}

	@Override
	public final void handleClient(final SocketClient client) {

	}

	private boolean value;
}

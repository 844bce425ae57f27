/*
 * Carries one string. It is written with writeString, read back with a 32767 limit, and on the
 * client handed to SocketClient.sendPacket.
 */
package unnamed;

public class StringTag4 extends AbstractPacket2 {
	public String text;

	@Override
	public final void writeServer(PacketBuffer buffer) {
		buffer.writeString(this.text);
	}

	@Override
	public final void handleClient(SocketClient client) {
		SocketClient.sendPacket(this);
	}

	@Override
	public final void readServer(PacketBuffer buffer) {
		this.text = buffer.readString(32767);
	}

	public StringTag4(String text) {
		this.text = text;
	}

	public StringTag4() {
	}
}

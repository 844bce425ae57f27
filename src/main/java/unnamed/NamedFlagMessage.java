/*
 * A message that carries a key, a value and an enabled flag, written and read as two strings and
 * then a boolean. Handling passes the message to SocketClient.dispatchPacket with true.
 */
package unnamed;

public class NamedFlagMessage extends AbstractPacket2 {

	public String key;
	public String value;
	public boolean enabled;

	@Override
	public final void handleClient(SocketClient netHandler) {
		SocketClient.dispatchPacket(this, true);
	}

	@Override
	public final void writeServer(PacketBuffer output) {
		output.writeString(key);
		output.writeString(value);
		output.writeBoolean(enabled);
	}

	@Override
	public final void readServer(PacketBuffer input) {
		key = input.readString(52);
		value = input.readString(32);
		enabled = input.readBoolean();
	}
}

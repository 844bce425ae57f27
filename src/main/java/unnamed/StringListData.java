/*
 * A packet that carries a list of strings as an int count followed by each string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StringListData extends AbstractPacket2
{
	private List<String> strings;

	static
	{
		byte[] bytes = {36, -70, -63, 3, -116, 46, -121, -127, 117, 64, 58, 5, 75, 96, -63, 36};
	}

	@Override
	public final void readServer(PacketBuffer buf)
	{
		// A zero or negative count skips the loop and leaves an empty list.
		int count = buf.readInt();
		this.strings = new ArrayList<>();

		for(int index = 0; index < count; ++index)
		{
			this.strings.add(buf.readString(512));
		}
	}

	@Override
	public final void handleClient(SocketClient client)
	{
	}

	@Override
	public final void writeServer(PacketBuffer buf)
	{
		// strings must be set, by readServer or otherwise, before this is called.
		buf.writeInt(this.strings.size());

		for(String string : this.strings)
		{
			buf.writeString(string);
		}

	}
}

/*
 * Serialises a list of resource entries into a packet buffer: an int count, then a fixed field
 * order per entry that any reader must follow.
 */
package unnamed;

import java.util.List;

public class PointListWriter extends AbstractPacket2 {
	private List<ResourceEntry2> points;

	public PointListWriter(List<ResourceEntry2> points) {
		this.points = points;
	}

	@Override
	public final void writeServer(PacketBuffer buffer) {
		buffer.writeInt(points.size());
		for (ResourceEntry2 entry : points) {
			buffer.writeLong(entry.timestamp);
			buffer.writeBoolean(entry.enabled);
			buffer.writeString(entry.name);
			buffer.writeString(entry.texturePath);
			buffer.writeFloat(entry.scale);
			// Only the first match of the pattern in the path is rewritten before sending.
			buffer.writeString(entry.path.toString().replaceFirst(LiteralStrings.literals[500],
					StringTable2.table[29]));
		}
	}

	@Override
	public final void readServer(PacketBuffer buffer) {
	}

	@Override
	public final void handleClient(SocketClient handler) {
	}

	public PointListWriter() {
	}
}

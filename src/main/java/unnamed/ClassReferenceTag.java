/*
 * A priority packet carrying a kind, a class name, an index and a connection state. writePacket
 * sends them as varint, string, short and state id, and readPacket must take them back in that
 * same order.
 */
package unnamed;

public final class ClassReferenceTag extends Packet
{
	private String className;
	public int kind;
	private int nameIndex;
	public ConnectionState2 payload;
    private KindRef kindRef;
    private ParentRef parentRef;
    private OptionsMenuScreen targetRef;
    private BaseScreen screen;

    public ClassReferenceTag(int kind, String className, int nameIndex, ConnectionState2 payload) {
        this.kind = kind;
        this.className = className;
        this.nameIndex = nameIndex;
        this.payload = payload;
    }

	@Override
	public final void writePacket(PacketBuffer buffer)
	{
		buffer.writeVarInt(kind);
		buffer.writeString(className);
		buffer.writeShort(nameIndex);
		buffer.writeVarInt(payload.id);
	}
	
	@Override
	public final void readPacket(PacketBuffer buffer)
	{
		kind = buffer.readVarInt();
		className = buffer.readString(255);
		// Read as unsigned, so indices from 0 to 65535 round-trip through writeShort.
		nameIndex = buffer.readUnsignedShort();
		// Rebuilds the state from the id that writePacket took from payload.id.
		payload = ConnectionState2.byId(buffer.readVarInt());
	}
	
	@Override
	public final boolean isPriority()
	{
		return true;
	}
	
	public ClassReferenceTag() {}
	
	@Override
	public final void handlePacket(PacketHandler handler)
	{
		((PacketListener)handler).handle(this);
	}
}

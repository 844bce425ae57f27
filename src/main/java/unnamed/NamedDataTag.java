/*
 * A packet carrying a label, a 64-bit count and a 32-bit version. write sends the string through
 * the packet buffer and the two numbers through its underlying buffer, and read takes them back in
 * that same order.
 */
package unnamed;

public class NamedDataTag extends BasePacket2
{
	public String label;
	public long count;
	public int version;
	private TagPayload payload;
	private MovementTask type;
	private TagFlags flags;
	private ChestHolder extra;
    private FireSpreadTask nested;
	
	@Override
	public final void accept(Visitor3 visitor)
	{
		((Visitor) visitor).visit(this);
	}
	
	@Override
	public final void write(PacketBuffer buffer)
	{
		buffer.writeString(label);
		buffer.buffer.writeLong(count);
		buffer.buffer.writeInt(version);
	}
	
	@Override
	public final void read(PacketBuffer buffer)
	{
		this.label = buffer.readString();
		this.count = buffer.buffer.readLong();
		this.version = buffer.buffer.readInt();
	}
}

/*
 * A packet carrying a label, a strength, six bounds and a count. readPacket and writePacket walk
 * the fields in the same fixed order, with maxZ before minZ. Changing one order without the other
 * would misalign every later field. Dispatch casts the handler to ElementVisitor.
 */
package unnamed;

public final class ParamsPacket extends Packet
{
	public String label;
	public float strength;
	public float minX;
	public float minY;
	public float maxX;
	public float maxY;
	public float maxZ;
	public float minZ;
	public int count;

	private PacketOwner owner;
	private PacketTarget target;
	private JsonUtils jsonUtils;
	private ParamsSource source;

	@Override
	public final void handlePacket(PacketHandler handler)
	{
		((ElementVisitor)handler).visit(this);
	}

	public ParamsPacket()
	{
	}

	/**
	 * The parameters follow the wire order, so maxZ comes before minZ.
	 */
	public ParamsPacket(String label, float strength, float minX, float minY, float maxX, float maxY, float maxZ, float minZ, int count)
	{
		this.label = label;
		this.strength = strength;
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
		this.minZ = minZ;
		this.count = count;
	}

	@Override
	public final void readPacket(PacketBuffer data)
	{
		// The label is read with 64 as the length limit, while writePacket passes no limit.
		this.label = data.readString(64);
		this.strength = data.readFloat();
		this.minX = data.readFloat();
		this.minY = data.readFloat();
		this.maxX = data.readFloat();
		this.maxY = data.readFloat();
		this.maxZ = data.readFloat();
		this.minZ = data.readFloat();
		this.count = data.readInt();
	}

	@Override
	public final void writePacket(PacketBuffer data)
	{
		data.writeString(this.label);
		data.writeFloat(this.strength);
		data.writeFloat(this.minX);
		data.writeFloat(this.minY);
		data.writeFloat(this.maxX);
		data.writeFloat(this.maxY);
		data.writeFloat(this.maxZ);
		data.writeFloat(this.minZ);
		data.writeInt(this.count);
	}
}

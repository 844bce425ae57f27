/*
 * A packet of strings, sent as a varint count followed by each string. readPacket sizes the array
 * from that count and reads each entry with a limit of 32767.
 */
package unnamed;

import org.apache.commons.lang3.ArrayUtils;

public final class StringArrayTag extends Packet
{
	public String[] values;
	
	@Override
	public final void writePacket(PacketBuffer buffer)
	{
		buffer.writeVarInt(values.length);
		String[] array;
		int length = (array = values).length;
		
		for(int i = 0; i < length; ++i)
		{
			buffer.writeString(array[i]);
		}
	}
	
	@Override
	public final String getName()
	{
		// ArrayUtils.toString renders the elements inside braces before they are formatted into
		// the name.
		return String.format(StringTable5.stringTable[482], ArrayUtils.toString(values));
	}
	
	public StringArrayTag() {}
	
	public StringArrayTag(String[] values)
	{
		super();
		this.values = values;
	}
	
	@Override
	public final void handlePacket(PacketHandler handler)
	{
		((ElementVisitor)handler).visit(this);
	}
	
	@Override
	public final void readPacket(PacketBuffer buffer)
	{
		values = new String[buffer.readVarInt()];
		
		for(int i = 0; i < values.length; ++i)
		{
			values[i] = buffer.readString(32767);
		}
	}
}

/*
 * Holds a raw byte array as tag type 7, written as a four-byte length and then the bytes; copy,
 * equals and hashCode all work on the array contents, not its identity.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public final class ByteArrayTag extends Tag2
{
	public byte[] data;
	
	@Override
	public final int hashCode()
	{
		return super.hashCode() ^ Arrays.hashCode(data);
	}
	
	@Override
	public final Tag2 copy()
	{
		// A fresh array keeps later edits to the copy out of this tag.
		byte[] copied = new byte[data.length];
		System.arraycopy(data, 0, copied, 0, data.length);
		return new ByteArrayTag(copied);
	}
	
	public ByteArrayTag() {}
	
	@Override
	public final boolean equals(Object o)
	{
		return super.equals(o) && Arrays.equals(data, ((ByteArrayTag)o).data);
	}
	
	@Override
	public final void write(DataOutput out) throws IOException
	{
		out.writeInt(data.length);
		out.write(data);
	}
	
	public ByteArrayTag(byte[] data)
	{
		super();
		this.data = data;
	}
	
	@Override
	public final void read(DataInput in, int depth, StreamLimiter limiter) throws IOException
	{
		int length = in.readInt();
		// Charges the limiter 8 units per declared byte before the array is allocated.
		limiter.advance(8 * length);
		data = new byte[length];
		in.readFully(data);
	}
	
	@Override
	public final byte getType()
	{
		return 7;
	}
	
	@Override
	public final String toString()
	{
		return LocalizedStrings.stringTable[126] + data.length + CommandMessages.stringTable[629];
	}
}

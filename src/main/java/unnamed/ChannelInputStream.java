/*
 * An InputStream that reads bytes from a FileHandle through NativeFileIO, reaching the descriptor
 * for each operation through a FileHandle accessor. The array read does the real work, and the
 * single-byte read is built on it. After close sets the closed flag, every array read throws.
 * Closing a second time does nothing.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ChannelInputStream extends InputStream
{
	/**
	 * The count is clamped to the room left after the offset: an array of length 10, offset 4 and
	 * count 8 reads at most 6 bytes. The closed check comes first, so a closed stream throws even
	 * for a count of 0.
	 */
	public final int read(final byte[] _Import, final int _Super, int in) throws IOException
	{
		if(this.closed)
		{
			throw new IOException(LangKeys.stringTable[437]);
		}
		
		if(in == 0)
		{
			return 0;
		}
		
		final int _NBT = _Import.length - _Super;
		
		if(in > _NBT)
		{
			in = _NBT;
		}
		
		try
		{
			return NativeFileIO.nativeRead(FileHandle.readFdOf(this.channel), _Import, _Super, in);
		}
		catch(IOException _IO)
		{
			// The native error is rethrown with the channel's description appended, and the
			// original exception is kept as the cause.
			throw (IOException)new IOException ( _IO.getMessage() + CommonStrings.stringTable[32] + this.channel.toString() ) . initCause(_IO);
		}
	}
	
	/**
	 * The flag is set before the native calls, so a later call returns at once. The handle is
	 * rewound to position 0 only while its descriptor is valid.
	 */
	public final void close()
	{
		if(this.closed)
		{
			return;
		}
		
		this.closed = true;
		
		if(FileHandle.fdOf(this.channel).valid())
		{
			NativeFileIO.nativeSeek(FileHandle.seekFdOf(this.channel), 0);
		}
		
		FileHandle.setClosed(this.channel, true);
		
		FileHandle.release(this.channel);
	}
	
	public final int read() throws IOException
	{
		byte[] _Decomp;
		int param;
		
		// A result of 0 or less counts as end of stream. Otherwise the byte is masked to the 0–255
		// range, so a stored -1 comes back as 255.
		if( ( param = read( _Decomp = new byte[1], 0, 1) ) <= 0)
		{
			return -1;
		}
		
		return _Decomp[0] &0xff;
	}
	
	private ChannelInputStream(final FileHandle param)
	{
		this.channel = param;
	}
	
	public final int available()
	{
		int oper;
		return oper = NativeFileIO.nativeAvailable(FileHandle.availableFdOf(this.channel));
	}
	
	/**
	 * The byte argument is ignored.
	 */
	public ChannelInputStream(final FileHandle param, final byte json)
	{
		this(param);
	}
	
	private boolean closed;
	private FileHandle channel;
}

/*
 * Plain data holder: a 240-slot long array plus width, height and depth.
 */
package unnamed;

public final class BitBuffer
{
	private NamedSerializable header;
	public long blocks[] = new long[240];
	private NativeFileIO fileIo;
	private EmptyLevelSource source;
	public int width;
	private PayloadJsonAdapter adapter;
	public int height;
	public int depth;
}

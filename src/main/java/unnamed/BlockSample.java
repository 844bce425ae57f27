/*
 * Holds a block position x, y, z plus a red value, all set by the constructor as public mutable
 * fields.
 */
package unnamed;

public final class BlockSample
{
	private EnumSwitchMap5 switchMap;
	private int lastIndex;
	private NetworkLayer layer;
	private JsonException json;
	private BeanDescriptor descriptor;
	public int x;
	public int y;
	public int z;
	public int red;
	public int green;

	/**
	 * Arguments arrive as red, then z, y, x, the reverse of the field order.
	 */
	public BlockSample(int parRed, int parBlockPosZ, int parBlockPosY, int parBlockPosX) {
		this.red = parRed;
		this.z = parBlockPosZ;
		this.y = parBlockPosY;
		this.x = parBlockPosX;
	}
}

/*
 * Stores a block position, then has EntryRegistry look up and create entries for it.
 */
package unnamed;

public final class GridPosition {
	public int blockX;
	public int blockY;
	public int blockZ;

	public RegistryEntry3 southEdge;
	public RegistryEntry3 northEdge;
	private Corner cornerA;
	private CornerLink cornerB;
	private CornerState cornerC;
	private Direction direction;

	private Offset offset;
	private AxisMap axisMap;
	private Shape shape;

	public GridPosition(int x, int y, int z) {
		this.blockX = x;
		this.blockY = y;
		this.blockZ = z;

		// Coordinates are assigned first, so they are already set when both registry calls receive
		// this object.
		this.southEdge = EntryRegistry.findEntryFor(this);
		this.northEdge = EntryRegistry.createEntryFor(this);
	}
}

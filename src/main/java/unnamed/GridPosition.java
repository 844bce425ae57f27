package unnamed;

public final class GridPosition {
	public int blockX;
	public int blockY;
	public int blockZ;

	public GridEdge southEdge;
	public GridEdge northEdge;
	private Corner cornerA;
	private CornerLink cornerB;
	private CornerState cornerC;
	private Direction direction;

	private Offset offset;
	private AxisMap axisMap;
	private Shape shape;

	/**
	 * Coordinates are set before this is handed to the edge factory, so the factory can read them.
	 */
	public GridPosition(int x, int y, int z) {
		this.blockX = x;
		this.blockY = y;
		this.blockZ = z;

		this.southEdge = EdgeFactory.createSouth(this);
		this.northEdge = EdgeFactory.createNorth(this);
	}
}

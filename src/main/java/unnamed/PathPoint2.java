/*
 * Holds one path node: its integer x, y, z cell, blocked and visited flags, and a heapIndex that
 * starts at -1.
 */
package unnamed;

public final class PathPoint2 {
    public boolean blocked;
    public int xPos;
    public int yPos;
    public int zPos;
    public boolean visited;
    private boolean inHeap;
    public int heapIndex;
    private ContainerClickHandler previous;
    private CellGrid cache;
    private PathType pathType;

    public PathPoint2(final CellGrid mapGraph2, final int x, final int y, final int z) {
        this.blocked = false;
        this.visited = false;
        this.heapIndex = -1;
        this.zPos = -1;
        this.xPos = x;
        this.yPos = y;
        this.zPos = z;
    }
}

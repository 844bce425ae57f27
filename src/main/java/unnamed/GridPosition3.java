/*
 * Holds a grid cell's column and row plus a hit counter starting at zero; the constructor sets the
 * coordinates, and all three stay public for direct updates.
 */
package unnamed;

public final class GridPosition3
{
    private PatternLayoutConfig cache;
    private ParticleSpawner2 neighbors;
    private IslandLayer bounds;
    private LookupTable lookup;
    public int hitCount;
    private NamedValue6 wrapper;
    private BinaryStringTask tileTypes;
    public int row;
    public int column;
    
    public GridPosition3(final int column, final int row) {
        this.row = 0;
        this.column = 0;
        this.hitCount = 0;
        this.column = column;
        this.row = row;
    }
}

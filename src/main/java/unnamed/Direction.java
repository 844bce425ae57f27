package unnamed;

/**
 * The six sides of a block, in side order 0 to 5, with the step each one makes. The static arrays
 * give the steps of the four horizontal directions 0 to 3 (south, west, north, east).
 */
public enum Direction
{
    NEG_Y(0, -1, 0),
    POS_Y(0, 1, 0),
    NEG_Z(0, 0, -1),
    POS_Z(0, 0, 1),
    NEG_X(-1, 0, 0),
    POS_X(1, 0, 0);

    /** The x step of each horizontal direction. */
    public static final int[] DIR_OPPOSITE = new int[] {0, -1, 0, 1};
    /** The z step of each horizontal direction. */
    public static final int[] DY = new int[] {1, 0, -1, 0};
    /** The horizontal direction a quarter turn clockwise of each. */
    public static final int[] RIGHT_ROTATIONS = new int[] {1, 2, 3, 0};

    public final int offsetX;
    public final int offsetY;
    public final int offsetZ;
    /** The same steps under the names other callers read. */
    public final int xStep;
    public final int yStep;
    public final int zStep;
    public final int dx;
    public final int dy;
    public final int dz;
    public final int x;
    public final int y;
    public final int z;

    private Direction(int x, int y, int z)
    {
        this.offsetX = x;
        this.offsetY = y;
        this.offsetZ = z;
        this.xStep = x;
        this.yStep = y;
        this.zStep = z;
        this.dx = x;
        this.dy = y;
        this.dz = z;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The horizontal direction (0 to 3) of a movement, after its larger component. */
    public static int getMovementDirection(double x, double z)
    {
        return Math.abs(x) > Math.abs(z) ? (x > 0.0D ? 1 : 3) : (z > 0.0D ? 2 : 0);
    }
}

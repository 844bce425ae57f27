/*
 * Static lookup tables for four horizontal directions indexed 0 to 3, plus directionBetween, which
 * maps an x/z offset to one of those indices.
 */
package unnamed;

public final class DirectionTables
{
    public static int   DX[] = { 1, 0, -1, 0},
                        DY[] = { 0, -1, 0,  1};

    public static String FACE_NAMES[] = {
        StringTable.strings[53],
        StringTable.strings[54],
        StringTable.strings[52],
        StringTable.strings[55]
    };

    public static int FACE_ROTATIONS[] = { 3, 4, 2, 5 };

    /**
     * Inverse of FACE_ROTATIONS over face values 0 to 5: AXIS_INDEX[FACE_ROTATIONS[d]] is d for
     * each d, and faces 0 and 1 give -1.
     */
    public static int AXIS_INDEX[] = {
        -1, -1,
        2, 0,
        1, 3
    };

    public static int DIR_OPPOSITE[] = {
        2, 3,
        0, 1};

    /**
     * Takes the axis with the larger magnitude, and ties go to z: dx 3, dz -1 gives 1, while dx 2,
     * dz 2 gives 2 and 0, 0 gives 0.
     */
    public static int directionBetween(final double dx, final double dz)
    {
        return (MathHelper.absFloat((float)dx) > MathHelper.absFloat((float)dz)) ? ((dx > 0.0D) ? 1 : 3) : ((dz > 0.0D) ? 2 : 0);
    }

    /**
     * RIGHT_ROTATIONS maps d to (d + 1) % 4 and LEFT_ROTATIONS maps it to (d + 3) % 4, so each
     * undoes the other; DIR_OPPOSITE is (d + 2) % 4.
     */
    public static int RIGHT_ROTATIONS[] = { 1, 2, 3, 0 },
            LEFT_ROTATIONS[] = { 3, 0, 1, 2 };

    // One row of six face indices per direction
    public static int FACE_PERMUTATIONS[][] = {
            { 1, 0, 3, 2, 5, 4 },
            { 1, 0, 5, 4, 2, 3 },
            { 1, 0, 2, 3, 4, 5 },
            { 1, 0, 4, 5, 3, 2 }
    };

    private DirectionLogger logger;

    private DirectionTask task;

    private DirectionHelper helper;
}

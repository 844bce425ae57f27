package unnamed;

/**
 * The four horizontal directions in the order of yaw quarter turns: a yaw of 0 faces south, 90
 * west, 180 north and 270 east.
 */
public enum Facing {
    SOUTH,
    WEST,
    NORTH,
    EAST;

    /** The direction names by quarter turn, as the debug screen shows them. */
    public static final String[] DIRECTIONS = new String[] {SOUTH.name(), WEST.name(), NORTH.name(), EAST.name()};

    /** The index the packets send for a direction. */
    public static int indexOf(Facing facing) {
        return facing.ordinal();
    }
}

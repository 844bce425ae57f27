package unnamed;

/**
 * What a player does to the entity a packet names: use it or attack it. The packet sends the
 * index.
 */
public enum Facing {
    INTERACT,
    ATTACK;

    /** The names of the four horizontal directions by yaw quarter turn, as the debug screen shows them. */
    public static final String[] DIRECTIONS = new String[] {"SOUTH", "WEST", "NORTH", "EAST"};

    /** The index the packet sends for an action. */
    public static int indexOf(Facing facing) {
        return facing.ordinal();
    }
}

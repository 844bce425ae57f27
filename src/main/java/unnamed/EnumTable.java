package unnamed;

/**
 * What a client-status packet (IndexedValueTag) asks the server for: to respawn the dead player,
 * or to send the player's statistics.
 */
public enum EnumTable
{
    RESPAWN,
    REQUEST_STATS;

    /** The statistics screen's name for REQUEST_STATS. */
    public static final EnumTable values = REQUEST_STATS;
    /** The achievements screen's name for REQUEST_STATS. */
    public static final EnumTable entries = REQUEST_STATS;
}

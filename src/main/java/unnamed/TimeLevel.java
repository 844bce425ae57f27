package unnamed;

/**
 * The player's online status as shown to friends: its ordinal is what the status packet carries,
 * and TimeLabel.colorFor gives each its dot colour.
 */
public enum TimeLevel {
    ONLINE,
    AWAY,
    BUSY,
    INVISIBLE;

    /** The status a label starts with. */
    public static final TimeLevel NORMAL = ONLINE;
}

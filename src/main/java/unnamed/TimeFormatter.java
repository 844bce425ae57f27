package unnamed;

/**
 * Formats a count of game ticks as a time of play, hours:minutes:seconds at 20 ticks a second.
 * For example 1460 ticks (73 seconds) give 0:01:13.
 */
public final class TimeFormatter implements StringLookup {

    @Override
    public final String lookup(int ticks) {
        int seconds = ticks / 20;
        return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}

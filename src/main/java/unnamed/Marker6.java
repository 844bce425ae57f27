package unnamed;

/**
 * A recorded logging event, as the loggers hand it on; LogEntry2 is one. Its callers read none of
 * its members, so it declares none.
 */
public interface Marker6 {
}

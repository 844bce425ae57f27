package unnamed;

/**
 * The state of a pipe to the local chat client: open and waiting for packets, closed, or failed.
 * The transports read the same three states under two sets of names.
 */
public enum PipeState {
    OPEN,
    CLOSED,
    ERROR;

    public static final PipeState WAITING = OPEN;
    public static final PipeState FAILED = ERROR;
}

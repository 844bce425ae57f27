package unnamed;

/**
 * Something with queued data that a writer thread drains one entry at a time.
 */
public interface QueuedWriter
{
    /** Writes the next queued entry; false once nothing was left to write. */
    boolean flushNext();
}

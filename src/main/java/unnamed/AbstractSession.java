/*
 * Abstract base holding three private references that this class never reads or writes.
 */
package unnamed;

public abstract class AbstractSession {
    private ChunkState handler;
    private EventBus buffer;
    private ForestGenerator state;
}

package unnamed;

/**
 * One slot of a DataStore: its type code (0..6), slot id and value. valid marks it changed since
 * the last snapshot of changed entries.
 */
public class QueuedMessage
{
    public final int kind;
    public final int slot;
    public Object payload;
    public boolean valid;

    public QueuedMessage(int kind, int slot, Object payload)
    {
        this.slot = slot;
        this.payload = payload;
        this.kind = kind;
        this.valid = true;
    }
}

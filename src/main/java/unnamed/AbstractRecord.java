/*
 * Abstract base with a key, a value and a handler, plus a public next link for chaining records.
 */
package unnamed;

public abstract class AbstractRecord
{
    private static int invalidIndex = -1;
    private static int step = 1;
    public AbstractRecord next;

    private static int initialCount = 0;
    private RecordKey key;

    private RecordValue value;

    private RecordHandler handler;
}

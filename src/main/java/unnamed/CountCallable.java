/*
 * Builds a text describing the tracker's entries: their count, a pooled string, then the entries
 * collection itself.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CountCallable implements Callable
{
    private EntityTracker source;

    public CountCallable(EntityTracker tracker)
    {
        source = tracker;
    }

    @Override
	public final Object call()
    {
        return source.entries.size() + StringPool.strings[333] + source.entries;
    }
}

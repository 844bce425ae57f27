/*
 * When called, returns the worker profiler's current section, or a fixed string from the literal
 * table while profiling is disabled.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DeferredValueCallable
    implements Callable
{

    @Override
    public final Object call()
    {
        return !worker.profiler.enabled ? CommonStrings.literals[345] : worker.profiler.getCurrentSection();
    }

    public DeferredValueCallable(ClientCacheWorker i)
    {
        worker = i;
    }

    private ClientCacheWorker worker;
}

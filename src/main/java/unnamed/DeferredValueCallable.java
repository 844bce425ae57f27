package unnamed;

import java.util.concurrent.Callable;

public final class DeferredValueCallable
    implements Callable
{

    @Override
    public final Object call()
    {
        // A disabled timer yields a fixed string instead of reading its value.
        return !worker.timer.enabled ? CommonStrings.literals[345] : worker.timer.getValue();
    }

    public DeferredValueCallable(ClientCacheWorker i)
    {
        worker = i;
    }

    private ClientCacheWorker worker;
}

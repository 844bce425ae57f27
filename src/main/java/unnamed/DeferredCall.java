/*
 * Wraps a GameClient in a Callable whose result is the chart model's computed value when that
 * model is enabled, and a fixed table string otherwise.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DeferredCall implements Callable
{
    //* MEMBER VARIABLES
    private GameClient client;
    
    /*========================== START OF CLASS CODE ==========================*/
    
    @Override
    public final Object call()
    {
        return this.client.chartModel.enabled ? this.client.chartModel.compute() : StringTable4.strings[345];
    }
    
    public DeferredCall(final GameClient clientRef)
    {
        this.client = clientRef;
    }
    
}

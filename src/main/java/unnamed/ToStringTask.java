/*
 * A Callable that returns the string form of the label of the given client's save handler; a null
 * label throws NullPointerException.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ToStringTask implements Callable {
        
        @Override
        public final Object call() {
                final Object call = GameClient.getSaveHandler(this.client).getLabel().toString();
                return call;
        }
    private GameClient client;
    
    public ToStringTask(final GameClient client) {
        this.client = client;
    }
}

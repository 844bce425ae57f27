/*
 * On each call, returns the canonical name of the runtime class of the owner's sessionService,
 * read then rather than at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CanonicalNameCallable2 implements Callable
{
    private GameClient owner;
    
    public CanonicalNameCallable2(final GameClient owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final Object call() {
        final CanonicalNameCallable2 self = this;
        return self.owner.sessionService.getClass().getCanonicalName();
    }
}

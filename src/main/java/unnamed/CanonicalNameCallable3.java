/*
 * Wraps a FeatureGenerator2 so that call() returns the canonical name of its runtime class, which
 * is null for anonymous or local classes.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CanonicalNameCallable3 implements Callable
{
    private FeatureGenerator2 target;

    public CanonicalNameCallable3(FeatureGenerator2 source) {
        this.target = source;
    }

    @Override
    public final Object call()
    {
        Class object0 = this.target.getClass();
        return object0.getCanonicalName();
    }
}

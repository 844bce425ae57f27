/*
 * Passes both Enumeration calls straight to the delegate given to the constructor, so order,
 * exhaustion and any exceptions are exactly the delegate's.
 */
package unnamed;

import java.util.Enumeration;

public final class EnumerationWrapper implements Enumeration
{
    private EnumerationSource source;
    private Enumeration delegate;
    private EnumerationState state;

    public EnumerationWrapper(Enumeration delegate)
    {
        this.delegate = delegate;
    }

    public final Object nextElement()
    {
        return this.delegate.nextElement();
    }

    public final boolean hasMoreElements()
    {
        return this.delegate.hasMoreElements();
    }
}

/*
 * Stores the target given to its constructor in a private field.
 */
package unnamed;

public final class PairHolder
{
    private ExecutionContext context;
    private Target target;

    public PairHolder(Target t, ExecutionContext c)
    {
        target = t;
    }

}

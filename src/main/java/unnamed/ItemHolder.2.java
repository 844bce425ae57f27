package unnamed;

/**
 * Holds a single NumberSource; this class has no methods.
 */
public final class ItemHolder
{

    private NumberSource source;
}

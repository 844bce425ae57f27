/*
 * Holds one private NumberSource reference and declares no methods or constructors.
 */
package unnamed;

public final class CacheHolder
{
    private NumberSource storage;
}

/*
 * Formats an integer as tenths with the shared decimal format, so 25 becomes 2.5.
 */
package unnamed;

public final class
ScaledNumberFormatter implements
        StringLookup {

    @Override
    public final String
    lookup(int key)
    {
        return RegistryEntry3.getDecimalFormat().format((double)key * 0.1D);
    }
}

/*
 * Holds a single NumberSource reference and declares no methods.
 */
package unnamed;

public final class DelegatingHolder {
    private NumberSource delegate;
}

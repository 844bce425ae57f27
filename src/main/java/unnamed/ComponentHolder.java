/*
 * Wraps a single private NumberSource field behind a no-argument constructor.
 */
package unnamed;

public final class ComponentHolder {
    private NumberSource source;
    
    public ComponentHolder() {
    }
}

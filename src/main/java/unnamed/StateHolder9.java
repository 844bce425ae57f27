/*
 * Wraps one private NumberSource field and declares no methods.
 */
package unnamed;

public final class StateHolder9 {
    private NumberSource state;
}

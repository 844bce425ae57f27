/*
 * Holds a single private handler reference and has no methods.
 */
package unnamed;

public final class StateHolder4 {
    private ActionHandler handler;
}

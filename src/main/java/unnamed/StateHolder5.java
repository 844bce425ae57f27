/*
 * Wraps one private DebugFrame reference and has no methods.
 */
package unnamed;

public final class StateHolder5 {

	private DebugFrame state;

}

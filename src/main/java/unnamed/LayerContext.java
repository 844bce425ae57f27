/*
 * Holds a single private GameDialog field and declares no methods.
 */
package unnamed;

public final class LayerContext
{
	private GameDialog parent;
}

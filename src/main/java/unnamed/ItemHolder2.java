/*
 * Holds one private DebugFrame field that no method of the class reads or sets.
 */
package unnamed;

public final class ItemHolder2 {

	private DebugFrame item;
}

/*
 * Holds a StateComponent and a WireNeighborCheck in private fields, with no accessors.
 */
package unnamed;

public class BlockStatePair
{
	private StateComponent primaryState;
	private WireNeighborCheck secondaryState;
}

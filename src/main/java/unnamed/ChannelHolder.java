/*
 * Holds one private WorldRef field, which no method in this class reads or writes.
 */
package unnamed;

public final class ChannelHolder
{
	private WorldRef worldRef;
}

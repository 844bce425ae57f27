/*
 * Holds one private NumberSource reference and nothing else.
 */
package unnamed;

public final class ItemWrapper
{
	private NumberSource item;
}

/*
 * Declares one private NumberSource reference and nothing else.
 */
package unnamed;

public final class SlotHolder6
{

	private NumberSource target;
}

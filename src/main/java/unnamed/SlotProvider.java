/*
 * Declares one method that returns an OptionType for the implementer.
 */
package unnamed;

public interface SlotProvider
{
	public OptionType getSlots();
}

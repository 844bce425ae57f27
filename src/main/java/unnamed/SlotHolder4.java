/*
 * Holds one private SlotContent field and has no methods.
 */
package unnamed;

public final class SlotHolder4 {
	
	private SlotContent holder;

}

/*
 * Declares one callback that receives an Enchantment and an int value.
 */
package unnamed;

public interface BlockAction {
	
	public abstract void accept(Enchantment visitor, int value);
	
}

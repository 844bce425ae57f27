/*
 * Inventory that also reports its world and coordinates there.
 */
package unnamed;

public interface Locatable extends Inventory {
	
	public World getWorld();
	
	public double getX();
	
	public double getY();
	
	public double getZ();
}

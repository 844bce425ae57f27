/*
 * Only declares private fields, with no methods. Each field starts at Java's default of zero or
 * null.
 */
package unnamed;

public final class BlockEntityData {
	
	private DataTag tag;
	
	private int level;
	private short inventory;
	private int ticks;
	private short flags;
	private BlockOwner owner;
	
	private short slotA;
	private short counter;
	private StateHolder state;
	private Location location;
	

}

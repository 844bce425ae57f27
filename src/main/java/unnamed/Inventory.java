package unnamed;

public interface Inventory
{
	boolean isEmpty2();
	
	ItemStack2 subList(int index, int count);
	
	boolean insert(int slot, ItemStack2 stack);
	
	void openInventory();
	
	int size2();
	
	boolean isUsableBy(AbstractPlayer player);
	
	void closeInventory();
	
	ItemStack2 get(int slot);
	
	String describe();
	
	ItemStack2 peek(int slot);
	
	int capacity();
	
	void set(int slot, ItemStack2 stack);
	
	void reverse();

	/** The inventory's name, as describe() gives it. */
	default String getName()
	{
		return this.describe();
	}

	/** The number of slots, as size2() gives it. */
	default int getSize()
	{
		return this.size2();
	}

	/** Whether the name was given by a player, as isEmpty2() tells. */
	default boolean hasCustomName()
	{
		return this.isEmpty2();
	}
}

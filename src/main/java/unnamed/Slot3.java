/*
 * Exposes one position of an Inventory, picked by the index given at construction. Reads, writes
 * and removals all go to the inventory with that index, and putStack and onTake then call
 * markDirty. The checks isItemValid, isEnabled and canTakeStack always return true, and
 * onSlotChange and onCrafting are empty. The final methods canAdd, canAcceptItem and takeStack
 * call these overridable ones.
 */
package unnamed;

public class Slot3
{
	public Inventory inventory;
	public int xPos;
	/**
	 * The inventory position that every read, write and removal uses; slotIndex and slotPosition
	 * are only stored.
	 */
	private int index;
	public int slotIndex;
	public int slotPosition;
	private BlockBase2 holder;
	private StackTracker emptyStackRef;
	
    public Slot3(Inventory inventory, int index, int slotIndex, int slotPosition)
    {
        this.inventory = inventory;
        this.index = index;
        this.slotIndex = slotIndex;
        this.slotPosition = slotPosition;
    }
    
    public int getSlotStackLimit()
    {
        return inventory.capacity();
    }
    
    public ItemStack2 getStack()
    {
        return inventory.peek(index);
    }

    public void putStack(ItemStack2 stack)
    {
    	// markDirty runs only after the write, so it sees the new stack.
    	inventory.set(index, stack);
        this.markDirty();
    }
    
    public void markDirty()
    {
    	inventory.reverse();
    }
    
    public boolean getHasStack()
    {
        return this.getStack() != null;
    }
    
    public boolean isItemValid(ItemStack2 stack)
    {
        return true;
    }
    
    public boolean isEnabled()
    {
        return true;
    }
    
    public FloatStatsProvider getBackground()
    {
        return null;
    }
    
    public void onSlotChange(ItemStack2 time)
    {
    }

    public ItemStack2 decrStackSize(int size)
    {
    	return inventory.subList(index, size);
    }

    public void onCrafting(ItemStack2 stack, int amount)
    {
    }

    /**
     * Compares the inventory by identity, not equals, and also needs the same index.
     */
    public boolean isSameSlot(Inventory someStack, int index)
    {
    	return someStack == this.inventory && index == this.index;
    }

    public void onTake(AbstractPlayer player, ItemStack2 stack)
    {
        this.markDirty();
    }

    // Reports the count gained when both stacks hold the same item.
    public final void mergeItemStack(ItemStack2 first, ItemStack2 second)
    {
        if(first == null || second == null)
        {
            return;
        }
        
        ItemStack2 stack = first;
        ItemStack2 otherStack = second;
        
        if(stack.item == otherStack.item)
        {
        	// Example: first holds 3 and second holds 5 of the same item, so onCrafting gets first
        	// and 2; an equal or smaller second count calls nothing.
        	int i = otherStack.count - stack.count;
            
        	if(i > 0)
            {
                onCrafting(stack, i);
            }
        }
    }

    public boolean canTakeStack(AbstractPlayer player)
    {
        return true;
    }

    /**
     * Overriding isItemValid, canTakeStack or decrStackSize changes these final wrappers as well.
     */
    public final boolean canAdd(ItemStack2 stack)
    {
        return this.isItemValid(stack);
    }

    public final boolean canAcceptItem(AbstractPlayer player)
    {
        return this.canTakeStack(player);
    }

    public final ItemStack2 takeStack(int size)
    {
        return this.decrStackSize(size);
    }
}

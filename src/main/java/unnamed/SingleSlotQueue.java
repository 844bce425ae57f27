/*
 * Inventory with exactly one slot: every index argument is ignored and all reads and writes go to
 * items[0]. get and subList both remove and return the whole stack, peek returns it without
 * removing it, and set replaces it.
 */
package unnamed;

/**
 * An inventory that holds a single {@link ItemStack2}.
 */
public final class SingleSlotQueue implements Inventory
{
    /** A holder for one {@link ItemStack2} */
    private ItemStack2[] items = new ItemStack2[1];
    private SelectionList2 owner;

    @Override
    public final boolean isEmpty2()
    {
        return false;
    }

    @Override
    public final void reverse()
    {
    }

    @Override
    public final boolean isUsableBy(AbstractPlayer player)
    {
        return true;
    }

    @Override
    public final void openInventory()
    {
    }

    /**
     * The amount is not used; the whole stack is handed over and the slot left empty, or null is
     * returned if it was already empty.
     */
    @Override
    public final ItemStack2 subList(int index, int amount)
    {
        if (this.items[0] != null)
        {
            ItemStack2 stack = this.items[0];
            this.items[0] = null;
            return stack;
        }
        else
        {
            return null;
        }
    }

    @Override
    public final int size2()
    {
        return 1;
    }

    @Override
    public final String describe()
    {
        return StringTable.strings[684];
    }

    @Override
    public final void set(int index, ItemStack2 stack)
    {
        this.items[0] = stack;
    }

    @Override
    public final void closeInventory()
    {
    }

    @Override
    public final ItemStack2 peek(int index)
    {
        return this.items[0];
    }

    /**
     * Every stack is reported as allowed, whatever its item or index.
     */
    @Override
    public final boolean insert(int index, ItemStack2 stack)
    {
        return true;
    }

    /**
     * If the slot stack exists, it is returned and the slot is left empty.
     */
    @Override
    public final ItemStack2 get(int index)
    {
        if (this.items[0] != null)
        {
            ItemStack2 stack = this.items[0];
            this.items[0] = null;
            return stack;
        }
        else
        {
            return null;
        }
    }

    @Override
    public final int capacity()
    {
        // Reports 64 as the limit, while set stores whatever stack it is given without checking
        // its count.
        return 64;
    }
}

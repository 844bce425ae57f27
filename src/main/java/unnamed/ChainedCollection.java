/*
 * Presents two inventories as one indexed sequence. Positions below the first part's size go to
 * the first part; higher positions are shifted down by that size and passed to the second part.
 * Open, close and reverse calls go to both parts, first then second, and the collection is usable
 * only when both parts agree. The constructor replaces a null part with the other one, so with one
 * null argument both fields refer to the same inventory and its slots appear twice.
 */
package unnamed;

public final class ChainedCollection
    implements Inventory
{

    // Indices past the end of the first collection address the second one.
    @Override
    public void set(int i, ItemStack2 itemstack)
    {
        if(i >= first.size2())
        {
            second.set(i - first.size2(), itemstack);
        } else
        {
            first.set(i, itemstack);
        }
    }

    @Override
    public ItemStack2 get(int i)
    {
        // For example, with a first part of size 27, index 30 reads slot 3 of the second part.
        // first.size2() is read on every call, so if the first part is resized the boundary moves
        // with it.
        if(i >= first.size2())
        {
            return second.get(i - first.size2());
        } else
        {
            return first.get(i);
        }
    }

    @Override
    public boolean isUsableBy(AbstractPlayer il)
    {
        return first.isUsableBy(il) && second.isUsableBy(il);
    }

    @Override
    public int size2()
    {
        // Sums both sizes. When both fields share one inventory, its size is counted twice.
        return first.size2() + second.size2();
    }

    @Override
    public boolean insert(int i, ItemStack2 itemstack)
    {
        return true;
    }

    public ChainedCollection(String s, Inventory itemlist, Inventory itemlist1)
    {
        fallback = s;
        if(itemlist == null)
        {
            itemlist = itemlist1;
        }
        if(itemlist1 == null)
        {
            itemlist1 = itemlist;
        }
        first = itemlist;
        second = itemlist1;
    }

    @Override
    public void openInventory()
    {
        first.openInventory();
        second.openInventory();
    }

    @Override
    public void closeInventory()
    {
        first.closeInventory();
        second.closeInventory();
    }

    @Override
    public ItemStack2 peek(int i)
    {
        if(i >= first.size2())
        {
            return second.peek(i - first.size2());
        } else
        {
            return first.peek(i);
        }
    }

    @Override
    public int capacity()
    {
        // Reports only the first part's capacity.
        return first.capacity();
    }

    @Override
    public boolean isEmpty2()
    {
        return first.isEmpty2() || second.isEmpty2();
    }

    @Override
    public ItemStack2 subList(int i, int j)
    {
        // Only the start index i is shifted. j is passed unchanged to whichever part holds i.
        if(i >= first.size2())
        {
            return second.subList(i - first.size2(), j);
        } else
        {
            return first.subList(i, j);
        }
    }

    @Override
    public void reverse()
    {
        first.reverse();
        second.reverse();
    }

    @Override
    public String describe()
    {
        // The first part's description is returned when that part reports isEmpty2, and otherwise
        // the second's when it does. The constructor's string is returned only when neither part
        // reports it.
        if(first.isEmpty2())
        {
            return first.describe();
        }
        if(second.isEmpty2())
        {
            return second.describe();
        } else
        {
            return fallback;
        }
    }

    public Inventory first;
    private StateUpdater updater;
    private QuadrupedModel model;
    public Inventory second;
    private PlayerProfile profile;
    private HumanoidModel2 humanoid;
    private String fallback;
}

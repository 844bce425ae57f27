package unnamed;

/**
 * Wraps another slot. Stack, validity and change calls go to the wrapped slot, so they act on its
 * index, not this one's.
 */
public final class DelegatingContainer extends Slot3
{
    private GuiCreativeInventory creativeInventory;
    /** The wrapped slot that calls are forwarded to */
    private Slot3 delegate;
    private ArrayResolver hostRef;
    private SelectableGridList loaderRef;
    private Cursor cacheRef;

    /**
     * the peer's implementation returned value
     */
    @Override
    public final boolean getHasStack()
    {
        return this.delegate.getHasStack();
    }

    public DelegatingContainer(GuiCreativeInventory gui, Slot3 slot, int index)
    {
        // Shares the wrapped slot's inventory, but takes the given index and sits at position 0,0.
        // The wrapped slot's coordinates are not copied.
        super(slot.inventory, index, 0, 0);
        this.delegate = slot;
    }

    /**
     * the peer's implementation returned value
     */
    @Override
    public final int getSlotStackLimit()
    {
        return this.delegate.getSlotStackLimit();
    }

    /**
     * the peer's implementation returned value
     */
    @Override
    public final FloatStatsProvider getBackground()
    {
        return this.delegate.getBackground();
    }

    /**
     * the peer's implementation returned value
     */
    @Override
    public final boolean isItemValid(ItemStack2 stack)
    {
        return this.delegate.isItemValid(stack);
    }

    /**
     * the peer's implementation returned value
     */
    @Override
    public final boolean isSameSlot(Inventory list, int index)
    {
        return this.delegate.isSameSlot(list, index);
    }

    /**
     * the peer's implementation returned value
     */
    @Override
    public final ItemStack2 decrStackSize(int amount)
    {
        return this.delegate.decrStackSize(amount);
    }

    /**
     * the peer's implementation returned value
     */
    @Override
    public final ItemStack2 getStack()
    {
        return this.delegate.getStack();
    }

    /**
     * accessor for the delegate
     */
    public static Slot3 unwrap(DelegatingContainer container)
    {
        // Static accessor giving the wrapped slot back, for callers holding only the wrapper.
        return container.delegate;
    }

    /**
     * forwards to the peer's implementation
     */
    @Override
    public final void markDirty()
    {
        this.delegate.markDirty();
    }

    /**
     * forwards to the peer's implementation
     */
    @Override
    public final void onTake(AbstractPlayer player, ItemStack2 stack)
    {
        // Take handling is left entirely to the wrapped slot.
        this.delegate.onTake(player, stack);
    }

    /**
     * forwards to the peer's implementation
     */
    @Override
    public final void putStack(ItemStack2 stack)
    {
        this.delegate.putStack(stack);
    }
}

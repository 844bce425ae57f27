package unnamed;

/**
 * The beacon's payment slot: it takes one item at a time, and only what the beacon accepts as
 * payment.
 */
public final class BlockFilterRule extends Slot3 {

    @Override
    public final boolean isItemValid(ItemStack2 stack) {
        // Null stacks are rejected. Otherwise the beacon decides.
        return stack != null && this.inventory.insert(0, stack);
    }

    @Override
    public final int getSlotStackLimit() {
        return 1;
    }

    public BlockFilterRule(Container container, Inventory inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }
}

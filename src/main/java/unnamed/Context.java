/*
 * Runs a two-by-two crafting screen over the player's inventory. The constructor adds forty-five
 * slots in a fixed order. Every grid change asks the recipe registry for a match and stores it in
 * the single result slot. Shift-clicks route a stack between slot ranges by its source index, and
 * closing hands grid items back to the player and empties the result.
 */
package unnamed;

import java.util.List;

public class Context extends Container
{
    private WritableBookItem validator;
    private AbstractPlayer player;
    private ArrayResolver resolver;
    private ItemSlotArray craftingGrid;
    private boolean aggressive;
    private Inventory inventory;
    
    @Override
    public final void onContainerClosed(final AbstractPlayer entity) {
        super.onContainerClosed(entity);
        for (int n = 0; n < 4; ++n) {
            final ItemStack2 stack;
            // Each non-empty grid stack is dropped by the player on close, so grid items are not
            // lost when the container goes away.
            if ((stack = this.craftingGrid.get(n)) != null) {
                entity.dropItem(stack);
            }
        }
        // Clears the result so no crafted item stays behind in the result inventory.
        this.inventory.set(0, null);
    }

    @Override
    public final void onInventoryChanged(final Inventory changedInventory) {
        this.inventory.set(0, RecipeRegistry.getInstance().match(this.craftingGrid, this.player.world));
    }

    @Override
    public final boolean canInteractWith(final AbstractPlayer entity) {
        return true;
    }
    
    public Context(final PlayerInventory playerInventory, final boolean b, final AbstractPlayer player) {
        this.craftingGrid = new ItemSlotArray(this, 2, 2);
        this.inventory = new SingleSlotQueue();
        this.player = player;
        // Slots must be added in this order, because transferStackInSlot relies on the indices 0 to 44 it
        // produces.
        this.addSlot(new ItemStackTracker(playerInventory.player, this.craftingGrid, this.inventory, 0, 144, 36));
        int n;
        int n2;
        for (n = 0; n < 2; ++n) {
            for (n2 = 0; n2 < 2; ++n2) {
                // The grid index is column plus row times two: row 1, column 0 gives index 2,
                // placed at x 88, y 44.
                this.addSlot(new Slot3(this.craftingGrid, n2 + (n << 1), 88 + n2 * 18, 26 + n * 18));
            }
        }
        for (n = 0; n < 4; ++n) {
            // Armor slots count down from the top of the player inventory: with 36 slots, n from 0
            // to 3 gives indices 39, 38, 37, 36 at y 8 to 62.
            this.addSlot(new ItemTypeFilter(this, playerInventory, playerInventory.slots.length + 4 - 1 - n, 8, 8 + n * 18, n));
        }
        for (n = 0; n < 3; ++n) {
            for (n2 = 0; n2 < 9; ++n2) {
                // Main inventory rows use player indices 9 to 35, leaving 0 to 8 for the hotbar
                // row below.
                this.addSlot(new Slot3(playerInventory, n2 + (n + 1) * 9, 8 + n2 * 18, 84 + n * 18));
            }
        }
        for (n = 0; n < 9; ++n) {
            this.addSlot(new Slot3(playerInventory, n, 8 + n * 18, 142));
        }
        // Fills the result slot once for whatever the grid holds at construction.
        this.onInventoryChanged(this.craftingGrid);
    }
    
    // Slot layout: 0 result, 1-4 crafting grid, 5-8 armor, 9-35 main inventory, 36-44 hotbar
    @Override
    public final ItemStack2 transferStackInSlot(final AbstractPlayer entity, final int index) {
        ItemStack2 stack = null;
        final Slot3 slot;
        if ((slot = (Slot3)this.slots.get(index)) != null && slot.getHasStack()) {
            final ItemStack2 slotStack;
            stack = (slotStack = slot.getStack()).copy();
            if (index == 0) {
                // A crafted stack goes into slots 9 to 44, passing true where every other branch
                // passes false.
                if (!this.mergeItemStack(slotStack, 9, 45, true)) {
                    return null;
                }
                slot.mergeItemStack(slotStack, stack);
            }
            else if (index > 0 && index < 5) {
                if (!this.mergeItemStack(slotStack, 9, 45, false)) {
                    return null;
                }
            }
            else if (index >= 5 && index < 9) {
                if (!this.mergeItemStack(slotStack, 9, 45, false)) {
                    return null;
                }
            }
            else if (stack.item instanceof ArmorItem && !((Slot3)this.slots.get(5 + ((ArmorItem)stack.item).index)).getHasStack()) {
                final int slotOffset;
                if (!this.mergeItemStack(slotStack, slotOffset = 5 + ((ArmorItem)stack.item).index, slotOffset + 1, false)) {
                    return null;
                }
            }
            else if (index >= 9 && index < 36) {
                if (!this.mergeItemStack(slotStack, 36, 45, false)) {
                    return null;
                }
            }
            else if (index >= 36 && index < 45) {
                if (!this.mergeItemStack(slotStack, 9, 36, false)) {
                    return null;
                }
            }
            else if (!this.mergeItemStack(slotStack, 9, 45, false)) {
                return null;
            }
            if (slotStack.count == 0) {
                slot.putStack(null);
            }
            else {
                slot.markDirty();
            }
            // An unchanged count means nothing moved, so null is returned.
            if (slotStack.count == stack.count) {
                return null;
            }
            slot.onTake(entity, slotStack);
        }
        return stack;
    }
    
    @Override
    public final boolean canMergeSlot(final ItemStack2 stack, final Slot3 slot) {
        // Refuses a merge whose target slot belongs to the result inventory.
        return slot.inventory != this.inventory && super.canMergeSlot(stack, slot);
    }
}

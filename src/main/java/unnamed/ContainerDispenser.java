/*
 * Backs a 3x3 crafting grid tied to a block position. onInventoryChanged matches the grid against
 * the recipe registry and overwrites the single result slot, and the constructor calls it once
 * after adding the slots. On the server, closing hands each grid stack to the player's dropItem.
 * canInteractWith keeps the screen open only while the block is still there and the player is
 * near, and transferStackInSlot routes shift-clicked stacks by slot index.
 */
package unnamed;

public final class ContainerDispenser extends Container
{
    private World world;

    private int posX;

    private int posY;

    private int posZ;

    private SlotLayout layout;

    private ItemSlotArray inventory = new ItemSlotArray(this, 3, 3);

    private Inventory itemHandler = new SingleSlotQueue();

    @Override
    public final void onContainerClosed(AbstractPlayer player)
    {
        super.onContainerClosed(player);

        if(!this.world.isClientSide)
        {
            for(int slot = 0; slot < 9; ++slot)
            {
                ItemStack2 stack;

                if((stack = this.inventory.get(slot)) != null)
                {
                    player.dropItem(stack);
                }
            }
        }
    }

    @Override
    public final boolean canMergeSlot(ItemStack2 stack, Slot3 slot)
    {
        // Returns false for any slot backed by the result inventory, whatever the stack; every
        // other slot defers to the superclass rule.
        return slot.inventory != this.itemHandler && super.canMergeSlot(stack, slot);
    }

    public ContainerDispenser(PlayerInventory player, World world, int x, int y, int z)
    {
        this.world = world;
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        // Slot order fixes the indices transferStackInSlot relies on: 0 is the result slot, 1-9 the grid,
        // 10-36 the player's main inventory and 37-45 the hotbar.
        this.addSlot(new ItemStackTracker(player.player, this.inventory, this.itemHandler, 0, 124, 35));
        int row;
        int column;

        for(row = 0; row < 3; ++row)
        {
            for(column = 0; column < 3; ++column)
            {
                // Grid index is column + row * 3 and cells are 18 pixels apart; for example row 1,
                // column 2 is grid index 5, drawn at (66, 35).
                this.addSlot(new Slot3(this.inventory, column + row * 3, 30 + column * 18, 17 + row * 18));
            }
        }

        for(row = 0; row < 3; ++row)
        {
            for(column = 0; column < 9; ++column)
            {
                this.addSlot(new Slot3(player, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }

        for(row = 0; row < 9; ++row)
        {
            this.addSlot(new Slot3(player, row, 8 + row * 18, 142));
        }

        this.onInventoryChanged(this.inventory);
    }

    @Override
    public final void onInventoryChanged(Inventory changed)
    {
        // The changed inventory passed in is ignored: the whole grid is matched again, and
        // whatever match returns replaces the previous result.
        this.itemHandler.set(0, RecipeRegistry.getInstance().match(this.inventory, this.world));
    }

    @Override
    public final boolean canInteractWith(AbstractPlayer player)
    {
        // Requires the block at the stored position to still be containerBlock and the player's
        // distance to its center to be at most 64; a block at (10, 64, 10) is measured from (10.5,
        // 64.5, 10.5).
        return this.world.getBlockState(this.posX, this.posY, this.posZ) != Blocks.containerBlock ? false : player.getDistanceTo((double)this.posX + 0.5D, (double)this.posY + 0.5D, (double)this.posZ + 0.5D) <= 64.0D;
    }

    // Moves the stack of the given slot between the result slot, the grid and the player's inventory.
    @Override
    public final ItemStack2 transferStackInSlot(AbstractPlayer player, int index)
    {
        ItemStack2 result = null;
        Slot3 slot;

        if((slot = (Slot3)this.slots.get(index)) != null && slot.getHasStack())
        {
            ItemStack2 stack;
            // The copy keeps the count from before the merge, so the check below can tell whether
            // anything moved.
            result = (stack = slot.getStack()).copy();

            // Result slot 0 merges into all player slots 10 to 45 with the reverse flag set. Main
            // inventory slots 10 to 36 merge into the hotbar, and hotbar slots 37 to 45 merge into
            // the main inventory. Any other index, here a grid slot 1 to 9, merges into 10 to 45.
            if(index == 0)
            {
                if(!this.mergeItemStack(stack, 10, 46, true))
                {
                    return null;
                }

                slot.mergeItemStack(stack, result);
            }
            else if(index >= 10 && index < 37)
            {
                if(!this.mergeItemStack(stack, 37, 46, false))
                {
                    return null;
                }
            }
            else if(index >= 37 && index < 46)
            {
                if(!this.mergeItemStack(stack, 10, 37, false))
                {
                    return null;
                }
            }
            else if(!this.mergeItemStack(stack, 10, 46, false))
            {
                return null;
            }

            if(stack.count == 0)
            {
                slot.putStack((ItemStack2)null);
            }
            else
            {
                slot.markDirty();
            }

            // An unchanged count means no items moved, so null is returned, the same as for a
            // failed merge.
            if(stack.count == result.count)
            {
                return null;
            }

            slot.onTake(player, stack);
        }

        return result;
    }
}

/*
 * Lays out a BrewingStandBlockEntity's four slots (three TorchPowerNode slots, then a FooterPanel
 * slot kept as outputSlot) above 27 player inventory slots and a row of 9, giving container
 * indices 0-3, 4-30 and 31-39. The tile's transferCooldown is mirrored as progress value 0.
 * addListener sends it at once, detectAndSendChanges resends it when it has changed since the last
 * pass, and updateProgressBar writes it back on the receiving side. transferStackInSlot routes
 * shift-clicks between these index ranges.
 */
package unnamed;

public class PlayerInventoryContainer extends Container {

    public PlayerInventoryContainer(PlayerInventory inventory, BrewingStandBlockEntity tile)
    {
        dataHolder = tile;
        addSlot(new TorchPowerNode(inventory.player, tile, 0, 56, 46));
        addSlot(new TorchPowerNode(inventory.player, tile, 1, 79, 53));
        addSlot(new TorchPowerNode(inventory.player, tile, 2, 102, 46));
        outputSlot = addSlot(new FooterPanel(this, tile, 3, 79, 17));
        for (int row = 0; row < 3; row++)
        {
            for (int column = 0; column < 9; column++)
            {
                // Inventory index column + row * 9 + 9 fills indices 9-35 row by row at 18 pixel
                // spacing, so row 1, column 2 is index 20 at (44, 102).
                addSlot(new Slot3(inventory, column + (row * 9) + 9, 8 + (column * 18), 84 + (row * 18)));
            }
        }

        for (int column = 0; column < 9; column++)
        {
            // Inventory indices 0-8 go in a separate row at y 142 and become container slots
            // 31-39.
            addSlot(new Slot3(inventory, column, 8 + (column * 18), 142));
        }
    }

    @Override
    public void addListener(Packet2 listener)
    {
        super.addListener(listener);
        listener.handleWindowClick(this, 0, dataHolder.transferCooldown);
    }

    @Override
    public void detectAndSendChanges()
    {
        super.detectAndSendChanges();
        for (int index = 0; index < listeners.size(); index++)
        {
            Packet2 listener = (Packet2)listeners.get(index);
            if (lastValue != dataHolder.transferCooldown)
            {
                listener.handleWindowClick(this, 0, dataHolder.transferCooldown);
            }
        }

        // lastValue is updated only after the loop, so every listener is compared against the same
        // previous value.
        lastValue = dataHolder.transferCooldown;
    }

    @Override
    public void updateProgressBar(int id, int value)
    {
        if (id == 0)
        {
            dataHolder.transferCooldown = value;
        }
    }

    @Override
    public boolean canInteractWith(AbstractPlayer player)
    {
        return dataHolder.isUsableBy(player);
    }

    @Override
    public ItemStack2 transferStackInSlot(AbstractPlayer player, int slotIndex)
    {
        // Returns null when nothing could be moved, otherwise a copy of the stack as it was before
        // the move.
        ItemStack2 result = null;
        Slot3 slot = (Slot3)slots.get(slotIndex);
        if (slot != null && slot.getHasStack())
        {
            ItemStack2 stack = slot.getStack();
            result = stack.copy();
            // slots 0-3 are the container's own, 4-39 the inventory's
            if (slotIndex >= 0 && slotIndex <= 2 || slotIndex == 3)
            {
                if (!mergeItemStack(stack, 4, 40, true))
                {
                    return null;
                }

                slot.mergeItemStack(stack, result);
            } else
            if (!outputSlot.getHasStack() && outputSlot.isItemValid(stack))
            {
                if (!mergeItemStack(stack, 3, 4, false))
                {
                    return null;
                }
            } else
            if (TorchPowerNode.isRedstoneNode(result))
            {
                if (!mergeItemStack(stack, 0, 3, false))
                {
                    return null;
                }
            } else
            if (slotIndex >= 4 && slotIndex < 31)
            {
                if (!mergeItemStack(stack, 31, 40, false))
                {
                    return null;
                }
            } else
            if (slotIndex >= 31 && slotIndex < 40)
            {
                if (!mergeItemStack(stack, 4, 31, false))
                {
                    return null;
                }
            } else
            if (!mergeItemStack(stack, 4, 40, false))
            {
                return null;
            }
            if (stack.count == 0)
            {
                slot.putStack(null);
            } else
            {
                slot.markDirty();
            }
            // An unchanged count means the merge moved nothing, so the caller gets null.
            if (stack.count == result.count)
            {
                return null;
            }

            slot.onTake(player, stack);
        }
        return result;
    }

    private BrewingStandBlockEntity dataHolder;
    private int lastValue;
    private Slot3 outputSlot;
}

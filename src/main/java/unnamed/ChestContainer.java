package unnamed;

/**
 * The window of a chest or a double chest: its rows of nine (size / 9) above the player's
 * inventory, where the chest screen (InventoryScreen, 114 + rows * 18 high) draws them.
 */
public final class ChestContainer extends Container {
	Inventory inventory;

	public ChestContainer(Inventory playerInventory, Inventory chest) {
		inventory = chest;
		int rows = chest.size2() / 9;
		// The chest is opened (its viewer count) before any slot is created over it.
		chest.openInventory();

		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < 9; col++) {
				addSlot(new Slot3(chest, col + row * 9, 8 + col * 18, 18 + row * 18));
			}
		}

		// The player's rows (indices 9..35) start 14 pixels into the screen's bottom section at rows * 18 + 17.
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 9; col++) {
				addSlot(new Slot3(playerInventory, col + row * 9 + 9, 8 + col * 18, rows * 18 + 31 + row * 18));
			}
		}

		for (int col = 0; col < 9; col++) {
			addSlot(new Slot3(playerInventory, col, 8 + col * 18, rows * 18 + 89));
		}
	}

	@Override
	public final boolean canInteractWith(AbstractPlayer player) {
		return inventory.isUsableBy(player);
	}

	/** A shift-click moves the stack between the chest and the player's slots; null when nothing moved. */
	@Override
	public final ItemStack2 transferStackInSlot(AbstractPlayer player, int index) {
		ItemStack2 result = null;
		Slot3 slot = (Slot3) slots.get(index);

		if (slot != null && slot.getHasStack()) {
			ItemStack2 stack = slot.getStack();
			result = stack.copy();

			if (index < inventory.size2()) {
				if (!mergeItemStack(stack, inventory.size2(), slots.size(), true)) {
					return null;
				}
			} else if (!mergeItemStack(stack, 0, inventory.size2(), false)) {
				return null;
			}

			if (stack.count == 0) {
				slot.putStack(null);
			} else {
				slot.markDirty();
			}
		}

		return result;
	}

	@Override
	public final void onContainerClosed(AbstractPlayer player) {
		super.onContainerClosed(player);
		inventory.closeInventory();
	}
}

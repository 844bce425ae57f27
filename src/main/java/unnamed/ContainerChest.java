/*
 * Builds a container that holds one row of slots for the given inventory, then the player's 27
 * main inventory slots and 9 hotbar slots, all in one slot list. Container slot indices below
 * inventory.size2() belong to that inventory, and every higher index belongs to the player. The
 * inventory's openInventory runs in the constructor and its closeInventory runs when the container
 * closes.
 */
package unnamed;

public final class ContainerChest extends Container {

	@Override
	public final ItemStack2 transferStackInSlot(AbstractPlayer entityplayer, int i) {
		ItemStack2 itemstack = null;
		Slot3 slot = (Slot3) slots.get(i);
		
		if (slot != null && slot.getHasStack()) {
			ItemStack2 itemstack1 = slot.getStack();
			itemstack = itemstack1.copy();
			
			// A click inside the inventory region moves the stack into the player's slots. A click
			// anywhere else moves it into the inventory's slots.
			if (i < inventory.size2()) {
				if (!mergeItemStack(itemstack1, inventory.size2(), slots.size(), true)) {
					return null;
				}
			} else if (!mergeItemStack(itemstack1, 0, inventory.size2(), false)) {
				return null;
			}
			
			// A count of zero means the whole stack merged, so the slot is emptied. Otherwise the
			// slot keeps the remainder.
			if (itemstack1.count == 0) {
				slot.putStack(null);
			} else {
				slot.markDirty();
			}
		}
		
		// Returns a copy of the stack as it was before the move, or null if the slot was empty or
		// nothing merged.
		return itemstack;
	}

	Inventory inventory;

	public ContainerChest(PlayerInventory inventoryplayer, Inventory iinventory) {
		inventory = iinventory;
		
		iinventory.openInventory();
		
		for (int i = 0; i < inventory.size2(); i++) {
			addSlot(new Slot3(inventory, i, 44 + i * 18, 20));
		}

		for (int i = 0; i < 3; i++) {
			for (int l = 0; l < 9; l++) {
				// Player indices run from 9 to 35 in rows 18 pixels apart. For example, i=1 and
				// l=2 gives index 20 at (44, 69).
				addSlot(new Slot3(inventoryplayer, l + i * 9 + 9, 8 + l * 18, 51 + i * 18));
			}
		}

		for (int a = 0; a < 9; a++) {
			// Hotbar slots use player indices 0 to 8 and sit in one row at y=109.
			addSlot(new Slot3(inventoryplayer, a, 8 + a * 18, 109));
		}
	}

	@Override
	public final boolean canInteractWith(AbstractPlayer entityplayer) {
		return inventory.isUsableBy(entityplayer);
	}

	@Override
	public final void onContainerClosed(AbstractPlayer entityplayer) {
		super.onContainerClosed(entityplayer);
		inventory.closeInventory();
	}
}

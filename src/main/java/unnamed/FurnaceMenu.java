/*
 * Container menu linking a player inventory to one slot of the block entity. It mirrors three of
 * the entity's values to listeners as bars 0 to 2 and writes incoming bar updates back. It also
 * moves stacks on shift-click between the input slot and the inventory.
 */
package unnamed;

public class FurnaceMenu extends Container
{

	public BeaconTileEntity furnace;
	private int cookTime;
	private int burnTime;
	private int totalBurnTime;
	private BlockFilterRule inputSlot;


	public FurnaceMenu(PlayerInventory player, BeaconTileEntity beacon) {
		furnace = beacon;
		// Index 0 is the input slot; main-inventory slots follow as 1 to 27 and the hotbar as 28
		// to 36, ranges that transferStackInSlot relies on.
		addSlot(inputSlot = new BlockFilterRule(this, beacon, 0, 136, 110));
		for(int row = 0; row < 3; ++row) {
			for(int column = 0; column < 9; ++column) {
				// Inventory slots 9 to 35 form the 3x9 grid; for example, row 1, column 2 is
				// inventory slot 20 at x 72, y 155.
				this.addSlot(new Slot3(player, column + row * 9 + 9, 36 + column * 18, 137 + row * 18));
			}
		}

		for(int column = 0; column < 9; ++column) {
			this.addSlot(new Slot3(player, column, 36 + column * 18, 195));
		}

		this.cookTime = beacon.levels;
		this.burnTime = beacon.primaryEffect;
		this.totalBurnTime = beacon.secondaryEffect;
	}

	@Override
	public final void addListener(Packet2 listener) {
		super.addListener(listener);
		// Sends the values captured in the constructor, not values re-read from the entity, so a
		// new listener starts with those.
		listener.handleWindowClick(this, 0, this.cookTime);
		listener.handleWindowClick(this, 1, this.burnTime);
		listener.handleWindowClick(this, 2, this.totalBurnTime);
	}


	@Override
	public final void updateProgressBar(int id,int value) {
		if(id == 0) {
			this.furnace.levels = value;
		}

		if(id == 1) {
			this.furnace.setPrimaryEffect(value);
		}

		if(id == 2) {
			this.furnace.setSecondaryEffect(value);
		}

	}
	@Override
	public final boolean canInteractWith(AbstractPlayer player) {
		return this.furnace.isUsableByPlayer(player);
	}

	@Override
	public final ItemStack2 transferStackInSlot(AbstractPlayer player, int slotIndex) {
		ItemStack2 copy = null;
		Slot3 slot = (Slot3) this.slots.get(slotIndex);
		if(slot != null && slot.getHasStack()) {
			ItemStack2 stack = slot.getStack();
			copy = stack.copy();
			if(slotIndex == 0) {
				// move from the input slot into slots 1-36
				if(!this.mergeItemStack(stack,1, 37, true)) {
					return null;
				}

				slot.mergeItemStack(stack, copy);
			} else if(!inputSlot.getHasStack() && inputSlot.isItemValid(stack) && stack.count == 1) {
				if(!this.mergeItemStack(stack, 0, 1, false)) {
					return null;
				}
			} else if(slotIndex > 0 && slotIndex < 28) {
				if(!this.mergeItemStack(stack, 28, 37, false)) {
					return null;
				}
			} else if(slotIndex >= 28 && slotIndex < 37) {
				if(!this.mergeItemStack(stack, 1, 28, false)) {
					return null;
				}
			} else if(!this.mergeItemStack(stack, 1, 37, false)) {
				return null;
			}

			// A count of 0 means the whole stack moved, so the slot is cleared.
			if(stack.count == 0) {
				slot.putStack((ItemStack2)null);
			} else {
				slot.markDirty();
			}

			// An unchanged count means nothing moved, so null is returned.
			if(stack.count == copy.count) {
				return null;
			}

			slot.onTake(player, stack);
		}

		return copy;
	}
}

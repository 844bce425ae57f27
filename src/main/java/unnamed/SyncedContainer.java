package unnamed;

/**
 * The furnace's container: its input, fuel and result slots, then the player's inventory. It keeps
 * the furnace's three counters in step with every listener (ids 0 to 2, read back by
 * updateProgressBar), so the screen can draw the flame and the arrow.
 */
public final class SyncedContainer extends Container
{
	private SignTileEntity furnace;
	private int lastBurnTicks;
	private int lastBurnTotal;
	private int lastCookTicks;

	/**
	 * Slot order is fixed: 0 input, 1 fuel, 2 result, 3-29 the main inventory (player indices
	 * 9-35) and 30-38 the hotbar (indices 0-8). Input and fuel sit above and below the flame the
	 * screen draws at x 56, y 36, the result right of the arrow at x 79..103, y 34.
	 */
	public SyncedContainer(PlayerInventory player, SignTileEntity furnace) {
		this.furnace = furnace;
		this.addSlot(new Slot3(furnace, 0, 56, 18));
		this.addSlot(new Slot3(furnace, 1, 56, 52));
		this.addSlot(new SpreadingMobAction(player.player, furnace, 2, 111, 34));

		for(int row = 0; row < 3; ++row) {
			for(int column = 0; column < 9; ++column) {
				this.addSlot(new Slot3(player, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
			}
		}

		for(int column = 0; column < 9; ++column) {
			this.addSlot(new Slot3(player, column, 8 + column * 18, 142));
		}
	}

	@Override
	public final void addListener(Packet2 listener) {
		super.addListener(listener);
		listener.handleWindowClick(this, 0, this.furnace.cooldownTicks);
		listener.handleWindowClick(this, 1, this.furnace.transferDelay);
		listener.handleWindowClick(this, 2, this.furnace.transferCooldownTicks);
	}

	@Override
	public final void detectAndSendChanges() {
		super.detectAndSendChanges();

		// Only counters that changed since the last call are sent.
		for(int i = 0; i < this.listeners.size(); ++i) {
			Packet2 listener = (Packet2) this.listeners.get(i);
			if(this.lastBurnTicks != this.furnace.cooldownTicks) {
				listener.handleWindowClick(this, 0, this.furnace.cooldownTicks);
			}
			if(this.lastBurnTotal != this.furnace.transferDelay) {
				listener.handleWindowClick(this, 1, this.furnace.transferDelay);
			}
			if(this.lastCookTicks != this.furnace.transferCooldownTicks) {
				listener.handleWindowClick(this, 2, this.furnace.transferCooldownTicks);
			}
		}

		this.lastBurnTicks = this.furnace.cooldownTicks;
		this.lastBurnTotal = this.furnace.transferDelay;
		this.lastCookTicks = this.furnace.transferCooldownTicks;
	}

	@Override
	public final void updateProgressBar(int id, int value) {
		if(id == 0) {
			this.furnace.cooldownTicks = value;
		}

		if(id == 1) {
			this.furnace.transferDelay = value;
		}

		if(id == 2) {
			this.furnace.transferCooldownTicks = value;
		}
	}

	@Override
	public final boolean canInteractWith(AbstractPlayer player) {
		return this.furnace.isUsableBy(player);
	}

	@Override
	public final ItemStack2 transferStackInSlot(AbstractPlayer player, int slotIndex) {
		ItemStack2 copy = null;
		Slot3 slot = (Slot3) this.slots.get(slotIndex);
		if(slot != null && slot.getHasStack()) {
			ItemStack2 stack = slot.getStack();
			copy = stack.copy();
			if(slotIndex == 2) {
				// the result goes into the inventory, hotbar last
				if(!this.mergeItemStack(stack, 3, 39, true)) {
					return null;
				}

				slot.mergeItemStack(stack, copy);
			} else if(slotIndex == 0 || slotIndex == 1) {
				if(!this.mergeItemStack(stack, 3, 39, false)) {
					return null;
				}
			} else if(SpriteSource.getInstance().findWeightEntry(stack) != null) {
				// something the furnace can process goes to the input
				if(!this.mergeItemStack(stack, 0, 1, false)) {
					return null;
				}
			} else if(SignTileEntity.isFuel(stack)) {
				if(!this.mergeItemStack(stack, 1, 2, false)) {
					return null;
				}
			} else if(slotIndex < 30) {
				if(!this.mergeItemStack(stack, 30, 39, false)) {
					return null;
				}
			} else if(!this.mergeItemStack(stack, 3, 30, false)) {
				return null;
			}

			if(stack.count == 0) {
				slot.putStack((ItemStack2)null);
			} else {
				slot.markDirty();
			}

			// An unchanged count means no item moved.
			if(stack.count == copy.count) {
				return null;
			}

			slot.onTake(player, stack);
		}

		return copy;
	}
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The slots of an open inventory window. Slot i of slots has its last sent stack at index i of
 * inventoryItemStacks; detectAndSendChanges tells every listener about slots that changed since.
 */
public abstract class Container {

	public List inventoryItemStacks = new ArrayList();
	public List slots = new ArrayList();
	public int windowId;
	protected List listeners = new ArrayList();

	/** The stage of a drag (0 start, 1 add slot, 2 end) packed into bits 2 and 3 of a click's button. */
	public static int getDragEvent(int button) {
		return button >> 2 & 3;
	}

	public Slot3 addSlot(Slot3 slot) {
		this.slots.add(slot);
		this.inventoryItemStacks.add((Object)null);
		return slot;
	}

	/**
	 * A new listener is sent the whole contents at once, then any pending changes.
	 */
	public void addListener(Packet2 listener) {
		if (this.listeners.contains(listener)) {
			throw new IllegalArgumentException(String.valueOf(listener));
		} else {
			this.listeners.add(listener);
			listener.handleItems(this, this.getInventory());
			this.detectAndSendChanges();
		}
	}

	public void removeListener(Packet2 listener) {
		this.listeners.remove(listener);
	}

	/**
	 * The current stack of every slot, in slot order; empty slots give null.
	 */
	public List getInventory() {
		ArrayList list = new ArrayList();

		for (int i = 0; i < this.slots.size(); ++i) {
			list.add(((Slot3)this.slots.get(i)).getStack());
		}

		return list;
	}

	// The creative inventory's name for detectAndSendChanges.
	public final void flush() {
		this.detectAndSendChanges();
	}

	public void detectAndSendChanges() {
		for (int i = 0; i < this.slots.size(); ++i) {
			ItemStack2 current = ((Slot3)this.slots.get(i)).getStack();
			ItemStack2 sent = (ItemStack2)this.inventoryItemStacks.get(i);

			if (!ItemStack2.stacksMatch(sent, current)) {
				sent = current == null ? null : current.copy();
				this.inventoryItemStacks.set(i, sent);

				for (int j = 0; j < this.listeners.size(); ++j) {
					((Packet2)this.listeners.get(j)).handleOpenWindow(this, i, sent);
				}
			}
		}
	}

	public Slot3 getSlot(int index) {
		return (Slot3)this.slots.get(index);
	}

	/**
	 * Shift-click on a slot. Here nothing moves and the slot's stack is returned; windows that
	 * move stacks override this.
	 */
	public ItemStack2 transferStackInSlot(AbstractPlayer player, int index) {
		Slot3 slot = (Slot3)this.slots.get(index);
		return slot != null ? slot.getStack() : null;
	}

	/**
	 * The stack still held on the cursor is dropped into the world.
	 */
	public void onContainerClosed(AbstractPlayer player) {
		PlayerInventory inventory = player.inventory;

		if (inventory.heldStack != null) {
			player.dropItem(inventory.heldStack);
			inventory.heldStack = null;
		}
	}

	/**
	 * A click on slot slotId (-999 is outside the window) with mouse button 0 or 1. Mode 0 picks
	 * up, puts down, merges or swaps with the stack on the cursor (button 1 works on half or one);
	 * mode 1 moves the slot's stack with transferStackInSlot until nothing more moves; mode 2
	 * swaps the slot with hotbar slot button; mode 4 throws one item, or the whole stack with
	 * button 1. Returns a copy of what the slot held, or null.
	 */
	public ItemStack2 slotClick(int slotId, int button, int mode, AbstractPlayer player) {
		ItemStack2 result = null;
		PlayerInventory inventory = player.inventory;
		Slot3 slot;

		if ((mode == 0 || mode == 1) && (button == 0 || button == 1)) {
			if (slotId == -999) {
				if (inventory.heldStack != null) {
					player.addStat(EntryRegistry.selectionEntry, 1);
					if (button == 0) {
						player.dropItem(inventory.heldStack);
						inventory.heldStack = null;
					} else {
						player.dropItem(inventory.heldStack.split(1));

						if (inventory.heldStack.count == 0) {
							inventory.heldStack = null;
						}
					}
				}
			} else if (slotId >= 0 && mode == 1) {
				slot = this.getSlot(slotId);

				if (slot != null && slot.canTakeStack(player)) {
					ItemStack2 moved = this.transferStackInSlot(player, slotId);

					if (moved != null) {
						result = moved.copy();

						if (slot.getStack() != null && slot.getStack().item == moved.item) {
							this.slotClick(slotId, button, player);
						}
					}
				}
			} else if (slotId >= 0) {
				slot = this.getSlot(slotId);

				if (slot != null) {
					ItemStack2 inSlot = slot.getStack();
					ItemStack2 held = inventory.heldStack;

					if (inSlot != null) {
						result = inSlot.copy();
					}

					if (inSlot == null) {
						if (held != null && slot.isItemValid(held)) {
							int count = Math.min(button == 0 ? held.count : 1, slot.getSlotStackLimit());
							slot.putStack(held.split(count));

							if (held.count == 0) {
								inventory.heldStack = null;
							}
						}
					} else if (slot.canTakeStack(player)) {
						if (held == null) {
							inventory.heldStack = slot.decrStackSize(button == 0 ? inSlot.count : (inSlot.count + 1) / 2);

							if (inSlot.count == 0) {
								slot.putStack((ItemStack2)null);
							}

							slot.onTake(player, inventory.heldStack);
						} else if (slot.isItemValid(held)) {
							if (inSlot.isSameItem(held) && ItemStack2.areTagsEqual(inSlot, held)) {
								int count = button == 0 ? held.count : 1;
								count = Math.min(count, slot.getSlotStackLimit() - inSlot.count);
								count = Math.min(count, held.getMaxStackSize() - inSlot.count);

								if (count > 0) {
									held.split(count);
									inSlot.count += count;
								}

								if (held.count == 0) {
									inventory.heldStack = null;
								}
							} else if (held.count <= slot.getSlotStackLimit()) {
								slot.putStack(held);
								inventory.heldStack = inSlot;
							}
						} else if (inSlot.isSameItem(held) && held.getMaxStackSize() > 1 && ItemStack2.areTagsEqual(inSlot, held)
								&& inSlot.count + held.count <= held.getMaxStackSize()) {
							held.count += inSlot.count;
							slot.decrStackSize(inSlot.count);

							if (inSlot.count == 0) {
								slot.putStack((ItemStack2)null);
							}

							slot.onTake(player, held);
						}
					}

					slot.markDirty();
				}
			}
		} else if (mode == 2 && button >= 0 && button < 9 && slotId >= 0) {
			slot = this.getSlot(slotId);
			ItemStack2 hotbar = inventory.slots[button];

			if (slot.canTakeStack(player) && (hotbar == null || slot.isItemValid(hotbar))) {
				ItemStack2 inSlot = slot.getStack();
				inventory.slots[button] = inSlot;
				slot.putStack(hotbar);

				if (inSlot != null) {
					slot.onTake(player, inSlot);
				}
			}
		} else if (mode == 4 && inventory.heldStack == null && slotId >= 0) {
			slot = this.getSlot(slotId);

			if (slot != null && slot.getHasStack() && slot.canTakeStack(player)) {
				ItemStack2 thrown = slot.decrStackSize(button == 0 ? 1 : slot.getStack().count);
				slot.onTake(player, thrown);
				player.dropItem(thrown);
				player.addStat(EntryRegistry.selectionEntry, 1);
			}
		}

		return result;
	}

	public void onInventoryChanged(Inventory inventory) {
		this.detectAndSendChanges();
	}

	public void putStackInSlot(int index, ItemStack2 stack) {
		this.getSlot(index).putStack(stack);
	}

	/**
	 * A click on one of the window's own buttons. Here no button does anything, so false.
	 */
	public boolean enchantItem(AbstractPlayer player, int id) {
		return false;
	}

	public void updateProgressBar(int id, int value) {
	}

	public abstract boolean canInteractWith(AbstractPlayer player);

	public boolean canMergeSlot(ItemStack2 stack, Slot3 slot) {
		return true;
	}

	/**
	 * Repeats a shift-click while the slot still holds the same item; the creative container
	 * turns this off.
	 */
	public void slotClick(int slotId, int button, AbstractPlayer player) {
		this.slotClick(slotId, button, 1, player);
	}

	/**
	 * Whether a stack may be spread into this slot by dragging; the creative container limits it.
	 */
	public boolean canTakeStack(Slot3 slot) {
		return true;
	}

	/**
	 * Moves as much of the stack as fits into slots start to end - 1: first onto matching stacks,
	 * then into empty slots. reverse walks the range from its end. True when anything moved.
	 */
	protected boolean mergeItemStack(ItemStack2 stack, int start, int end, boolean reverse) {
		boolean moved = false;
		int index = reverse ? end - 1 : start;
		Slot3 slot;
		ItemStack2 target;

		if (stack.isStackable()) {
			while (stack.count > 0 && (!reverse && index < end || reverse && index >= start)) {
				slot = (Slot3)this.slots.get(index);
				target = slot.getStack();

				if (target != null && target.isSameItem(stack) && ItemStack2.areTagsEqual(stack, target)) {
					int total = target.count + stack.count;

					if (total <= stack.getMaxStackSize()) {
						stack.count = 0;
						target.count = total;
						slot.markDirty();
						moved = true;
					} else if (target.count < stack.getMaxStackSize()) {
						stack.count -= stack.getMaxStackSize() - target.count;
						target.count = stack.getMaxStackSize();
						slot.markDirty();
						moved = true;
					}
				}

				index += reverse ? -1 : 1;
			}
		}

		if (stack.count > 0) {
			index = reverse ? end - 1 : start;

			while (!reverse && index < end || reverse && index >= start) {
				slot = (Slot3)this.slots.get(index);

				if (slot.getStack() == null) {
					slot.putStack(stack.copy());
					slot.markDirty();
					stack.count = 0;
					moved = true;
					break;
				}

				index += reverse ? -1 : 1;
			}
		}

		return moved;
	}

	/**
	 * Comparator output for an inventory: 0 when empty, else 1 plus 14 times the average fill of
	 * its slots, each slot's fill measured against its stack's or the inventory's limit.
	 */
	public static int calcRedstoneFromInventory(Inventory inventory) {
		if (inventory == null) {
			return 0;
		} else {
			int filled = 0;
			float fill = 0.0F;

			for (int i = 0; i < inventory.size2(); ++i) {
				ItemStack2 stack = inventory.peek(i);

				if (stack != null) {
					fill += (float)stack.count / (float)Math.min(inventory.capacity(), stack.getMaxStackSize());
					++filled;
				}
			}

			fill /= (float)inventory.size2();
			return MathHelper.floorFloatToInt(fill * 14.0F) + (filled > 0 ? 1 : 0);
		}
	}
}

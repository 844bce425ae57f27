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
			player.entityDropItem(inventory.heldStack, 0.0F);
			inventory.heldStack = null;
		}
	}

	public void onInventoryChanged(Inventory inventory) {
		this.detectAndSendChanges();
	}

	public void putStackInSlot(int index, ItemStack2 stack) {
		this.getSlot(index).putStack(stack);
	}

	public void updateProgressBar(int id, int value) {
	}

	public abstract boolean canInteractWith(AbstractPlayer player);

	public boolean canMergeSlot(ItemStack2 stack, Slot3 slot) {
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

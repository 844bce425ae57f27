package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CreativeContainer extends Container {
	public List items = new ArrayList();
	private ButtonHolder holder;
	@Override
	public final boolean canInteractWith(AbstractPlayer player) {
		return true;
	}

	public final void scrollTo(float i) {
		int j;
		// i is a scroll fraction. With 90 items and i = 0.5, the top row is (int)(0.5 * 6 + 0.5) =
		// 3, starting at item 27. Fewer than 36 items gives a negative row, which is clamped to 0.
		if ((j = (int) (i * (items.size() / 9 - 5 + 1) + 0.5D)) < 0) {
			j = 0;
		}
		for (int k = 0; (k) < 5; ++k) {
			for (int l = 0; (l) < 9; ++l) {
				int index;
				if ((index = (l) + ((k) + j) * 9) >= 0 && index < items.size()) {
					GuiCreativeInventory.getSearchTab().set((l) + (k) * 9, (ItemStack2) items.get(index));
					continue;
				}
				GuiCreativeInventory.getSearchTab().set((l) + (k) * 9, null);
			} 
		} 
	}

	@Override
	public final ItemStack2 transferStackInSlot(AbstractPlayer player, int j) {
		Slot3 slot;
		// Only the last 9 slots, the player row added last in the constructor, are cleared. This
		// always returns null.
		if (j >= slots.size() - 9 && j < this.slots.size()
				&& (slot = (Slot3) this.slots.get(j)) != null && slot.getHasStack()) {
			slot.putStack(null);
		}
		return null;
	}

	@Override
	public final void slotClick(int i, int j, AbstractPlayer player) {}

	@Override
	public final boolean canMergeSlot(ItemStack2 stack, Slot3 slot) {
		return (slot).slotPosition > 90;
	}

	@Override
	public final boolean canTakeStack(Slot3 slot) {
		return slot.inventory instanceof PlayerInventory || ((slot.slotPosition > 90 && slot.slotIndex <= 162));
	}

	public CreativeContainer(AbstractPlayer player) {
		super();
		PlayerInventory inventoryPlayer = player.inventory;
		// The 45 grid slots must be added first so the player row ends up as the last 9 slots.
		for (int row = 0; row < 5; ++row) {
			for (int col = 0; col < 9; ++col) {
				this.addSlot(new Slot3((GuiCreativeInventory.getSearchTab()), col + row * 9, 9 + col * 18, 18 + row * 18));
			}
		}
		for (int row = 0; row < 9; ++row) {
			this.addSlot(new Slot3(inventoryPlayer, row, 9 + row * 18, 112));
		}
		scrollTo(0.0F);
	}
}

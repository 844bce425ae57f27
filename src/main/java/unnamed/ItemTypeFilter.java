/*
 * Restricts a one-item slot to armor whose index equals the slot's type id; type id 0 also accepts
 * two particular non-armor items. The background icon is chosen by the same id.
 */
package unnamed;

public final class ItemTypeFilter
extends Slot3 {

	private int typeId;


	@Override
	public final FloatStatsProvider getBackground() {
		return ArmorItem.forIndex(typeId);
	}


	public ItemTypeFilter(
		final Context context, final Inventory inventory,
		final int invIndex, final int x, final int y,
		final int typeId
	) {
		super(inventory, invIndex, x, y);
		this.typeId = typeId;
	}


	@Override
	public final int getSlotStackLimit() {
		return 1;
	}


	@Override
	public final boolean isItemValid(ItemStack2 stack) {
		// A null stack is rejected, and armor never reaches the non-armor check, because the
		// ternary binds looser than the || and &&.
		return stack != null
		&& (stack.item instanceof ArmorItem
			? ((ArmorItem)stack.item).index == this.typeId
			: (stack.item == Actor.wrap(Blocks.defaultKey)
			|| stack.item == SymbolRegistry.skull)
			&& this.typeId == 0
		);
	}

}

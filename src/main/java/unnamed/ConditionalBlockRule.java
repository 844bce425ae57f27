package unnamed;

public final class ConditionalBlockRule extends Slot3 {

	private ConditionalBlockCheck condition;

	public ConditionalBlockRule(Container rule, Inventory filter, int i, int j, int k, ConditionalBlockCheck check) {
		super(filter, i, j, k);

		this.condition = check;
	}

	@Override
	public final boolean isEnabled() {
		// The rule is enabled only while its condition is.
		return this.condition.isEnabled();
	}

	@Override
	public final boolean isItemValid(ItemStack2 par1ItemStack) {
		// An item is valid only when the base rule passes, the condition is enabled and the item
		// matches.
		return super.isItemValid(par1ItemStack) && this.condition.isEnabled() && ConditionalBlockCheck.matches(par1ItemStack.item);
	}
}

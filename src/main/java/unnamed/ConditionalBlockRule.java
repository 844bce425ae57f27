package unnamed;

public final class ConditionalBlockRule extends Slot3 {

	private HorseEntity condition;

	public ConditionalBlockRule(Container rule, Inventory filter, int i, int j, int k, HorseEntity check) {
		super(filter, i, j, k);

		this.condition = check;
	}

	@Override
	public final boolean isEnabled() {
		// The armor slot is enabled only while the horse can wear armor (mood/type 0).
		return this.condition.isStandingStill();
	}

	@Override
	public final boolean isItemValid(ItemStack2 par1ItemStack) {
		// An item is valid only when the base rule passes, the horse can wear armor and the item
		// is horse armor.
		return super.isItemValid(par1ItemStack) && this.condition.isStandingStill() && HorseEntity.isWolfLike(par1ItemStack.item);
	}
}

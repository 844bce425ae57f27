/*
 * Declares getters and setters for a stack, player, transfer result and ranged setting.
 */
package unnamed;

public interface WorldAccessor {
	void setStack(ItemStack2 stack);

	StateListener getTransferResult();

	void setPlayer(AbstractPlayer player);

	void setTransferResult(StateListener result);

	AbstractPlayer getPalette();

	void setRange(RangedSetting setting);
}

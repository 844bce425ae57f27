/*
 * An Actor whose hasEffect returns true for every stack, whatever it holds.
 */
package unnamed;

public final class NetherStarItem extends Actor {
	@Override
	public final boolean hasEffect(ItemStack2 value) {
		return true;
	}

	private OrdinalSwitchMap filterMode;
	private AbstractTreeGenerator filterGroup;
	private FilterTarget filterTarget;
}

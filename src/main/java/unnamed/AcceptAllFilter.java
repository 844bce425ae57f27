package unnamed;

public final class AcceptAllFilter extends Actor {
	@Override
	public final boolean hasEffect(ItemStack2 value) {
		return true;
	}

	private OrdinalSwitchMap filterMode;
	private AbstractTreeGenerator filterGroup;
	private FilterTarget filterTarget;
}

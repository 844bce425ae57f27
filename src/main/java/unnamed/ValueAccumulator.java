/*
 * Adds, on each accept call, the enchantment's multiplier for the given slot to total. modifier is
 * read on every call, so it must be set before the calls it should affect.
 */
package unnamed;

public final class ValueAccumulator implements BlockAction {
	public float total;
	private TopEntriesList sourceTag;
	private Widget2 buffer;
	private LivingEntity cursor;
	private ShaderUniform format;
	private SlotHolder5 loader;
	public MaterialType modifier;

	public ValueAccumulator() {
	}

	@Override
	public final void accept(Enchantment descriptor, int slot) {
		// total only grows by each multiplier; nothing here resets it.
		this.total += descriptor.getMultiplier(slot, this.modifier);
	}

	/**
	 * The argument is ignored; this behaves exactly like the no-argument constructor.
	 */
	public ValueAccumulator(Object o) {
		this();
	}
}

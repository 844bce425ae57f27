package unnamed;

public final class ValueAccumulator implements ConverterFactory {
	public float total;
	private TopEntriesList sourceTag;
	private Widget2 buffer;
	private LivingEntity cursor;
	private ShaderUniform format;
	private SlotHolder5 loader;
	public DamageSource reader;

	public ValueAccumulator() {
	}

	@Override
	public final void accumulate(ModDescriptor descriptor, int slot) {
		// total only grows by each getValue result; nothing here resets it.
		this.total += descriptor.getValue(slot, this.reader);
	}

	/**
	 * The argument is ignored.
	 */
	public ValueAccumulator(Object o) {
		this();
	}
}

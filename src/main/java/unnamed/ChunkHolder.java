package unnamed;

public final class ChunkHolder {
	private WeightRegistry owner;
	public NbtCompound data;
	private FireBlockEntity state;
	public IntPair2 pos;
	private BrewingStandBlock tracker;
	private FlameEnchantment scheduler;
	
	/**
	 * Only pos and data are set here; every other field starts null.
	 */
	public ChunkHolder(IntPair2 pos, NbtCompound data) {
		this.pos = pos;
		this.data = data;
	}
}

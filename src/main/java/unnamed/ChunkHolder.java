package unnamed;

public final class ChunkHolder {
	private WeightRegistry owner;
	public NbtCompound settings;
	private FireBlockEntity state;
	public IntPair2 world;
	private ParticleEmitterBlock tracker;
	private BiomeShrub scheduler;
	
	/**
	 * Only world and settings are set here; every other field starts null.
	 */
	public ChunkHolder(IntPair2 world, NbtCompound settings) {
		this.world = world;
		this.settings = settings;
	}
}

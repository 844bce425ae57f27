package unnamed;

import java.util.concurrent.Callable;

/**
 * Crash-report detail of a structure generator: whether it would start a structure in the given
 * chunk.
 */
public final class PredicateTask implements Callable<Object>
{
	private FeatureGenerator2 generator;
	private int chunkX;
	private int chunkZ;

	@Override
	public final Object call()
	{
		return String.valueOf(this.generator.canGenerateAt(this.chunkX, this.chunkZ));
	}

	public PredicateTask(FeatureGenerator2 generator, int chunkX, int chunkZ)
	{
		this.generator = generator;
		this.chunkX = chunkX;
		this.chunkZ = chunkZ;
	}
}

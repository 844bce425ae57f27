/*
 * Reports whether the chunk manager contains a given x/z point, returning one of two fixed strings
 * from call, with the manager and coordinates fixed at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ChunkReadyCallable implements Callable
{
	private ChunkManager generator;
	private int x;
	private int z;

	@Override
	public final Object call()
	{
		if (this.generator.containsPoint(this.x, this.z))
		{
			return ChunkStrings.value[248];
		}
		else
		{
			return ChunkStrings.value[249];
		}
	}

	public ChunkReadyCallable(ChunkManager chunkProviderServer, int integer1, int integer2)
	{
		this.generator = chunkProviderServer;
		this.x = integer1;
		this.z = integer2;
	}
}

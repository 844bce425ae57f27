package unnamed;

import java.util.Vector;

public final class WorldChunkCache
{
	private ChunkSource chunkSource;
	private ClonedTableLocal settings;
	private Vector pendingChunks;
	private ItemPickerDialog lightEngine;
	private CacheManager tileEntities;
	private TypedBiome biomeCache;
}

/*
 * Creates, stores and queries multi-chunk structures, each a PieceCollection kept in the chunks
 * map under its packed chunk coordinates. Subclasses decide whether a chunk may start a structure
 * and build it; generateAt does this at most once per chunk that yields one, generateStructures
 * hands each overlapping structure a 16x16 area to place, getChunkAt finds the structure holding a
 * block, and findNearest picks the closest structure start. loadData fills the map from saved
 * tags, and saveChunk writes back after each change, so the store must be loaded first.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public abstract class FeatureGenerator2 extends MapGenerator2
{
	
	private FilterableEntryList entryList;
	private ProfileData2 profile;
	public Map chunks = new HashMap<>();
	private CoordinateTagStore coordinateStore;
	private GenSettings settings;
	private ChunkProvider chunkProvider;
	
	public final boolean generateStructures(World world, Random random, int chunkX, int chunkZ)
	{
		this.loadData(world);
		// The area is offset by 8 blocks from the chunk's corner; for example chunkX 2 gives x 40
		// and an area from 40 to 55.
		int x = (chunkX << 4) + 8;
		int z = (chunkZ << 4) + 8;
		boolean generated = false;
		for (final PieceCollection w : (Collection<PieceCollection>) this.chunks.values())
		{
			if (w.isValid() && w.pieceBox.intersectsXZ(x, z, x + 15, z + 15))
			{
				// Each valid structure whose box overlaps the area gets that same 16x16 box, then
				// is saved again under its own width and depth fields as coordinates.
				w.removeOutsidePieces(world, random, new BlockBox(x, z, x + 15, z + 15));
				generated = true;
				this.saveChunk(w.width, w.depth, w);
			}
		}
		return generated;
	}
	
	@Override
	public final void generateAt(World world, int chunkX, int chunkZ, int originX, int originZ, Block[] blocks)
	{
		this.loadData(world);
		// A chunk whose check failed gets no entry, so it is checked again on every later call.
		if (!this.chunks.containsKey(IntPair2.pack(chunkX, chunkZ)))
		{
			// One value is drawn from the shared random for every chunk not yet in the map, before
			// the check.
			this.random.nextInt();
			try
			{
				if (this.canGenerateAt(chunkX, chunkZ))
				{
					PieceCollection piecew22 = this.createChunk(chunkX, chunkZ);

					this.chunks.put(IntPair2.pack(chunkX, chunkZ), piecew22);
					this.saveChunk(chunkX, chunkZ, piecew22);
				}

			}
			catch (Throwable throwable)
			{
				throwable = throwable;
				// Any failure is wrapped in a crash report that records the chunk coordinates,
				// then rethrown as a TextureLoadException.
				final CrashReport crashreport = CrashReport.fromThrowable(throwable, CommonStrings.literals[334]);
				final DebugTrace crashreportcategory = crashreport.addCategory(CommonStrings.literals[335], 1);
				crashreportcategory.runAndRecord(CommonStrings.literals[336], new PredicateTask(this, chunkX, chunkZ));
				crashreportcategory.addEntry(CommonStrings.literals[337], String.format(CommonStrings.literals[338], chunkX, chunkZ));
				crashreportcategory.runAndRecord(CommonStrings.literals[339], new ValueStringTask2(this, chunkX, chunkZ));
				crashreportcategory.runAndRecord(CommonStrings.literals[340], new CanonicalNameCallable3(this));
				throw new TextureLoadException(crashreport);
			}
		}

	}

	public final void loadData(final World world)
	{
		// Runs its body only while no store is held, so saved data is read at most once per
		// generator.
		if (this.coordinateStore == null)
		{
			this.coordinateStore = (CoordinateTagStore)world.loadSavedData((Class)CoordinateTagStore.class, this.getFeatureName());
			if (this.coordinateStore == null)
			{
				// With no saved data under the feature name, an empty store is created and
				// registered under that name.
				this.coordinateStore = new CoordinateTagStore(this.getFeatureName());
				world.loadMapState(this.getFeatureName(), this.coordinateStore);
			}
			else
			{
				for (final String s : (Set<String>) this.coordinateStore.buffer.keySet())
				{
					final Tag2 nbtbase = this.coordinateStore.buffer.getTag(s);
					// Only entries whose tag type is 10 are read as compounds. Entries lacking
					// either coordinate key, or failing to decode, are skipped.
					if (nbtbase.getType() == 10)
					{
						final NbtCompound nbttagcompound = (NbtCompound)nbtbase;
						if (!nbttagcompound.hasKey(CommonStrings.literals[341]) || !nbttagcompound.hasKey(CommonStrings.literals[342]))
						{
							continue;
						}
						final int i = nbttagcompound.getInt(CommonStrings.literals[341]);
						final int j = nbttagcompound.getInt(CommonStrings.literals[342]);
						final PieceCollection piecew2 = (PieceCollection)PacketRegistry2.writeObject(nbttagcompound, world);
						if (piecew2 == null)
						{
							continue;
						}
						// The key comes from the coordinates inside the tag, not from the entry's
						// name.
						this.chunks.put(IntPair2.pack(i, j), piecew2);
					}
				}
			}
		}
	}
	
	public abstract String getFeatureName();
	
	public abstract boolean canGenerateAt(int p0, int p1);
	
	public abstract PieceCollection createChunk(int p0, int p1);
	
	private void saveChunk(final int x, final int z, final PieceCollection w)
	{
		// Needs loadData to have run, since it uses the store without a null check.
		this.coordinateStore.putAt(w.toNbt(x, z), x, z);
		this.coordinateStore.save();
	}
	
	public final PieceCollection getChunkAt(final int x, final int y, final int z)
	{
		for (final PieceCollection w : (Collection<PieceCollection>) this.chunks.values())
		{
			// The XZ column test is a cheap filter before each piece's 3D box is checked. The
			// first match wins, and null means no piece contains the block.
			if (w.isValid() && w.pieceBox.intersectsXZ(x, z, x, z))
			{
				for (final StructurePiece ofb : (LinkedList<StructurePiece>) w.pieces)
				{
					if (ofb.boundingBox.contains(x, y, z))
					{
						return w;
					}
				}
			}
		}
		return null;
	}
	
	public List getExtraPoints()
	{
		// Default hook: null means no fallback points for findNearest.
		return null;
	}
	
	public final BlockPos4 findNearest(final World worldIn, final int x, final int y, final int z)
	{
		this.world = worldIn;
		this.loadData(worldIn);
		// Seed the random from the world seed and the chunk coordinates
		this.random.setSeed(worldIn.worldInfo.getSeed());
		final long k1 = this.random.nextLong();
		final long l1 = this.random.nextLong();
		// The shift by 4 floors to chunk coordinates, so x -1 gives chunk -1. Equal inputs give
		// the same seed.
		final long i2 = (x >> 4) * k1;
		final long j2 = (z >> 4) * l1;
		this.random.setSeed(i2 ^ j2 ^ worldIn.worldInfo.getSeed());
		// Makes sure the target chunk's structure exists before searching.
		this.generateAt(worldIn, x >> 4, z >> 4, 0, 0, null);
		double d3 = Double.MAX_VALUE;
		BlockPos4 chunkposition = null;
		for (final PieceCollection w : (Collection<PieceCollection>) this.chunks.values())
		{
			if (w.isValid())
			{
				final BlockPos4 chunkposition2 = ((StructurePiece) w.pieces.get(0)).getCenter();
				final int l2 = chunkposition2.posX - x;
				final int k2 = chunkposition2.posY - y;
				final int i3 = chunkposition2.posZ - z;
				// Squared distance to the first piece's center; offsets 3, 0, 4 give 25. Ties keep
				// the first found.
				final double d4 = l2 * l2 + k2 * k2 + i3 * i3;
				if (d4 >= d3)
				{
					continue;
				}
				d3 = d4;
				chunkposition = chunkposition2;
			}
		}
		if (chunkposition != null)
		{
			return chunkposition;
		}
		// Reached only when no valid structure exists, so d3 is still Double.MAX_VALUE. If the
		// list is empty, null is returned.
		final List list = this.getExtraPoints();
		if (list != null)
		{
			chunkposition = null;
			for (final BlockPos4 chunkposition3 : (List<BlockPos4>) list)
			{
				final int l2 = chunkposition3.posX - x;
				final int k2 = chunkposition3.posY - y;
				final int i3 = chunkposition3.posZ - z;
				final double d5 = l2 * l2 + k2 * k2 + i3 * i3;
				if (d5 < d3)
				{
					d3 = d5;
					chunkposition = chunkposition3;
				}
			}
			return chunkposition;
		}
		return null;
	}

}

/*
 * Holds one column of 16 vertical sections of 16 blocks each, with blocks, metadata, light,
 * biomes, tile entities and per-section entity lists. Sections are created on the first non-air
 * write or light write. Per-column tables use the index z<<4|x. Block edits update the height map
 * and flag columns for gap lighting, which tick later works through; tick also retries the
 * sky-light check until it succeeds. fillChunk loads the arrays from a packed buffer and rebuilds
 * heights, while onChunkLoad and onChunkUnload hand tile entities and entities to world queues.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Chunk {
	private static Logger logger = LogManager.getLogger();
	/**
	 * Static, so it is shared by every chunk; getLightSubtracted sets it whenever it reads sky
	 * light above 0, and nothing here resets it.
	 */
	public static boolean isLit;
	/**
	 * Indexed by y >> 4; a null entry stands for a section that holds only air.
	 */
	public ChunkStorage[] storageArrays =	new ChunkStorage[16];
	/**
	 * One byte per column at z<<4|x; the constructor fills it with -1, read as 255 by getBiome to
	 * mean not fetched yet.
	 */
	public byte[] biomeArray;
	public boolean lightPopulated;
	public boolean hasEntities;
	/**
	 * Set by every mutating method here and returned by needsSave.
	 */
	public boolean isModified;
	public boolean updateFlag;
	public long lastUpdateTime;
	/**
	 * Per column, one above the highest block whose lightLevel (used as opacity) is non-zero.
	 */
	public int heightMap[];
	/**
	 * Lowest height-map value; reset to Integer.MAX_VALUE whenever the height map is rebuilt.
	 */
	public int lowestHeight;
	public World world;
	/**
	 * Cache for getHeightValue; -999 marks a column that must be recomputed on the next read.
	 */
	private int precipitationHeightMap[];
	/**
	 * Columns flagged by setBlockAndMetadata and cleared by recalcBlockLight.
	 */
	private boolean skylightColumnsToUpdate[];
	public Map tileEntityMap;
	/**
	 * One list per 16-block section; addEntity and removeEntity clamp the index to 0..15.
	 */
	public List entityLists[];
	public int xPosition;
	public int zPosition;
	/** The same coordinates under the names other callers read. */
	public int chunkX;
	public int chunkZ;
	public long inhabitedTime;
	/**
	 * Cursor over 4096 section/x/z triples for enqueueRelightChecks; 4096 means no work queued,
	 * and nothing here lowers it.
	 */
	public int queuedLightChecks;
	public boolean chunkLoaded;
	public boolean terrainPopulated;
	private boolean ticked;
	/**
	 * Raised with skylightColumnsToUpdate and cleared only after recalcBlockLight finishes a full
	 * pass.
	 */
	private boolean gapLightingPending;

	/**
	 * Fills the precipitation cache with -999 and biomes with -1 so both are computed lazily on
	 * first read.
	 */
	public Chunk(World world, int i, int j) {
		biomeArray = new byte[256];
		precipitationHeightMap = new int[256];
		skylightColumnsToUpdate = new boolean[256];
		tileEntityMap = new HashMap<>();
		queuedLightChecks = 4096;
		entityLists = new List[16];
		this.world = world;
		xPosition = i;
		zPosition = j;
		chunkX = i;
		chunkZ = j;
		heightMap = new int[256];

		for (int i1 = 0; i1 < entityLists.length; i1++) {
			entityLists[i1] = new ArrayList<>();
		}

		Arrays.fill(precipitationHeightMap, -999);
		Arrays.fill(biomeArray, (byte) -1);
	}

	/**
	 * Reads a column-major array indexed x<<11 | z<<7 | y, so each column holds 128 blocks; for
	 * example x=1, z=2, y=70 gives 2048+256+70 = 2374.
	 */
	public Chunk(World par1World, Block[] blocks, int par2, int par3) {
		this(par1World, par2, par3);
		// Blocks per column; the shifts below assume 128.
		int i = blocks.length / 256;
		boolean flag = !par1World.dimension.hasNoSky;

		for (int j = 0; j < 16; j++) {
			for (int k = 0; k < 16; k++) {
				for (int l = 0; l < i; l++) {
					Block block = blocks[j << 11 | k << 7 | l];
					// Null or air-material entries are skipped, so sections that hold only air
					// stay null.
					if (block != null && block.material != Block2.AIR) {
						int i1 = l >> 4;

						if (storageArrays[i1] == null) {
							storageArrays[i1] = new ChunkStorage(i1 << 4, flag);
						}

						storageArrays[i1].setBlockState(j, l & 0xf, k, block);
					}
				}

			}

		}

	}

	/**
	 * Like the constructor above, but the column height k comes from the array length, and
	 * metadata for each block is read from bs at the same index.
	 */
	public Chunk(World world, Block[] blocks, byte[] bs, int i, int j) {
		this(world, i, j);
		int k = blocks.length / 256;
		boolean flag = !world.dimension.hasNoSky;

		for (int l = 0; l < 16; l++) {
			for (int i1 = 0; i1 < 16; i1++) {
				for (int j1 = 0; j1 < k; j1++) {
					// Parsed as ((x*k) << 4) | z*k | y; with k=128, x=1, z=2, y=5 this gives
					// 2048|256|5 = 2309, which equals the sum while k is a power of two.
					int k1 = l * k << 4 | i1 * k | j1;
					Block block = blocks[k1];

					if (block == null || block == Blocks.AIR) {
						continue;
					}

					int l1 = j1 >> 4;

					if (storageArrays[l1] == null) {
						storageArrays[l1] = new ChunkStorage(l1 << 4, flag);
					}

					storageArrays[l1].setBlockState(l, j1 & 0xf, i1, block);
					storageArrays[l1].setBlockMetadata(l, j1 & 0xf, i1, bs[k1]);
				}

			}

		}

	}

	/**
	 * The x terms and the z*389711 term are multiplied in int arithmetic and wrap before being
	 * widened; only the z-squared term uses a long constant.
	 */
	public Random createRandom(long seedModifier) {
		// The + terms bind before ^, so the whole sum is XORed with the modifier. The seed also
		// depends on the loaded chunk count, so the same coordinates need not give the same
		// sequence.
		return new Random(world.worldInfo.getSeed() + xPosition * xPosition * 4987142 + xPosition * 5947611 + zPosition * zPosition * 4392871L + zPosition * 389711 ^ seedModifier);
	}

	public void setModified() {
		isModified = true;
	}

	/**
	 * Does nothing while the chunk is unloaded; keys are chunk-local positions.
	 */
	public void removeTileEntity(int par1, int par2, int par3) {
		if (chunkLoaded) {
			BlockEntity tileentity = (BlockEntity) tileEntityMap.remove(new BlockPos4(par1, par2, par3));

			if (tileentity != null) {
				tileentity.markRemoved();
			}
		}
	}

	/**
	 * Scans one column down from the top of the highest section. The first block with non-zero
	 * opacity is skipped; each transparent block below it is marked light-dirty, and the method
	 * returns false as soon as the world refuses a mark. The scan continues past y 63 only until a
	 * fully opaque (255) block is found below 63. The rest of the column down to y 1 then has its
	 * light-emitting blocks marked.
	 */
	private boolean checkSkyExposure(int par1, int par2) {
		int i = getTopFilledSegment();
		boolean flag = false;
		boolean flag1 = false;
		int j;

		for (j = i + 16 - 1; j > 63 || j > 0 && !flag1; j--) {
			int k = getBlockOpacity(par1, j, par2);

			if (k == 255 && j < 63) {
				flag1 = true;
			}

			if (!flag && k > 0) {
				flag = true;
				continue;
			}

			if (flag && k == 0 && !world.markLightDirty((xPosition << 4) + par1, j, (zPosition << 4) + par2)) {
				return false;
			}
		}

		for (; j > 0; j--) {
			Block block = getBlockState(par1, j, par2);

			if (block.getLightEmission() > 0) {
				world.markLightDirty((xPosition << 4) + par1, j, (zPosition << 4) + par2);
			}
		}

		return true;
	}

	/**
	 * Both flags are raised first; a sky-less dimension stops there with lightPopulated kept true.
	 */
	public void recheckSkyLight() {
		terrainPopulated = true;
		lightPopulated = true;

		if (world.dimension.hasNoSky) {
			return;
		}

		// Needs a one-block border up to y 63 loaded around the chunk; if it is missing,
		// lightPopulated is cleared so tick retries later.
		if (!world.isAreaLoaded((xPosition << 4) - 1, 0, (zPosition << 4) - 1, (xPosition << 4) + 1, 63, (zPosition << 4) + 1)) {
			lightPopulated = false;
			return;
		}

		for (int i = 0; i < 16; i++) {
			for (int j = 0; j < 16; j++) {
				if (!checkSkyExposure(i, j)) {
					lightPopulated = false;
					// Leaves only the inner loop, so the other rows are still checked.
					break;
				}
			}
		}

		// Each neighbour relights its edge facing this chunk: the west chunk its x=15 column, the
		// east chunk x=0, the north chunk z=15 and the south chunk z=0.
		if (lightPopulated) {
			Chunk chunk = world.getChunkFromBlockCoords((xPosition << 4) - 1, zPosition << 4);
			chunk.relightSide(3);
			Chunk chunk1 = world.getChunkFromBlockCoords((xPosition << 4) + 16, zPosition << 4);
			chunk1.relightSide(1);
			Chunk chunk2 = world.getChunkFromBlockCoords(xPosition << 4, (zPosition << 4) - 1);
			chunk2.relightSide(0);
			Chunk chunk3 = world.getChunkFromBlockCoords(xPosition << 4, (zPosition << 4) + 16);
			chunk3.relightSide(2);
		}
	}

	/**
	 * Runs only on a terrain-populated neighbour, and it ignores whether each column check
	 * succeeded.
	 */
	private void relightSide(int side) {
		if (terrainPopulated) {
			if (side == 3) {
				for (int i = 0; i < 16; i++) {
					checkSkyExposure(15, i);
				}
			} else if (side == 1) {
				for (int i = 0; i < 16; i++) {
					checkSkyExposure(0, i);
				}
			} else if (side == 0) {
				for (int i = 0; i < 16; i++) {
					checkSkyExposure(i, 15);
				}
			} else if (side == 2) {
				for (int i = 0; i < 16; i++) {
					checkSkyExposure(i, 0);
				}
			}
		}
	}

	/**
	 * Becomes true only after at least one tick with terrain and light both populated.
	 */
	public final boolean isPopulated() {
		return ticked && terrainPopulated && lightPopulated;
	}

	public final IntPair2 getChunkCoordPair() {
		return new IntPair2(xPosition, zPosition);
	}

	/**
	 * Rebuilds heights and top-down sky light for every column from the top of the highest
	 * section. A column with no opaque block keeps its old height-map value and leaves
	 * lowestHeight alone.
	 */
	public void generateHeightMap() {
		int i = getTopFilledSegment();
		lowestHeight = 0x7fffffff;

		for (int j = 0; j < 16; j++) {
			for (int k = 0; k < 16; k++) {
				precipitationHeightMap[j + (k << 4)] = -999;

				for (int j1 = i + 16 - 1; j1 > 0;) {
					if (getBlockOpacity(j, j1 - 1, k) != 0) {
						heightMap[k << 4 | j] = j1;

						if (j1 < lowestHeight) {
							lowestHeight = j1;
						}

						break;
					}

					j1--;
				}

				if (world.dimension.hasNoSky) {
					continue;
				}

				// Light starts at 15 and drops by each block's opacity; air costs nothing until
				// the first opaque block, then 1 per block. For example, air then leaves (opacity
				// 1) then air gives 15, 14, 13. Sky light is written only while it stays above 0,
				// only in existing sections and not at y 0.
				int k1 = 15;
				int l = i + 16 - 1;

				do {
					int i1 = getBlockOpacity(j, l, k);

					if (i1 == 0 && k1 != 15) {
						i1 = 1;
					}

					k1 -= i1;

					if (k1 > 0) {
						ChunkStorage extendedblockstorage = storageArrays[l >> 4];

						if (extendedblockstorage != null) {
							extendedblockstorage.setSkyLight(j, l & 0xf, k, k1);
							world.notifyBlockDirty((xPosition << 4) + j, l, (zPosition << 4) + k);
						}
					}
				} while (--l > 0 && k1 > 0);
			}

		}

		isModified = true;
	}

	/**
	 * Same height search as generateHeightMap, but it writes no sky light and sends no dirty
	 * notices.
	 */
	public void generateHeightMapSimple() {
		int i = getTopFilledSegment();
		lowestHeight = 0x7fffffff;

		for (int j = 0; j < 16; j++) {
			for (int k = 0; k < 16; k++) {
				precipitationHeightMap[j + (k << 4)] = -999;

				for (int j1 = i + 16 - 1; j1 > 0;) {
					Block block = getBlockState(j, j1 - 1, k);

					if (block.lightLevel != 0) {
						heightMap[k << 4 | j] = j1;

						if (j1 < lowestHeight) {
							lowestHeight = j1;
						}

						break;
					}

					j1--;
				}

			}

		}

		isModified = true;
	}

	// Works through at most 8 queued columns per call, re-lighting air and unloaded-border blocks
	public final void enqueueRelightChecks() {
		for (int i = 0; i < 8; i++) {
			if (queuedLightChecks >= 4096) {
				return;
			}

			// Decodes the cursor as section = n % 16, x = n / 16 % 16, z = n / 256; for example
			// n=1000 gives section 8, x=14, z=3. The cursor advances before the work is done.
			int section = queuedLightChecks % 16;
			int x = queuedLightChecks / 16 % 16;
			int z = queuedLightChecks / 256;
			queuedLightChecks++;
			int worldX = (xPosition << 4) + x;
			int worldZ = (zPosition << 4) + z;

			for (int dy = 0; dy < 16; dy++) {
				int y = (section << 4) + dy;

				// A missing section is checked only on its outer faces and edges; an existing one
				// only at air blocks. Each matching block marks its light-emitting neighbours and
				// itself dirty.
				if (storageArrays[section] == null && (dy == 0 || dy == 15 || x == 0 || x == 15 || z == 0 || z == 15)
						|| storageArrays[section] != null && storageArrays[section].getBlockState(x, dy, z).material == Block2.AIR) {
					if (world.getBlockState(worldX, y - 1, worldZ).getLightEmission() > 0) {
						world.markLightDirty(worldX, y - 1, worldZ);
					}

					if (world.getBlockState(worldX, y + 1, worldZ).getLightEmission() > 0) {
						world.markLightDirty(worldX, y + 1, worldZ);
					}

					if (world.getBlockState(worldX - 1, y, worldZ).getLightEmission() > 0) {
						world.markLightDirty(worldX - 1, y, worldZ);
					}

					if (world.getBlockState(worldX + 1, y, worldZ).getLightEmission() > 0) {
						world.markLightDirty(worldX + 1, y, worldZ);
					}

					if (world.getBlockState(worldX, y, worldZ - 1).getLightEmission() > 0) {
						world.markLightDirty(worldX, y, worldZ - 1);
					}

					if (world.getBlockState(worldX, y, worldZ + 1).getLightEmission() > 0) {
						world.markLightDirty(worldX, y, worldZ + 1);
					}

					world.markLightDirty(worldX, y, worldZ);
				}
			}
		}
	}

	/**
	 * Relights the y range between the world height at (x,z) and the given height; for example a
	 * world height of 70 against 64 relights y 64 to 70.
	 */
	private void checkNeighborHeight(int par1, int par2, int par3) {
		int l = world.getHeightValue(par1, par2);

		if (l > par3) {
			updateLightIfNeeded(par1, par2, par3, l + 1);
		} else if (l < par3) {
			updateLightIfNeeded(par1, par2, l, par3 + 1);
		}
	}

	/**
	 * Runs sky-light updates for y from low up to, but not including, high, only when chunks
	 * within 16 blocks exist. It marks this chunk modified even when the column belongs to a
	 * neighbour.
	 */
	private void updateLightIfNeeded(int par1, int par2, int par3, int par4) {
		if (par4 > par3 && world.doChunksExist(par1, 0, par2, 16)) {
			for (int i = par3; i < par4; i++) {
				world.updateLightByType(LightType.SKY, par1, i, par2);
			}

			isModified = true;
		}
	}

	/**
	 * lightLevel serves as opacity throughout this class: 0 is transparent and 255 is treated as
	 * fully opaque by checkSkyExposure.
	 */
	public int getBlockOpacity(int par1, int par2, int par3) {
		Block block = getBlockState(par1, par2, par3);
		return block.lightLevel;
	}

	/**
	 * Searches the sections from floor((minY-2)/16) to floor((maxY+2)/16), clamped to 0..15; minY
	 * 30 and maxY 33 give sections 1 to 2. Matches are appended to r, which is not cleared; a null
	 * selector accepts every entity.
	 */
	public void getEntitiesOfClass(Class par1Class, BoundingBox par2AxisAlignedBB, List r, EntityFilter par4IEntitySelector) {
		int i = MathHelper.floorToInt((par2AxisAlignedBB.minY - 2D) / 16D);
		int j = MathHelper.floorToInt((par2AxisAlignedBB.maxY + 2D) / 16D);
		i = MathHelper.clamp(i, 0, entityLists.length - 1);
		j = MathHelper.clamp(j, 0, entityLists.length - 1);

		for (int k = i; k <= j; k++) {
			List list = entityLists[k];

			for (int l = 0; l < list.size(); l++) {
				Entity entity = (Entity) list.get(l);

				if (!par1Class.isAssignableFrom(entity.getClass()) || !entity.boundingBox.intersectsWith(par2AxisAlignedBB) || par4IEntitySelector != null && !par4IEntitySelector.test(entity)) {
					continue;
				}

				r.add(entity);
			}

		}
	}

	/**
	 * With par1 set, any world-time change while entities are present forces a save. Without it,
	 * 600 ticks must pass since lastUpdateTime, which this method does not update. Otherwise the
	 * result is isModified.
	 */
	public boolean needsSave(boolean par1) {
		if (par1) {
			if (hasEntities && world.worldInfo.getWorldTime() != this.lastUpdateTime || isModified) {
				return true;
			}
		} else if (hasEntities && world.worldInfo.getWorldTime() >= this.lastUpdateTime + 600L) {
			return true;
		}

		return isModified;
	}

	public boolean isChunkAt(int par1, int par2) {
		return par1 == xPosition && par2 == zPosition;
	}

	public int getHeightMapValue(int par1, int par2) {
		return heightMap[par2 << 4 | par1];
	}

	/**
	 * Returns the chunkX field of the highest non-null section, or 0 if all are null; callers add
	 * 15 to it as the top y of their scans.
	 */
	public final int getTopFilledSegment() {
		for (int i = storageArrays.length - 1; i >= 0; i--) {
			if (storageArrays[i] != null) {
				return storageArrays[i].chunkX;
			}
		}

		return 0;
	}

	/**
	 * World and world coordinates are set before the block check, so a rejected tile entity still
	 * carries them. It is stored only when the block there is a RegionSource, and any entity it
	 * replaces is marked removed.
	 */
	public void addTileEntityAt(int par1, int par2, int par3, BlockEntity par4TileEntity) {
		BlockPos4 chunkposition = new BlockPos4(par1, par2, par3);
		par4TileEntity.world = world;
		par4TileEntity.x = (xPosition << 4) + par1;
		par4TileEntity.y = par2;
		par4TileEntity.z = (zPosition << 4) + par3;

		if (getBlockState(par1, par2, par3) instanceof RegionSource) {
			if (tileEntityMap.containsKey(chunkposition)) {
				((BlockEntity) tileEntityMap.get(chunkposition)).markRemoved();
			}

			par4TileEntity.removed = false;
			tileEntityMap.put(chunkposition, par4TileEntity);
		}
	}

	public void addTileEntity(BlockEntity par1TileEntity) {
		// The entity is queued to the world while the chunk is loaded even if addTileEntityAt did
		// not store it.
		addTileEntityAt(par1TileEntity.x - (xPosition << 4), par1TileEntity.y, par1TileEntity.z - (zPosition << 4), par1TileEntity);

		if (chunkLoaded) {
			world.entitiesToAdd.add(par1TileEntity);
		}
	}

	/**
	 * Creates a tile entity on demand from the block's metadata when the block reports
	 * hasTileEntity, casting the block to RegionSource. An entry marked removed is dropped from
	 * the map and null is returned.
	 */
	public BlockEntity getTileEntity(int par1, int par2, int par3) {
		BlockPos4 chunkposition = new BlockPos4(par1, par2, par3);
		BlockEntity tileentity = (BlockEntity) tileEntityMap.get(chunkposition);

		if (tileentity == null) {
			Block block = getBlockState(par1, par2, par3);

			if (!block.hasTileEntity) {
				return null;
			} else {
				RegionSource blockContainer = (RegionSource) block;

				tileentity = blockContainer.getRegion(getBlockMetadata(par1, par2, par3));
				world.setTileEntity((xPosition << 4) + par1, par2, (zPosition << 4) + par3, tileentity);
			}
		}

		if (tileentity != null && tileentity.removed) {
			tileEntityMap.remove(chunkposition);
			return null;
		} else {
			return tileentity;
		}
	}

	/**
	 * The BiomeArea parameter named world is queried only on a cache miss.
	 */
	public final Biome getBiome(int par1, int par2, BiomeArea world) {
		int i = biomeArray[par2 << 4 | par1] & 0xff;

		// 255 means not fetched. The fetched id is cached, and unknown ids yield
		// Biome.biome1.
		if (i == 255) {
			Biome biome = world.getBiomeAt((xPosition << 4) + par1, (zPosition << 4) + par2);
			i = biome.id;
			biomeArray[par2 << 4 | par1] = (byte) (i & 0xff);
		}

		return Biome.getById(i) == null ? Biome.biome1 : Biome.getById(i);
	}

	/**
	 * Same section window as getEntitiesOfClass, skipping par1Entity. The sub-entities of an
	 * accepted entity are tested separately with the same rules; those of a rejected entity are
	 * never looked at.
	 */
	public void getEntitiesInAABBExcluding(Entity par1Entity, BoundingBox par2AxisAlignedBB, List r, EntityFilter par4IEntitySelector) {
		int i = MathHelper.floorToInt((par2AxisAlignedBB.minY - 2D) / 16D);
		int j = MathHelper.floorToInt((par2AxisAlignedBB.maxY + 2D) / 16D);
		i = MathHelper.clamp(i, 0, entityLists.length - 1);
		j = MathHelper.clamp(j, 0, entityLists.length - 1);

		for (int k = i; k <= j; k++) {
			List list = entityLists[k];

			for (int l = 0; l < list.size(); l++) {
				Entity entity1 = (Entity) list.get(l);

				if (entity1 == par1Entity || !entity1.boundingBox.intersectsWith(par2AxisAlignedBB) || par4IEntitySelector != null && !par4IEntitySelector.test(entity1)) {
					continue;
				}

				r.add(entity1);
				Entity aentity[] = entity1.getSubEntities();

				if (aentity != null) {
					for (int i1 = 0; i1 < aentity.length; i1++) {
						entity1 = aentity[i1];

						if (entity1 == par1Entity || !entity1.boundingBox.intersectsWith(par2AxisAlignedBB) || par4IEntitySelector != null && !par4IEntitySelector.test(entity1)) {
							continue;
						}

						r.add(entity1);
					}

				}
			}

		}
	}

	/**
	 * Clamps the range to 0..255, then steps 16 blocks at a time from the low end, checking the
	 * section containing each step.
	 */
	public boolean isEmptyBetween(int par1, int par2) {
		if (par1 < 0) {
			par1 = 0;
		}

		if (par2 >= 256) {
			par2 = 255;
		}

		for (int i = par1; i <= par2; i += 16) {
			ChunkStorage extendedblockstorage = storageArrays[i >> 4];

			if (extendedblockstorage != null && !extendedblockstorage.isEmpty()) {
				return false;
			}
		}

		return true;
	}

	public boolean isEmpty() {
		return false;
	}

	/**
	 * y >> 4 past 15 or a null section yields air. Any failure reading a section is wrapped into a
	 * crash report that records the position and is thrown again.
	 */
	public Block getBlockState(int x, int y, int z) {
		Block block = Blocks.AIR;

		if (y >> 4 < storageArrays.length) {
			ChunkStorage extendedblockstorage = storageArrays[y >> 4];

			if (extendedblockstorage != null) {
				try {
					block = extendedblockstorage.getBlockState(x, y & 0xf, z);
				} catch (Throwable throwable) {
					Throwable throwable1 = throwable;
					CrashReport crashreport = CrashReport.fromThrowable(throwable1, ApiStrings.strings[913]);
					DebugTrace crashreportcategory = crashreport.addCategory(ApiStrings.strings[914], 1);
					crashreportcategory.runAndRecord(CommonStrings.literals[137], new DelayedComputation(this, x, y, z));
					throw new TextureLoadException(crashreport);
				}
			}
		}

		return block;
	}

	public boolean setBlockAndMetadata(int par1, int par2, int par3, Block par4, int par5) {
		int j = par3 << 4 | par1;

		// An edit at or above one below the cached precipitation height invalidates that cache
		// entry.
		if (par2 >= precipitationHeightMap[j] - 1) {
			precipitationHeightMap[j] = -999;
		}

		// The height is captured before the edit, because later steps compare the edited y against
		// the old value.
		int heightMapIDX = heightMap[j];
		Block oldBlock = getBlockState(par1, par2, par3);
		int k1 = getBlockMetadata(par1, par2, par3);

		if (oldBlock == par4 && k1 == par5) {
			return false;
		}

		ChunkStorage extendedblockstorage = storageArrays[par2 >> 4];
		boolean flag = false;

		// Writing air into a missing section does nothing. A new section whose block lands at or
		// above the old height forces a full generateHeightMap below instead of a single-column
		// update.
		if (extendedblockstorage == null) {
			if (par4 == Blocks.AIR) {
				return false;
			}

			extendedblockstorage = storageArrays[par2 >> 4] = new ChunkStorage(par2 >> 4 << 4, !world.dimension.hasNoSky);
			flag = par2 >= heightMapIDX;
		}

		int x0 = (xPosition << 4) + par1;
		int z0 = (zPosition << 4) + par3;
		extendedblockstorage.setBlockState(par1, par2 & 0xf, par3, par4);

		// The server runs the old block's removal hook; the client only drops the tile entity when
		// a container block is replaced by a different block.
		if (!world.isClientSide) {
			oldBlock.onPlayerDestroy(world, x0, par2, z0, oldBlock, k1);
		} else if (oldBlock instanceof RegionSource && oldBlock != par4) {
			world.removeBlockTileEntity(x0, par2, z0);
		}

		// The hook may have changed the block; if the written block is gone, the edit stops before
		// metadata and lighting and isModified is not set.
		if (extendedblockstorage.getBlockState(par1, par2 & 0xf, par3) != par4) {
			return false;
		}

		extendedblockstorage.setBlockMetadata(par1, par2 & 0xf, par3, par5);

		if (flag) {
			generateHeightMap();
		} else {
			int i3 = par4.lightLevel;
			int i4 = oldBlock.lightLevel;

			// An opaque block at or above the height raises it, for example stone at y 70 over
			// height 65 calls updateHeightMapAt with 71. A transparent block at the top position
			// (height 65, y 64) makes the column scan down from y.
			if (i3 > 0) {
				if (par2 >= heightMapIDX) {
					updateHeightMapAt(par1, par2 + 1, par3);
				}
			} else if (par2 == heightMapIDX - 1) {
				updateHeightMapAt(par1, par2, par3);
			}

			// The column is flagged for gap lighting when opacity changed and either fell or the
			// position already had sky or block light.
			if (i3 != i4 && (i3 < i4 || getLightFor(LightType.SKY, par1, par2, par3) > 0 || getLightFor(LightType.BLOCK, par1, par2, par3) > 0)) {
				skylightColumnsToUpdate[par1 + (par3 << 4)] = true;
				gapLightingPending = true;
			}
		}

		if (oldBlock instanceof RegionSource) {
			BlockEntity tileentity = getTileEntity(par1, par2, par3);

			if (tileentity != null) {
				tileentity.invalidateCache();
			}
		}

		if (!world.isClientSide) {
			par4.onPlace(world, x0, par2, z0);
		}

		// A new container gets its tile entity created here when none exists, and its cache is
		// invalidated either way.
		if (par4 instanceof RegionSource) {
			BlockEntity tileentity1 = getTileEntity(par1, par2, par3);

			if (tileentity1 == null) {
				tileentity1 = ((RegionSource) par4).getRegion(par5);
				world.setTileEntity(x0, par2, z0, tileentity1);
			}

			if (tileentity1 != null) {
				tileentity1.invalidateCache();
			}
		}

		isModified = true;
		return true;
	}

	/**
	 * Returns false for a missing section or unchanged metadata. For container blocks the new
	 * value is also copied into the tile entity's cachedLightLevel.
	 */
	public boolean setBlockMetadata(int x, int y, int z, int newMetadata) {
		ChunkStorage extendedblockstorage = storageArrays[y >> 4];

		if (extendedblockstorage == null) {
			return false;
		}

		int oldMetadata = extendedblockstorage.getBlockMetadata(x, y & 0xf, z);

		if (oldMetadata == newMetadata) {
			return false;
		}

		isModified = true;
		extendedblockstorage.setBlockMetadata(x, y & 0xf, z, newMetadata);

		if (extendedblockstorage.getBlockState(x, y & 0xf, z) instanceof RegionSource) {
			BlockEntity tileentity = getTileEntity(x, y, z);

			if (tileentity != null) {
				tileentity.invalidateCache();
				tileentity.cachedLightLevel = newMetadata;
			}
		}

		return true;
	}

	/**
	 * Heights past the top section and missing sections read as metadata 0.
	 */
	public int getBlockMetadata(int par1, int par2, int par3) {
		if (par2 >> 4 >= storageArrays.length) {
			return 0;
		}

		ChunkStorage extendedblockstorage = storageArrays[par2 >> 4];
		return extendedblockstorage != null ? extendedblockstorage.getBlockMetadata(par1, par2 & 0xf, par3) : 0;
	}

	/**
	 * Gap lighting is skipped when par1 is true. On the client recalcBlockLight handles one column
	 * per call, so tick keeps calling it while columns remain.
	 */
	public final void tick(boolean par1) {
		if (gapLightingPending && !world.dimension.hasNoSky && !par1) {
			recalcBlockLight(world.isClientSide);
		}

		ticked = true;

		if (!lightPopulated && terrainPopulated) {
			recheckSkyLight();
		}
	}

	/**
	 * A missing section reads 0 below the height map and the type's default value at or above it.
	 * In a sky-less dimension sky light is always 0; other light types fall back to the default
	 * value.
	 */
	public int getLightFor(LightType par1EnumSkyBlock, int par2, int par3, int par4) {
		ChunkStorage extendedblockstorage = storageArrays[par3 >> 4];

		if (extendedblockstorage == null) {
			if (!isAboveHeightMap(par2, par3, par4)) {
				return 0;
			}
		} else {
			if (par1EnumSkyBlock == LightType.SKY) {
				if (world.dimension.hasNoSky) {
					return 0;
				}

				return extendedblockstorage.getSkyLight(par2, par3 & 0xf, par4);
			}

			if (par1EnumSkyBlock == LightType.BLOCK) {
				return extendedblockstorage.getBlockLight(par2, par3 & 0xf, par4);
			}
		}

		return par1EnumSkyBlock.defaultValue;
	}

	/**
	 * A missing section is allocated and the whole height map and sky light rebuilt before the
	 * write. Sky writes in a sky-less dimension are dropped, though the chunk is still marked
	 * modified.
	 */
	public void setLightFor(LightType par1EnumSkyBlock, int par2, int par3, int par4, int par5) {
		ChunkStorage extendedblockstorage = storageArrays[par3 >> 4];

		if (extendedblockstorage == null) {
			extendedblockstorage = storageArrays[par3 >> 4] = new ChunkStorage(par3 >> 4 << 4, !world.dimension.hasNoSky);
			generateHeightMap();
		}

		isModified = true;

		if (par1EnumSkyBlock == LightType.SKY) {
			if (!world.dimension.hasNoSky) {
				extendedblockstorage.setSkyLight(par2, par3 & 0xf, par4, par5);
			}
		} else if (par1EnumSkyBlock == LightType.BLOCK) {
			extendedblockstorage.blockLightArray.set(par2, par3 & 0xf, par4, par5);
		}
	}

	/**
	 * Returns max(sky light minus par4, block light); for example sky 15, par4 11 and block 7 give
	 * max(4, 7) = 7. A missing section gives the sky default minus par4 in sky dimensions, and 0
	 * otherwise.
	 */
	public int getLightSubtracted(int par1, int par2, int par3, int par4) {
		ChunkStorage extendedblockstorage = storageArrays[par2 >> 4];

		if (extendedblockstorage == null) {
			return !world.dimension.hasNoSky && par4 < LightType.SKY.defaultValue ? LightType.SKY.defaultValue - par4 : 0;
		}

		int j1 = !world.dimension.hasNoSky ? extendedblockstorage.getSkyLight(par1, par2 & 0xf, par3) : 0;

		if (j1 > 0) {
			isLit = true;
		}

		j1 -= par4;
		int k1 = extendedblockstorage.getBlockLight(par1, par2 & 0xf, par3);

		if (k1 > j1) {
			j1 = k1;
		}

		return j1;
	}

	public void addEntity(Entity par1Entity) {
		hasEntities = true;
		int i = MathHelper.floorToInt(par1Entity.posX / 16D);
		int j = MathHelper.floorToInt(par1Entity.posZ / 16D);

		// An entity whose position lies in another chunk is reported with a stack trace but added
		// here anyway.
		if (i != xPosition || j != zPosition) {

			logger.warn(ApiStrings.strings[915] + par1Entity + ApiStrings.strings[916] + i + LocalizedStrings.entries[291] + j + ApiStrings.strings[917] + xPosition + LocalizedStrings.entries[291] + zPosition + LocalizedStrings.entries[23]);

			Thread.dumpStack();
		}

		int k = MathHelper.floorToInt(par1Entity.posY / 16D);

		if (k < 0) {
			k = 0;
		}

		if (k >= entityLists.length) {
			k = entityLists.length - 1;
		}

		// The chunk and section stored on the entity let removeEntity(Entity) find the right list
		// later.
		par1Entity.addedToChunk = true;
		par1Entity.chunkX = xPosition;
		par1Entity.sectionIndex = k;
		par1Entity.chunkZ = zPosition;
		entityLists[k].add(par1Entity);
	}

	public void removeEntity(Entity par1Entity) {
		removeEntity(par1Entity, par1Entity.sectionIndex);
	}

	/**
	 * The index is clamped like in addEntity; removal goes through List.remove, which matches by
	 * equals.
	 */
	public void removeEntity(Entity par1Entity, int sectionIndex) {
		if (sectionIndex < 0) {
			sectionIndex = 0;
		}

		if (sectionIndex >= entityLists.length) {
			sectionIndex = entityLists.length - 1;
		}

		entityLists[sectionIndex].remove(par1Entity);
	}

	public boolean isAboveHeightMap(int x, int y, int z) {
		if (y >= heightMap[z << 4 | x]) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Finds the first block from the top whose material is opaque or transparent and caches one
	 * above it; a column with none caches -1. The index x | z<<4 equals z<<4|x.
	 */
	public final int getHeightValue(int x, int z) {
		int i = x | z << 4;
		int j = precipitationHeightMap[i];

		if (j == -999) {
			int k = getTopFilledSegment() + 15;
			j = -1;

			while (k > 0 && j == -1) {
				Block block = getBlockState(x, k, z);
				Block2 material = block.material;

				if (!material.isOpaque() && !material.isTransparent()) {
					k--;
					continue;
				}

				j = k + 1;
			}

			precipitationHeightMap[i] = j;
		}

		return j;
	}

	/**
	 * Needs chunks within 16 blocks of the chunk centre; otherwise no flags are cleared and the
	 * work waits. For each flagged column, its own height is checked against the lowest of its
	 * four neighbours' heights, and each neighbour is checked against its own height.
	 */
	private void recalcBlockLight(boolean flag) {
		world.profiler.startSection(ApiStrings.strings[912]);

		if (world.doChunksExist((xPosition << 4) + 8, 0, (zPosition << 4) + 8, 16)) {
			for (int k = 0; k < 16; k++) {
				for (int l = 0; l < 16; l++) {
					if (skylightColumnsToUpdate[k + (l << 4)]) {
						skylightColumnsToUpdate[k + (l << 4)] = false;
						int i1 = getHeightMapValue(k, l);
						int j3 = (xPosition << 4) + k;
						int k3 = (zPosition << 4) + l;
						int l2 = world.getHeightValue2(j3 - 1, k3);
						int i3 = world.getHeightValue2(j3 + 1, k3);
						int j1 = world.getHeightValue2(j3, k3 - 1);
						int k1 = world.getHeightValue2(j3, k3 + 1);
						int l1 = l2;

						if (i3 < l1) {
							l1 = i3;
						}

						if (j1 < l1) {
							l1 = j1;
						}

						if (k1 < l1) {
							l1 = k1;
						}

						checkNeighborHeight(j3, k3, l1);
						checkNeighborHeight(j3 - 1, k3, i1);
						checkNeighborHeight(j3 + 1, k3, i1);
						checkNeighborHeight(j3, k3 - 1, i1);
						checkNeighborHeight(j3, k3 + 1, i1);

						// On the client, returns after the first processed column, leaving
						// gapLightingPending set.
						if (flag) {
							world.profiler.endSection();
							return;
						}
					}
				}

			}

			gapLightingPending = false;
		}

		world.profiler.endSection();
	}

	/**
	 * Recomputes one column's height by scanning down from max(par2, old height) past transparent
	 * blocks, and stops if it did not change. Columns that become exposed get sky light 15, newly
	 * covered ones get 0. Light is then recast down from the new top: 15 minus each block's
	 * opacity, at least 1 per block and never below 0, until it reaches 0.
	 */
	private void updateHeightMapAt(int par1, int par2, int par3) {
		int l = heightMap[par3 << 4 | par1] & 0xff;
		int i1 = l;

		if (par2 > l) {
			i1 = par2;
		}

		for (; i1 > 0 && getBlockOpacity(par1, i1 - 1, par3) == 0; i1--)
			;

		if (i1 == l) {
			return;
		}

		world.relightRange(par1 + (xPosition << 4), par3 + (zPosition << 4), i1, l);
		heightMap[par3 << 4 | par1] = i1;
		int x0 = (xPosition << 4) + par1;
		int z0 = (zPosition << 4) + par3;

		if (!world.dimension.hasNoSky) {
			if (i1 < l) {
				for (int j2 = i1; j2 < l; j2++) {
					ChunkStorage extendedblockstorage = storageArrays[j2 >> 4];

					if (extendedblockstorage != null) {
						extendedblockstorage.setSkyLight(par1, j2 & 0xf, par3, 15);
						world.notifyBlockDirty((xPosition << 4) + par1, j2, (zPosition << 4) + par3);
					}
				}

			} else {
				for (int k2 = l; k2 < i1; k2++) {
					ChunkStorage extendedblockstorage1 = storageArrays[k2 >> 4];

					if (extendedblockstorage1 != null) {
						extendedblockstorage1.setSkyLight(par1, k2 & 0xf, par3, 0);
						world.notifyBlockDirty((xPosition << 4) + par1, k2, (zPosition << 4) + par3);
					}
				}

			}

			int l2 = 15;

			while (i1 > 0 && l2 > 0) {
				i1--;
				int l1 = getBlockOpacity(par1, i1, par3);

				if (l1 == 0) {
					l1 = 1;
				}

				l2 -= l1;

				if (l2 < 0) {
					l2 = 0;
				}

				ChunkStorage extendedblockstorage2 = storageArrays[i1 >> 4];

				if (extendedblockstorage2 != null) {
					extendedblockstorage2.setSkyLight(par1, i1 & 0xf, par3, l2);
				}
			}
		}

		int j3 = heightMap[par3 << 4 | par1];
		// The old and new heights are sorted into a low and high bound, so the neighbour and self
		// relights cover exactly the changed span.
		int l3 = l;
		int j1 = j3;

		if (j3 < l) {
			l3 = j3;
			j1 = l;
		}

		if (j3 < lowestHeight) {
			lowestHeight = j3;
		}

		if (!world.dimension.hasNoSky) {
			updateLightIfNeeded(x0 - 1, z0, l3, j1);
			updateLightIfNeeded(x0 + 1, z0, l3, j1);
			updateLightIfNeeded(x0, z0 - 1, l3, j1);
			updateLightIfNeeded(x0, z0 + 1, l3, j1);
			updateLightIfNeeded(x0, z0, l3, j1);
		}

		isModified = true;
	}

	public void onChunkLoad() {
		chunkLoaded = true;
		Collection collection = tileEntityMap.values();

		// Tile entities go to activeChunks while the world is ticking and to entitiesToAdd
		// otherwise.
		if (world.isTicking) {
			world.activeChunks.addAll(collection);
		} else {
			world.entitiesToAdd.addAll(collection);
		}

		for (int i = 0; i < entityLists.length; i++) {
			for (Object o : entityLists[i]) {
			}

			// Every entity of every section is queued to pendingUpdates and also spawned into the
			// world.
			List list = entityLists[i];
			world.pendingUpdates.addAll(list);

			for (int l = 0; l < list.size(); l++) {
				Entity entity = (Entity) list.get(l);
				world.spawnEntityInWorld(entity);
			}
		}
	}

	public void onChunkUnload() {
		chunkLoaded = false;

		// Tile entities are queued for unloading and entities handed to loadedEntities; the lists
		// here are kept.
		for (BlockEntity tileentity : (Collection<BlockEntity>) tileEntityMap.values()) {
			world.unloadQueue.add(tileentity);
		}

		for (int i = 0; i < entityLists.length; i++) {
			world.loadedEntities.addAll(entityLists[i]);
		}

	}

	// Data layout: block ids, metadata, block light, sky light (if the dimension has sky), extra block data, biomes
	public final void fillChunk(byte[] data, int storageMask, int extraMask, boolean fullChunk) {
		// One offset runs through all passes, so sections must appear in the same ascending order
		// in every pass.
		int offset = 0;
		boolean hasSky = !world.dimension.hasNoSky;

		for (int i = 0; i < storageArrays.length; i++) {
			// Bit i of storageMask marks section i as present; for example 0b101 reads sections 0
			// and 2 in each pass. A full-chunk update drops sections missing from the mask.
			if ((storageMask & 1 << i) != 0) {
				if (storageArrays[i] == null) {
					storageArrays[i] = new ChunkStorage(i << 4, hasSky);
				}

				byte[] ids = storageArrays[i].blockIds;
				System.arraycopy(data, offset, ids, 0, ids.length);
				offset += ids.length;
			} else if (fullChunk && storageArrays[i] != null) {
				storageArrays[i] = null;
			}
		}

		for (int i = 0; i < storageArrays.length; i++) {
			if ((storageMask & 1 << i) != 0 && storageArrays[i] != null) {
				NibbleArray2 nibblearray = storageArrays[i].metadataArray;
				System.arraycopy(data, offset, nibblearray.data, 0, nibblearray.data.length);
				offset += nibblearray.data.length;
			}
		}

		for (int i = 0; i < storageArrays.length; i++) {
			if ((storageMask & 1 << i) != 0 && storageArrays[i] != null) {
				NibbleArray2 nibblearray = storageArrays[i].blockLightArray;
				System.arraycopy(data, offset, nibblearray.data, 0, nibblearray.data.length);
				offset += nibblearray.data.length;
			}
		}

		if (hasSky) {
			for (int i = 0; i < storageArrays.length; i++) {
				if ((storageMask & 1 << i) != 0 && storageArrays[i] != null) {
					NibbleArray2 nibblearray = storageArrays[i].skyLightArray;
					System.arraycopy(data, offset, nibblearray.data, 0, nibblearray.data.length);
					offset += nibblearray.data.length;
				}
			}
		}

		for (int i = 0; i < storageArrays.length; i++) {
			if ((extraMask & 1 << i) != 0) {
				if (storageArrays[i] == null) {
					// Extra data for a missing section is skipped so the offset stays aligned with
					// the data that follows.
					offset += 2048;
				} else {
					NibbleArray2 nibblearray = storageArrays[i].extraBlockArray;

					if (nibblearray == null) {
						nibblearray = storageArrays[i].createExtraBlockArray();
					}

					System.arraycopy(data, offset, nibblearray.data, 0, nibblearray.data.length);
					offset += nibblearray.data.length;
				}
			} else if (fullChunk && storageArrays[i] != null && storageArrays[i].extraBlockArray != null) {
				storageArrays[i].extraBlockArray = null;
			}
		}

		// Biomes are present only in full-chunk data.
		if (fullChunk) {
			System.arraycopy(data, offset, biomeArray, 0, biomeArray.length);
		}

		for (int i = 0; i < storageArrays.length; i++) {
			if (storageArrays[i] != null && (storageMask & 1 << i) != 0) {
				storageArrays[i].recalculateCounts();
			}
		}

		// Populated flags are raised so tick does not relight. Heights use the simple rebuild,
		// keeping the received sky light, and tile entity caches are invalidated against the new
		// blocks.
		lightPopulated = true;
		terrainPopulated = true;
		generateHeightMapSimple();

		for (BlockEntity tileentity : (Collection<BlockEntity>) tileEntityMap.values()) {
			tileentity.invalidateCache();
		}
	}
}

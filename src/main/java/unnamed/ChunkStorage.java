/*
 * Holds one 16×16×16 section of block data in flat arrays indexed y << 8 | z << 4 | x: a byte per
 * block for id bits 0 to 7, an optional nibble array for id bits 8 to 11, and nibble arrays for
 * metadata, block light and optional sky light. setBlockState keeps blockCount and
 * opaqueBlockCount in step with each write, recalculateCounts rebuilds both from the arrays, and
 * isEmpty reads blockCount.
 */
package unnamed;

public final class ChunkStorage {

	public NibbleArray2 extraBlockArray;
	private ItemFilter lightChunk;
	private LoginStatusTask tileEntityMap;
	private int blockCount;

	private DaylightDetectorBlockEntity lightMap;
	public int opaqueBlockCount;
	public NibbleArray2 skyLightArray;
	public NibbleArray2 metadataArray;
	public NibbleArray2 blockLightArray;
	public byte[] blockIds;
	public int chunkX;

	public final void setBlockState(int x, int y, int z, Block block) {
		// Coordinates must each be 0 to 15; for example x=3, y=1, z=2 gives index 256 + 32 + 3 =
		// 291.
		int storedId = (blockIds[y << 8 | z << 4 | x] & 0xFF);
		if (this.extraBlockArray != null) {
			int oldMetadata = this.extraBlockArray.get(x, y, z);
			// The byte holds id bits 0 to 7, and extraBlockArray holds bits 8 to 11.
			storedId |= oldMetadata << 8;
		}
		Block oldBlock;
		// Counts change only for non-air blocks, and opaqueBlockCount tracks blocks whose
		// isBlockContainer flag is set.
		if ((oldBlock = Block.getById(storedId)) != Blocks.air) {
			--this.blockCount;
			if (oldBlock.isBlockContainer) {
				--this.opaqueBlockCount;
			}
		}
		if (block != Blocks.air) {
			++this.blockCount;
			if (block.isBlockContainer) {
				++this.opaqueBlockCount;
			}
		}
		int newBlockId = Block.getId(block);
		blockIds[y << 8 | z << 4 | x] = (byte) newBlockId;
		// An id such as 300 (0x12C) stores byte 0x2C and nibble 1; the extra array is created only
		// when first needed.
		if (newBlockId > 255) {
			if (this.extraBlockArray == null) {
				this.extraBlockArray = new NibbleArray2(blockIds.length, 4);
			}
			this.extraBlockArray.set(x, y, z, (newBlockId & 0xF00) >> 8);
		} else if (this.extraBlockArray != null) {
			this.extraBlockArray.set(x, y, z, 0);
		}
	}

	public final int getBlockMetadata(int x, int y, int z) {
		return this.metadataArray.get(x, y, z);
	}

	public final void setBlockMetadata(int x, int y, int z, int meta) {
		this.metadataArray.set(x, y, z, meta);
	}

	public final Block getBlockState(int x, int y, int z) {
		int blockId = (blockIds[y << 8 | z << 4 | x] & 0xFF);
		if (this.extraBlockArray != null) {
			int metaData = this.extraBlockArray.get(x, y, z);
			blockId |= metaData << 8;
		}
		return Block.getById(blockId);
	}

	public final void setSkyLight(int x, int y, int z, int light) {
		// skyLightArray exists only when constructed with initLightMap true.
		this.skyLightArray.set(x, y, z, light);
	}

	public final int getSkyLight(int x, int y, int z) {
		return this.skyLightArray.get(x, y, z);
	}

	/**
	 * Replaces any existing extra array with a zeroed one, which drops all stored high id bits.
	 */
	public final NibbleArray2 createExtraBlockArray() {
		this.extraBlockArray = new NibbleArray2(blockIds.length, 4);
		return this.extraBlockArray;
	}

	public final int getBlockLight(int x, int y, int z) {
		return this.blockLightArray.get(x, y, z);
	}

	/**
	 * Needed whenever the public arrays are written directly, because only setBlockState updates
	 * the counts.
	 */
	public final void recalculateCounts() {
		this.blockCount = 0;
		this.opaqueBlockCount = 0;
		for (int x = 0; x < 16; ++x) {
			for (int y = 0; y < 16; ++y) {
				for (int z = 0; z < 16; ++z) {
					Block block;
					if ((block = this.getBlockState(x, y, z)) == Blocks.air)
						continue;
					++this.blockCount;
					if (!block.isBlockContainer)
						continue;
					++this.opaqueBlockCount;
				}
			}
		}
	}

	public final boolean isEmpty() {
		if (this.blockCount == 0) {
			return true;
		}
		return false;
	}

	/**
	 * With initLightMap false, skyLightArray stays null, so getSkyLight and setSkyLight throw
	 * NullPointerException.
	 */
	public ChunkStorage(int chunkX, boolean initLightMap) {
		this.chunkX = chunkX;
		blockIds = new byte[4096];
		this.blockLightArray = new NibbleArray2(blockIds.length, 4);
		this.metadataArray = new NibbleArray2(blockIds.length, 4);
		if (initLightMap) {
			this.skyLightArray = new NibbleArray2(blockIds.length, 4);
		}
	}

}
